/*
 * Shows one page of online learning videos as a two-column grid, built from a JSON string and a
 * page index passed in the fragment arguments. Gson parses the JSON into NewOnLineLearnBean, and
 * the list at that index feeds NewOnlineAdapter. A tap checks, in order, that a user name is
 * stored, that the item's play flag is non-zero and, off Wi-Fi, that the user confirms. It then
 * copies the whole page list into OnlineModel.DataBean objects and hands them, with the tapped
 * index, to VideoActivity. Without a stored name, a dialog offers LoginAndRegisterActivity
 * instead.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bradatia.www.newApp.activity.bean.NewOnLineLearnBean;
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

public class NewOnLineLearnFragment extends BaseFragement {
    @BindView(R.id.new_on_line_learn_fragment_recy)
    RecyclerView newOnLineLearnFragmentRecy;
    /**
     * Set by every onCreateView and released in onDestroyView, so the bound RecyclerView field is
     * only valid between those two calls.
     */
    Unbinder unbinder;
    private NewOnlineAdapter mOnlineAdapter;
    private Bundle arguments;
    /**
     * Index of this page's entry in the parsed data list; the click callback's own position
     * parameter shadows it, so inside that callback position means the tapped item.
     */
    private int position;
    private String allData;
    /**
     * Items of the selected page, shared by the adapter and the click handler, so an index the
     * adapter reports points into this same list.
     */
    private List<NewOnLineLearnBean.DataBean.ListBean> list;
    /**
     * Kept across view re-creation so the layout is inflated only once per fragment instance;
     * later calls reuse it.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.new_on_line_learn_fragment, null);
        }
        // Binding runs on every call, even when the cached view is reused, because onDestroyView
        // unbinds each time.
        unbinder = ButterKnife.bind(this, view);
        arguments = getArguments();
        // The code reads both arguments without null checks, and the JSON must hold a data array
        // with an entry at this position.
        allData = arguments.getString("data");
        position = arguments.getInt("position");
        Gson gson = new Gson();
        NewOnLineLearnBean newOnLineLearnBean = gson.fromJson(allData, NewOnLineLearnBean.class);
        // With position 1, the list of the second data entry becomes this page's items.
        list = newOnLineLearnBean.getData().get(position).getList();
        mOnlineAdapter = new NewOnlineAdapter(mContext, list);
        // Two columns: items 0 and 1 fill the first row, items 2 and 3 the second.
        newOnLineLearnFragmentRecy.setLayoutManager(new GridLayoutManager(mContext, 2));
        newOnLineLearnFragmentRecy.setAdapter(mOnlineAdapter);
        mOnlineAdapter.setOnItemClickListener(new NewOnlineAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(int position) {
                // A missing or empty stored user name counts as not logged in and takes the else
                // branch to the login prompt.
                if (!SPreferencesmyy.getData(mContext,"user_userName","").equals("")){
                    // A play value of 0 blocks playback with a notice whose button does nothing;
                    // any other value lets the tap go on.
                    if (list.get(position).getPlay()==0){
                        AlertDialog noPermissionDialog=new AlertDialog(mContext, new AlertDialogCallBack() {
                            @Override
                            public void onSure() {

                            }
                        });
                        noPermissionDialog.showCenter("你没有权限,请联系客服", "关闭");
                        return;
                    }
                    // On mobile data, ask before starting playback
                    if (!BaseActivity.isWifi(mContext)) {
                        // Returning right after showing this dialog keeps playback from starting
                        // until the user taps continue; cancel does nothing.
                        ConfirmDialog confirmDialog=new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {
                                // Same conversion as the direct path below, run only after the
                                // user confirms.
                                List<OnlineModel.DataBean> dataBeans=new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    OnlineModel.DataBean dataBean=new OnlineModel.DataBean();
                                    NewOnLineLearnBean.DataBean.ListBean listBean=list.get(i);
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
                                    dataBean.setPlay(listBean.getPlay());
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
                                Intent intent=new Intent(mContext, VideoActivity.class);
                                // The ArrayList goes through the Serializable overload of
                                // putExtra.
                                intent.putExtra("video", (Serializable) dataBeans);
                                intent.putExtra("position",position);
                                intent.putExtra("picture",list.get(position).getPhotoUrl());
                                startActivity(intent);
                            }
                        });
                        confirmDialog.showCenter("您当前使用的是数据流量是否继续?", "继续");
                        return;

                    }
                    // Copies every item of the page, not just the tapped one, field by field into
                    // OnlineModel.DataBean in the same order, so the tapped index still points at
                    // the same video in the copied list. For a page of 5 items and a tap on index
                    // 2, VideoActivity gets 5 entries, position 2 and the photo URL of item 2.
                    List<OnlineModel.DataBean> dataBeans=new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        OnlineModel.DataBean dataBean=new OnlineModel.DataBean();
                        NewOnLineLearnBean.DataBean.ListBean listBean=list.get(i);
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
                        dataBean.setPlay(listBean.getPlay());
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
                    Intent intent=new Intent(mContext, VideoActivity.class);
                    intent.putExtra("video", (Serializable) dataBeans);
                    intent.putExtra("position",position);
                    intent.putExtra("picture",list.get(position).getPhotoUrl());
                    startActivity(intent);
                }else {
                    // Offers the login and register screen; cancelling leaves the user on this
                    // page.
                    ConfirmDialog loginDialog=new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Intent intent = new Intent(mContext, LoginAndRegisterActivity.class);
                            startActivity(intent);
                        }
                    });
                    loginDialog.showCenter("您没有登陆会员哦~暂时不能查看", "去登陆");
                }

            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bindings made in onCreateView; the cached view stays in its field for the
        // next onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }
}
