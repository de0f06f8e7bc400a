/*
 * RecyclerView adapter listing article titles in the platform's one-line row layout. Each bind
 * attaches a new click listener that captures that row's bean. Tapping an article that has a
 * picture set starts TuPianActivity with the set under the extra key image; tapping one without a
 * set does nothing. The list is kept by reference, so the caller's later edits appear after a
 * notify call.
 */
package com.bradatia.www.newApp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradatia.www.newApp.activity.bean.ClassListBean;
import com.bradatia.www.newApp.activity.tupian.TuPianActivity;

import java.util.List;

/**
 * News articles by title; a picture article opens its gallery.
 */
public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ViewHolder> {
    private Context context;
    private List<ClassListBean.DataBean> list;

    public ClassListAdapter(Context context, List<ClassListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener keeps this row's bean; when the holder is recycled, the next bind
        // replaces the listener.
        final ClassListBean.DataBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null picture set means a plain article, and the tap is ignored.
                if (bean.getImages() != null) {
                    Intent intent = new Intent(context, TuPianActivity.class);
                    // Passed as a Serializable extra, which ImagesBean implements.
                    intent.putExtra("image", bean.getImages());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor, so it must not be null.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
