package com.bradatia.www.newApp.activity.my;

import com.bradatia.www.zhiguo.activity.BaseActivity;

/**
 * Named only by the course list's service-button binding, whose listener the list replaces.
 */
public class MakeSureOrderActivity extends BaseActivity {
}
