package com.bradatia.www.zhiguo.model;

/**
 * Only a field type of OnlineLearnActivity.
 */
public class CourseFragmentTopBean {
    public static class DataBean {
    }
}
