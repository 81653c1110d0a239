/*
 * Read-only holder of a group's title and teacher; it has no setters.
 */
package com.beltevan.peixunku.pojo;

/**
 * 我的小组
 */
public class MyGroup {

    private String title;
    private String teacher;

    public String getTitle() {
        return title;
    }

    public String getTeacher() {
        return teacher;
    }
}
