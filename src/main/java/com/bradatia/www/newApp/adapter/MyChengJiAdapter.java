/*
 * ListView adapter showing scores in the platform two-line layout. The first line is name and
 * subject separated by two spaces, and the second is the score. updateData swaps in a whole new
 * list and refreshes; a null list shows zero rows.
 */
package com.bradatia.www.newApp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradatia.www.newApp.activity.bean.MyChengJiBean;

import java.util.ArrayList;

/**
 * Scores: name and subject, then the score.
 */
public class MyChengJiAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MyChengJiBean.DataBean> data;

    public MyChengJiAdapter(Context context, ArrayList<MyChengJiBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void updateData(ArrayList<MyChengJiBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Handles null here. getItem and getView index the list directly and are reached only for
        // positions below this count.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given. Both texts are set on every call, so a
        // reused row never shows stale values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        MyChengJiBean.DataBean bean = data.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getName() + "  " + bean.getSubject());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.getScore());
        return convertView;
    }
}
