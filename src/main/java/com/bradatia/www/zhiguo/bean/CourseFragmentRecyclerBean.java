package com.bradatia.www.zhiguo.bean;

/**
 * Only a field type of OnlineLearnActivity.
 */
public class CourseFragmentRecyclerBean {
    public static class DataBean {
    }
}
