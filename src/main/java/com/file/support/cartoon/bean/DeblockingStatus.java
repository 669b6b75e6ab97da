/*
 * Holds one string flag, numCode, compared as text, never parsed.
 */
package com.file.support.cartoon.bean;

public class DeblockingStatus {
    /**
     * "1" every chapter unlocked, "0" not.
     */
    private String numCode;

    public String getNumCode() {
        return numCode;
    }
}
