package com.bradatia.www.newApp.myview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bradatia.www.zhiguo.model.FirstModel;
import com.bradatia.www.zhiguo.net.HttpRuselt;
import com.bradatia.www.zhiguo.net.MyOkHttp;
import com.bradatia.www.zhiguo.util.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The folder picker: roots first (channel 0, id 0), then the children of the tapped folder
 * (channel 5). A tapped folder is saved for its level (first, second, third) and the deeper levels
 * are cleared; one without children is chosen and reported.
 */
public class CoursePopupWindow extends PopupWindow {
    private static final String[] LEVELS = {"first", "second", "third"};

    public interface ItemListener {
        void onItemLister(String id, String name);
    }

    private final Activity activity;
    private final ItemListener itemListener;
    private final List<FirstModel.DataBean> folders = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private int level = -1;

    public CoursePopupWindow(Activity activity, ItemListener itemListener) {
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.itemListener = itemListener;
        ListView listView = (ListView) getContentView();
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position, folders.get(position));
            }
        });
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        load(0, "0", null);
    }

    /**
     * Asks for the children of id; shows them, or with none reports the chosen folder.
     */
    private void load(int channel, String id, final FirstModel.DataBean chosen) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", channel);
        map.put("id", id);
        MyOkHttp.getInstance().getData(activity, "https://service.example:8443//course/folder", map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                FirstModel firstModel = new Gson().fromJson(s, FirstModel.class);
                if (firstModel.getStatus() != 1) {
                    return;
                }
                if (firstModel.getData() == null || firstModel.getData().isEmpty()) {
                    dismiss();
                    itemListener.onItemLister(chosen.getId(), chosen.getAppClassName());
                    return;
                }
                level++;
                folders.clear();
                folders.addAll(firstModel.getData());
                adapter.clear();
                for (FirstModel.DataBean folder : folders) {
                    adapter.add(folder.getAppClassName());
                }
            }

            @Override
            public void seterr(Throwable throwable) {
            }
        });
    }

    private void choose(int position, FirstModel.DataBean folder) {
        SPUtils.putInt(LEVELS[level] + "_course", position);
        SPUtils.putString(LEVELS[level] + "_id_course", folder.getId());
        SPUtils.putString(LEVELS[level] + "_title_course", folder.getAppClassName());
        for (int i = level + 1; i < LEVELS.length; i++) {
            SPUtils.putInt(LEVELS[i] + "_course", -1);
        }
        load(5, folder.getId(), folder);
    }
}
