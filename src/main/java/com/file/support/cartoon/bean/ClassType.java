package com.file.support.cartoon.bean;

/**
 * A sort option of the category screen: data_type "1" newest, "2" most popular.
 */
public class ClassType {
    private String data_type;
    private String name;

    public ClassType(String data_type, String name) {
        this.data_type = data_type;
        this.name = name;
    }

    public String getData_type() {
        return data_type;
    }

    public String getName() {
        return name;
    }
}
