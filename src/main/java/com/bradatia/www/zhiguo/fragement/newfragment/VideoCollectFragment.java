/*
 * Shows the user's favorited videos in a two-column grid and opens the video player for a tapped
 * item. getData posts a favorite-list request carrying the stored token, parses the JSON reply
 * with Gson and refills the list the adapter was built with, then notifies the adapter. A fetch
 * runs only when setUserVisibleHint has marked the fragment visible and its view exists, so it can
 * come from either the visibility change or onResume. A tap passes three gates in order: a stored
 * user name, a play value other than "0", and, off Wi-Fi, the user's confirmation to use mobile
 * data.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bradatia.www.newApp.activity.NewRegister.LoginAndRegisterActivity;
import com.bradatia.www.newApp.activity.bean.CollectVideoBean;
import com.bradatia.www.newApp.adapter.CollectVideoAdapter;
import com.bradatia.www.newApp.adapter.NewOnlineAdapter;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseActivity;
import com.bradatia.www.zhiguo.activity.BaseFragement;
import com.bradatia.www.zhiguo.activity.video.VideoActivity;
import com.bradatia.www.zhiguo.model.OnlineModel;
import com.bradatia.www.zhiguo.util.SPreferencesmyy;
import com.bradatia.www.zhiguo.view.AlertDialog;
import com.bradatia.www.zhiguo.view.AlertDialogCallBack;
import com.bradatia.www.zhiguo.view.ConfirmDialog;
import com.bradatia.www.zhiguo.view.ConfirmDialogCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
 * 收藏界面的视频页面
 * */
public class VideoCollectFragment extends BaseFragement {


    Unbinder unbinder;
    @BindView(R.id.new_on_line_learn_fragment_recy)
    RecyclerView newOnLineLearnFragmentRecy;

    /**
     * Inflated once and kept, so a later onCreateView returns the same view and binds it again;
     * getData's callers also test it to know the views exist.
     */
    private View view;
    private int position;
    /**
     * Last value given to setUserVisibleHint; onResume fetches only while it is true.
     */
    private boolean isVisiable;
    private Bundle arguments;
    private CollectVideoAdapter collectVideoAdapter;
    /**
     * Backing data for the grid: handed to the adapter on creation, cleared and refilled by
     * getData, and read by index when an item is tapped.
     */
    private List<CollectVideoBean.DataBean> list = new ArrayList<>();
    private String allData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        if (view == null) {
            view = inflater.inflate(R.layout.new_on_line_learn_fragment, null);
        }

        unbinder = ButterKnife.bind(this, view);
        collectVideoAdapter = new CollectVideoAdapter(mContext, list);
        // Two items per row.
        newOnLineLearnFragmentRecy.setLayoutManager(new GridLayoutManager(mContext, 2));
        newOnLineLearnFragmentRecy.setAdapter(collectVideoAdapter);

        // The listener type comes from NewOnlineAdapter; the position it passes is the tapped
        // index into list and shadows the field of the same name.
        collectVideoAdapter.setOnItemClickListener(new NewOnlineAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(final int position) {

                //这里是判断用户是否登陆了
                if (SPreferencesmyy.getData(mContext, "user_userName", "").equals("")) {

                    // With no user name stored, the getData default comes back and the tap only
                    // offers to open the login screen; cancelling does nothing.
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showCenter("您没有登陆会员哦~暂时不能查看", "去登陆");
                    return;
                }

                // getPlay must not be null here; a value of "0" shows a no-permission alert whose
                // button only closes it, and the tap stops.
                if (list.get(position).getPlay().equals("0")) {

                    new AlertDialog(mContext, new AlertDialogCallBack() {
                        @Override
                        public void onSure() {

                        }
                    }).showCenter("你没有权限,请联系客服", "关闭");
                    return;
                }

                // Off Wi-Fi the launch runs only after the user confirms using mobile data, and
                // cancelling leaves the screen as it is; on Wi-Fi the else branch launches at
                // once.
                if (!BaseActivity.isWifi(mContext)) {
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onSure() {

                            // Copies every collected item, field by field, into the model type
                            // sent to VideoActivity, keeping the order so position still points at
                            // the tapped item.
                            List<OnlineModel.DataBean> dataBeans = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                CollectVideoBean.DataBean listBean = list.get(i);

                                OnlineModel.DataBean dataBean = new OnlineModel.DataBean();
                                dataBean.setArrGroupID(listBean.getArrGroupID());
                                dataBean.setFname(listBean.getFname());
                                dataBean.setHits(listBean.getHits());
                                dataBean.setId(listBean.getId());
                                dataBean.setKeyWords(listBean.getKeyWords());
                                dataBean.setMovieAct(listBean.getMovieAct());
                                dataBean.setMovieDQ(listBean.getMovieDQ());
                                dataBean.setMovieContent(listBean.getMovieContent());
                                dataBean.setMovieDY(listBean.getMovieDY());
                                dataBean.setMovieTime(listBean.getMovieTime());
                                dataBean.setMovieUrls(listBean.getMovieUrls());
                                dataBean.setMovieYY(listBean.getMovieYY());
                                dataBean.setPhotoUrl(listBean.getPhotoUrl());
                                // play is a string in the collected item and an integer in the
                                // model; Integer.valueOf throws NumberFormatException for any item
                                // in the list, not only the tapped one, whose play is not a
                                // decimal integer.
                                dataBean.setPlay(Integer.valueOf(listBean.getPlay()));
                                dataBean.setRank(listBean.getRank());
                                dataBean.setScore(listBean.getScore());
                                dataBean.setScreenTime(listBean.getScreenTime());
                                dataBean.setServerID(listBean.getServerID());
                                dataBean.setTemplateID(listBean.getTemplateID());
                                dataBean.setTid(listBean.getTid());
                                dataBean.setTitle(listBean.getTitle());
                                dataBean.setTotal(listBean.getTotal());
                                dataBean.setPrePlayAdPic(listBean.getPrePlayAdPic());
                                dataBeans.add(dataBean);
                            }


                            Intent intent = new Intent(mContext, VideoActivity.class);
                            // The whole converted list, the tapped index and the tapped item's
                            // photo URL go as extras; the cast works because dataBeans is an
                            // ArrayList, which implements Serializable.
                            intent.putExtra("video", (Serializable) dataBeans);
                            intent.putExtra("position", position);
                            intent.putExtra("picture", list.get(position).getPhotoUrl());
                            startActivity(intent);


                        }

                        @Override
                        public void onCancel() {

                        }
                    }).showCenter("您当前使用的是数据流量是否继续?", "继续");
                } else {
                    // Same conversion and launch as in the confirm branch, so a change to the
                    // copied fields has to be made in both places.
                    List<OnlineModel.DataBean> dataBeans = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        CollectVideoBean.DataBean listBean = list.get(i);

                        OnlineModel.DataBean dataBean = new OnlineModel.DataBean();
                        dataBean.setArrGroupID(listBean.getArrGroupID());
                        dataBean.setFname(listBean.getFname());
                        dataBean.setHits(listBean.getHits());
                        dataBean.setId(listBean.getId());
                        dataBean.setKeyWords(listBean.getKeyWords());
                        dataBean.setMovieAct(listBean.getMovieAct());
                        dataBean.setMovieDQ(listBean.getMovieDQ());
                        dataBean.setMovieContent(listBean.getMovieContent());
                        dataBean.setMovieDY(listBean.getMovieDY());
                        dataBean.setMovieTime(listBean.getMovieTime());
                        dataBean.setMovieUrls(listBean.getMovieUrls());
                        dataBean.setMovieYY(listBean.getMovieYY());
                        dataBean.setPhotoUrl(listBean.getPhotoUrl());
                        dataBean.setPlay(Integer.valueOf(listBean.getPlay()));
                        dataBean.setRank(listBean.getRank());
                        dataBean.setScore(listBean.getScore());
                        dataBean.setScreenTime(listBean.getScreenTime());
                        dataBean.setServerID(listBean.getServerID());
                        dataBean.setTemplateID(listBean.getTemplateID());
                        dataBean.setTid(listBean.getTid());
                        dataBean.setTitle(listBean.getTitle());
                        dataBean.setTotal(listBean.getTotal());
                        dataBean.setPrePlayAdPic(listBean.getPrePlayAdPic());
                        dataBeans.add(dataBean);
                    }


                    Intent intent = new Intent(mContext, VideoActivity.class);
                    intent.putExtra("video", (Serializable) dataBeans);
                    intent.putExtra("position", position);
                    intent.putExtra("picture", list.get(position).getPhotoUrl());
                    startActivity(intent);
                }

            }
        });


        return view;
    }

    @Override
    public void onResume() {
        // Refetches on each return to the foreground, but only while the fragment is marked
        // visible and its view exists.
        super.onResume();

        if (isVisiable&&view != null) {
            getData();
        }

    }
    /**
     * Can be called before onCreateView; the view check skips the fetch then, and onResume covers
     * it later if the fragment is still visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        isVisiable = isVisibleToUser;

        if (isVisiable && view != null) {

            getData();
        }
    }


    /**
     * Posts a fixed ChannelID of 7 with the saved user token in a token header through xUtils,
     * showing the progress dialog until the callback ends.
     */
    private void getData() {
        showProgressDialog();
        RequestParams params = new RequestParams("https://app.example:8443/user/favoriteList");
        params.addParameter("ChannelID", 7);
        params.addHeader("token", (String) SPreferencesmyy.getData(getContext(), "user_token", ""));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
                // Clears first so each reply replaces the shown items rather than adding to them;
                // back-to-back fetches from onResume and setUserVisibleHint therefore do not
                // duplicate entries.
                list.clear();
                Gson gson = new Gson();
                CollectVideoBean collectVideoBean = gson.fromJson(s, CollectVideoBean.class);
                List<CollectVideoBean.DataBean> data = collectVideoBean.getData();
                // An error reply may carry no data; the list then stays empty.
                if (data != null) {
                    list.addAll(data);
                }
                collectVideoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed request only hides the dialog; the grid keeps whatever it showed
                // before.
                dismissProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                dismissProgressDialog();
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after onSuccess, onError or onCancelled, so the dialog
                // is dismissed again here whichever way the request ended.
                dismissProgressDialog();
            }
        });
    }
}
