/*
 * Holds the article-list reply: a status plus entries with a title and an optional picture set.
 * The set reuses XinZiXunBean's Serializable ImagesBean so ClassListAdapter can pass it on as an
 * intent extra.
 */
package com.bradatia.www.newApp.activity.bean;

import java.util.List;

/**
 * News articles of /home/getClassList; a picture article carries its images.
 */
public class ClassListBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String title;
        private XinZiXunBean.DataBean.ImagesBean images;

        public String getTitle() { return title; }
        public XinZiXunBean.DataBean.ImagesBean getImages() { return images; }
    }
}
