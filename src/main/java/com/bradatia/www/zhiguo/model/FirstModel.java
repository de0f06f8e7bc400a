/*
 * Holds a course folder reply: a status code plus folders, each an id and an appClassName string.
 */
package com.bradatia.www.zhiguo.model;

import java.util.List;

/**
 * Course folders of /course/folder.
 */
public class FirstModel {
    private int status;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String appClassName;

        public String getId() { return id; }
        public String getAppClassName() { return appClassName; }
    }
}
