package com.file.support.cartoon.bean;

/**
 * The empty data of a follow or like answer.
 */
public class CartoonResult {
}
