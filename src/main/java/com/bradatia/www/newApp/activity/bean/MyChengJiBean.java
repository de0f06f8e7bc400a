/*
 * Holds the score reply: a status and rows of name, subject and score, all strings.
 * MyChengJiAdapter shows name and subject on one line and the score below.
 */
package com.bradatia.www.newApp.activity.bean;

import java.util.List;

/**
 * Scores of /user/stu/score.
 */
public class MyChengJiBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private String subject;
        private String score;

        public String getName() { return name; }
        public String getSubject() { return subject; }
        public String getScore() { return score; }
    }
}
