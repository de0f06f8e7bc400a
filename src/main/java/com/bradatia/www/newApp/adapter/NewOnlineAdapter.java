/*
 * RecyclerView adapter for a grid of videos, each shown as an image loaded through GlideUtils with
 * a title below, using item_video. onBindViewHolder takes the photo URL and title from the list
 * and passes them to bind. Subclasses such as CollectVideoAdapter call bind with their own data.
 * Taps go to one optional listener as the row's position; with no listener set, taps are ignored.
 */
package com.bradatia.www.newApp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.model.OnlineModel;
import com.bradatia.www.zhiguo.util.GlideUtils;

import java.util.List;

/**
 * Grid of videos: picture and title; a tap goes to the onItemClickListener with its position.
 */
public class NewOnlineAdapter extends RecyclerView.Adapter<NewOnlineAdapter.ViewHolder> {
    protected Context context;
    /**
     * The wildcard accepts a list of any OnlineModel.DataBean subtype, such as
     * NewOnLineLearnBean's ListBean, without copying it.
     */
    private List<? extends OnlineModel.DataBean> list;
    private onItemClickListener listener;

    public NewOnlineAdapter(Context context, List<? extends OnlineModel.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface onItemClickListener {
        /**
         * Receives the position of the tapped item.
         */
        void setOnItemClickListener(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, position, list.get(position).getPhotoUrl(), list.get(position).getTitle());
    }

    /**
     * The position is fixed when bind runs. If items are inserted or removed without a rebind, a
     * tap reports the old index.
     */
    protected void bind(ViewHolder holder, final int position, String photoUrl, String title) {
        GlideUtils.loadImageView(context, photoUrl, holder.picture);
        holder.title.setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding still
                // receives taps.
                if (listener != null) {
                    listener.setOnItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.item_video_img);
            title = itemView.findViewById(R.id.item_video_title);
        }
    }
}
