/*
 * Shows the user's playable online courses in a two-column grid and sends taps to the video
 * player. On every resume and every pull-to-refresh, getOnlineData fetches the list using the
 * stored user token. It refills mOnline, a list the adapter shares by reference, with only the
 * playable entries, then redraws the grid. If nothing is left, a dialog offers to open
 * MainActicityBottomMenu. Before VideoActivity starts with the whole list and the tapped position,
 * a tap checks for a stored user name and then for the network type.
 */
package com.bradatia.www.zhiguo.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.bradatia.www.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.bradatia.www.newApp.adapter.NewOnlineAdapter;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseActivity;
import com.bradatia.www.zhiguo.adapter.CourseTopAdapter;
import com.bradatia.www.zhiguo.bean.CourseFragmentRecyclerBean;
import com.bradatia.www.zhiguo.main.MainActicityBottomMenu;
import com.bradatia.www.zhiguo.model.CourseFragmentTopBean;
import com.bradatia.www.zhiguo.model.OnlineModel;
import com.bradatia.www.zhiguo.util.SPUtils;
import com.bradatia.www.zhiguo.util.SPreferencesmyy;
import com.bradatia.www.zhiguo.view.AlertDialog;
import com.bradatia.www.zhiguo.view.AlertDialogCallBack;
import com.bradatia.www.zhiguo.view.ConfirmDialog;
import com.bradatia.www.zhiguo.view.ConfirmDialogCallback;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OnlineLearnActivity extends BaseActivity {
    private NewOnlineAdapter mOnlineAdapter;
    private RecyclerView mListView;
    private ImageView mLeft;
    private TextView mTitle;
    private String id;
    private String ids ;
    private MaterialRefreshLayout materialRefreshLayout;
    /**
     * Handed to NewOnlineAdapter in onCreate and only cleared and refilled in place, never
     * replaced, so the adapter keeps the same instance and notifyDataSetChanged picks up each
     * change.
     */
    private List<OnlineModel.DataBean> mOnline=new ArrayList<>();
    private List<CourseFragmentRecyclerBean.DataBean> recyclerDataBean = new ArrayList<>();   //RecyclerView数据
    private List<CourseFragmentTopBean.DataBean> mDataBean = new ArrayList<>();   //课程分类数据
    private AutoLinearLayout headerLayout;   //头布局
    private CourseTopAdapter topAdapter;   //布局的适配器
    private CourseFragmentRecyclerBean recyclerBean;   //课程DataBean

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_learn);
        mLeft=findViewById(R.id.ivCommonTitleBack);
        mTitle=findViewById(R.id.tvCommonTitle);
        mTitle.setVisibility(View.VISIBLE);
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView=findViewById(R.id.online_listview);
        // Two columns, and the adapter's item positions index straight into mOnline, which the
        // click handler relies on.
        mListView.setLayoutManager(new GridLayoutManager(mContext,2));
        mOnlineAdapter = new NewOnlineAdapter(mContext, mOnline);
        mListView.setAdapter(mOnlineAdapter);
        materialRefreshLayout=findViewById(R.id.materialrefreshlayout);
        // Load-more is turned off, so among the refresh gestures only pull-down reaches the
        // listener below.
        materialRefreshLayout.setLoadMore(false);
        materialRefreshLayout.enableAutoRefreshLoadMore();
        mTitle.setText("我的学习");
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // Each pull refetches the list; every request callback calls finishRefresh, so the
                // spinner stops on success, error and cancel alike.
                getOnlineData(ids);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The stored value replaces id only when it is non-empty; otherwise the previous id, or
        // null on the first resume, is passed on.
        if (!SPUtils.getString("F3idList", "").equals("")) {
            id = SPUtils.getString("F3idList", "");
        }
        // Fetching here rather than in onCreate reloads the list each time the screen returns to
        // the foreground, for example when coming back from VideoActivity or
        // MainActicityBottomMenu.
        getOnlineData(id);
    }

    public void getOnlineData(String id){

        // The request callbacks close this dialog once the request ends.
        showProgressDialog();
        RequestParams params = new RequestParams("https://app.example:8443/online/getUserMovieNew");
        // The token is read from preferences at call time; if none is stored, an empty string is
        // sent as the header value.
        params.addHeader("token", (String) SPreferencesmyy.getData(mContext,"user_token",""));
        x.http().get(params, new Callback.CommonCallback<String>()  {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                materialRefreshLayout.finishRefresh();
                // The list is cleared before the status check, so any response whose status is not
                // 1 leaves mOnline empty and leads to the no-course dialog below.
                mOnline.clear();
                Gson gson = new Gson();
                final OnlineModel onlineModel = gson.fromJson(s, OnlineModel.class);
                if (onlineModel.getStatus() == 1) {
                    List<OnlineModel.DataBean> data = onlineModel.getData();
                    // For example, three entries with play values 1, 0, 1 leave two entries in
                    // mOnline, at positions 0 and 1.
                    if(data!=null&&data.size()>0){
                        // keep only the courses that can be played
                        for (int i=0;i<data.size();i++){
                            if(data.get(i).getPlay()==1){
                                mOnline.add(data.get(i));
                            }
                        }
                        mOnlineAdapter.notifyDataSetChanged();
                    }
                }
                // This dialog appears on zero entries, whether the response was empty or filtering
                // removed everything. Its confirm button opens MainActicityBottomMenu with
                // chioceitem set to 2, and cancel does nothing.
                if(mOnline.size()==0){
                    new ConfirmDialog(OnlineLearnActivity.this, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(OnlineLearnActivity.this, MainActicityBottomMenu.class);
                            intent.putExtra("chioceitem", 2);
                            startActivity(intent);
                        }
                    }).showCenter("您没有此类型的课程" ,"去购买");
                }
                // The listener is installed again after each successful load. It reads mOnline
                // when the click happens, so a tap works against the current filtered list.
                mOnlineAdapter.setOnItemClickListener(new NewOnlineAdapter.onItemClickListener() {

                    @Override
                    public void setOnItemClickListener(final int position) {
                        // An empty stored user name counts as not logged in. Confirming this
                        // dialog opens LoginAndRegisterActivity, and no video starts.
                        if(SPreferencesmyy.getData(OnlineLearnActivity.this, "user_userName", "").equals("")){
                            new ConfirmDialog(OnlineLearnActivity.this, new ConfirmDialogCallback() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(OnlineLearnActivity.this, LoginAndRegisterActivity.class);
                                    startActivity(intent);
                                }
                            }).showCenter("您没有登陆会员哦~暂时不能查看" ,"去登陆");
                        }else {
                            if(mOnline.get(position).getPlay()==0){
                                new AlertDialog(mContext, new AlertDialogCallBack() {
                                    @Override
                                    public void onSure() {

                                    }
                                }).showCenter("你没有权限,请联系客服","关闭");
                            }else {
                                // If isWifi returns true, the video opens at once. Otherwise the
                                // user must confirm the mobile-data dialog, whose confirm button
                                // sends the same three extras.
                                if(isWifi(OnlineLearnActivity.this)){
                                    Intent intent = new Intent(OnlineLearnActivity.this, VideoActivity.class);
                                    // The video screen gets the shown (playable) list, in which
                                    // the clicked position and that entry's photo URL lie.
                                    intent.putExtra("video", (Serializable) mOnline);
                                    // Because both the passed list and this index come from
                                    // mOnline, tapping the second cell sends 1, which is that
                                    // entry's index in the passed list.
                                    intent.putExtra("position", position);
                                    intent.putExtra("picture",mOnline.get(position).getPhotoUrl());
                                    startActivity(intent);
                                }else {
                                    new ConfirmDialog(OnlineLearnActivity.this, new ConfirmDialogCallback() {
                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onSure() {
                                            Intent intent = new Intent(OnlineLearnActivity.this, VideoActivity.class);
                                            intent.putExtra("video", (Serializable) mOnline);
                                            intent.putExtra("position", position);
                                            intent.putExtra("picture",mOnline.get(position).getPhotoUrl());
                                            startActivity(intent);
                                        }
                                    }).showCenter("您当前使用的是数据流量是否继续?" ,"继续");
                                }

                            }

                        }
                    }
                });
            }
            // On a network error mOnline is left as it was, so the grid keeps its previous
            // content; only the progress dialog and the refresh spinner are stopped.
            @Override public void onError(Throwable ex, boolean isOnCallback) {
                dismissProgressDialog();
                materialRefreshLayout.finishRefresh();
            }
            @Override public void onCancelled(Callback.CancelledException cex) {
                dismissProgressDialog();
                materialRefreshLayout.finishRefresh();
            }
            // xUtils calls onFinished after whichever of onSuccess, onError or onCancelled ran, so
            // these two calls repeat the ones already made there.
            @Override public void onFinished() {
                dismissProgressDialog();
                materialRefreshLayout.finishRefresh();
            }
        });

    }

}
