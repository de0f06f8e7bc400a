package com.bradatia.www.newApp.myview;

import android.app.Activity;
import android.graphics.Color;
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
 * (channel 5). A tapped folder without children, or one on the third level, is chosen: the tapped
 * path is saved for its levels (first, second, third), the deeper levels are cleared, and the
 * chosen folder is reported. Closing the picker before that saves nothing.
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
    private final int[] positions = new int[LEVELS.length];
    private final FirstModel.DataBean[] path = new FirstModel.DataBean[LEVELS.length];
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
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        load(0, "0");
    }

    /**
     * Asks for the children of id; shows them, or with none reports the chosen folder.
     */
    private void load(int channel, String id) {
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
                    report();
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
        positions[level] = position;
        path[level] = folder;
        if (level == LEVELS.length - 1) {
            report();
        } else {
            load(5, folder.getId());
        }
    }

    /**
     * Saves the tapped path down to the chosen folder, clears the deeper levels and reports it.
     */
    private void report() {
        for (int i = 0; i <= level; i++) {
            SPUtils.putInt(LEVELS[i] + "_course", positions[i]);
            SPUtils.putString(LEVELS[i] + "_id_course", path[i].getId());
            SPUtils.putString(LEVELS[i] + "_title_course", path[i].getAppClassName());
        }
        for (int i = level + 1; i < LEVELS.length; i++) {
            SPUtils.putInt(LEVELS[i] + "_course", -1);
        }
        dismiss();
        itemListener.onItemLister(path[level].getId(), path[level].getAppClassName());
    }
}
