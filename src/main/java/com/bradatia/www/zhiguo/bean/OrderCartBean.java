/*
 * Holds a cart reply: a status code and a list of untyped entries.
 */
package com.bradatia.www.zhiguo.bean;

import java.util.List;

/**
 * The user's cart, from /pay/shoppingcar/list.
 */
public class OrderCartBean {
    private int status;
    private List<Object> data;

    public int getStatus() { return status; }
    public List<Object> getData() { return data; }
}
