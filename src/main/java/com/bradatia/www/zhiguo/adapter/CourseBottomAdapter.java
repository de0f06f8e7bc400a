/*
 * Feeds a list of course beans to a ListView, inflating an item_course row only when no recycled
 * view is offered. Every row is filled through the static show method, which other screens also
 * call for a single course view.
 */
package com.bradatia.www.zhiguo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.bean.CourseFragmentBottomBean;

import java.util.List;

/**
 * Courses: title, member price and hits.
 */
public class CourseBottomAdapter extends BaseAdapter {
    private Context context;
    private List<CourseFragmentBottomBean.DataBean> list;

    public CourseBottomAdapter(Context context, List<CourseFragmentBottomBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a course when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView avoids inflating per row; show sets all three texts, so a recycled
        // row keeps nothing of its previous course.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_course, null);
        }
        show(convertView, list.get(position));
        return convertView;
    }

    /**
     * Fills an item_course view; CourseDetailsActivity shows its course the same way.
     */
    public static void show(View view, CourseFragmentBottomBean.DataBean bean) {
        ((TextView) view.findViewById(R.id.course_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.course_price)).setText("会员价 ￥" + bean.getPrice_Member());
        ((TextView) view.findViewById(R.id.course_hits)).setText("人气 " + bean.getHits());
    }
}
