package com.bradatia.www.zhiguo.adapter;

/**
 * Only a field type of OnlineLearnActivity.
 */
public class CourseTopAdapter {
}
