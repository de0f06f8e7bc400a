/*
 * Holds an identity reply: a status code and a data object whose only field is the idcard string.
 */
package com.bradatia.www.zhiguo.bean;

/**
 * The user's identity, from /user/realIdentify.
 */
public class MyInfoBean {
    private int status;
    private DataBean data;

    public int getStatus() { return status; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String idcard;

        public String getIdcard() { return idcard; }
    }
}
