package com.bradatia.www.zhiguo;

import android.app.Application;

import com.bradatia.www.zhiguo.util.SPUtils;

import org.xutils.x;

/**
 * Starts xUtils and gives SPUtils its context.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        SPUtils.init(this);
    }
}
