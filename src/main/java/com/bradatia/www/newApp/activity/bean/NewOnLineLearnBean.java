/*
 * Holds the grouped lessons: each group has a name and a list of entries. ListBean adds nothing to
 * OnlineModel.DataBean, so a group's list can feed NewOnlineAdapter, whose constructor accepts any
 * subtype list.
 */
package com.bradatia.www.newApp.activity.bean;

import com.bradatia.www.zhiguo.model.OnlineModel;
import java.util.List;

/**
 * The learn groups, each a name and its videos.
 */
public class NewOnLineLearnBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() { return name; }
        public List<ListBean> getList() { return list; }

        public static class ListBean extends OnlineModel.DataBean {
        }
    }
}
