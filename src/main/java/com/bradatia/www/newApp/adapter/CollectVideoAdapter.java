/*
 * Reuses NewOnlineAdapter's video grid for favourite videos. The base adapter gets an empty list,
 * and binding and counting are redirected to this adapter's own list. So the positions the base
 * click listener reports index this list.
 */
package com.bradatia.www.newApp.adapter;

import android.content.Context;

import com.bradatia.www.newApp.activity.bean.CollectVideoBean;
import com.bradatia.www.zhiguo.model.OnlineModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The video grid of NewOnlineAdapter over favourite videos.
 */
public class CollectVideoAdapter extends NewOnlineAdapter {
    private List<CollectVideoBean.DataBean> list;

    public CollectVideoAdapter(Context context, List<CollectVideoBean.DataBean> list) {
        // The base list stays empty, and this adapter overrides both methods that would read it.
        super(context, new ArrayList<OnlineModel.DataBean>());
        this.list = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, position, list.get(position).getPhotoUrl(), list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
