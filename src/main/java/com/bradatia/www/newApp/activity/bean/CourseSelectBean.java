/*
 * Pairs an option's 1-based position with its label; the filter popup saves these and matches them
 * by id.
 */
package com.bradatia.www.newApp.activity.bean;

/**
 * One option of the course filter.
 */
public class CourseSelectBean {
    private int id;
    private String name;

    public CourseSelectBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public String getName() { return name; }
}
