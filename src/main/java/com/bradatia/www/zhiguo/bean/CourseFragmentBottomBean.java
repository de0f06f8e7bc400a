/*
 * Holds a course list reply, a status code and its course entries. Both levels are Serializable,
 * so the list can travel in an Intent extra, as CourseDetailsActivity reads it.
 */
package com.bradatia.www.zhiguo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Courses of a folder, from /course/list.
 */
public class CourseFragmentBottomBean implements Serializable {
    private int status;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }

    /**
     * Price and hit count are kept as strings and shown unconverted by CourseBottomAdapter.show.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String Price_Member;
        private String Hits;
        private String ks_book;
        private String ks_jiuye;
        private String ks_shixi;
        private String ks_Type;
        private String ks_baoguo;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getPrice_Member() { return Price_Member; }
        public String getHits() { return Hits; }
        public String getKs_book() { return ks_book; }
        public String getKs_jiuye() { return ks_jiuye; }
        public String getKs_shixi() { return ks_shixi; }
        public String getKs_Type() { return ks_Type; }
        public String getKs_baoguo() { return ks_baoguo; }
    }
}
