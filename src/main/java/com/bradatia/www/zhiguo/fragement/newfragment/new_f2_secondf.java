/*
 * Shows the courses of one chosen folder, loaded from the course list service, and lets the user
 * re-sort and filter them on the device without a new request. The folder id comes from saved
 * preferences in initKaoShi, from the folder popup, or from the getSubject, getSecond, getThird
 * chain; each of these paths stores the id in ids, sets the first header label and calls getData.
 * getData keeps the server's list in alldataBean and fills dataBean, the list given to the
 * adapter, in the order named by the label in headPopText2; sortListener and itemListener later
 * rebuild dataBean from alldataBean. A separate request sets the cart badge when the view is
 * created and each time the fragment is shown again.
 */
package com.bradatia.www.zhiguo.fragement.newfragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.bradatia.www.newApp.activity.bean.CourseSelectBean;
import com.bradatia.www.newApp.activity.my.MakeSureOrderActivity;
import com.bradatia.www.newApp.myview.CoursePopupWindow;
import com.bradatia.www.newApp.myview.CourseSelectPopupWindow;
import com.bradatia.www.newApp.myview.SelectPopupWindow;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseFragement;
import com.bradatia.www.zhiguo.activity.F2.CourseDetailsActivity;
import com.bradatia.www.zhiguo.adapter.CourseBottomAdapter;
import com.bradatia.www.zhiguo.bean.CourseFragmentBottomBean;
import com.bradatia.www.zhiguo.bean.OrderCartBean;
import com.bradatia.www.zhiguo.model.FirstModel;
import com.bradatia.www.zhiguo.net.HttpRuselt;
import com.bradatia.www.zhiguo.net.MyOkHttp;
import com.bradatia.www.zhiguo.util.CommonUtil;
import com.bradatia.www.zhiguo.util.SPUtils;
import com.bradatia.www.zhiguo.util.SPreferencesmyy;
import com.bradatia.www.zhiguo.view.AlertDialog;
import com.bradatia.www.zhiguo.view.BadgeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class new_f2_secondf extends BaseFragement {

    /**
     * Inflated only once and kept across view recreations, so the same view tree and its list come
     * back after the fragment's view is destroyed and created again.
     */
    private View mView = null;
    Unbinder unbinder;
    @BindView(R.id.head_pop_text1)
    TextView headPopText1;
    @BindView(R.id.head_pop_text2)
    TextView headPopText2;
    @BindView(R.id.head_pop_text3)
    TextView headPopText3;
    @BindView(R.id.new_f2_secondf_rv)
    ListView newF2SecondfRv;

    @BindView(R.id.materialrefreshlayout)
    MaterialRefreshLayout materialRefreshLayout;
    @BindView(R.id.head_pop_layout1)
    PercentRelativeLayout headPopLayout1;
    @BindView(R.id.head_pop_layout2)
    PercentRelativeLayout headPopLayout2;
    @BindView(R.id.head_pop_layout3)
    PercentRelativeLayout headPopLayout3;
    private CourseBottomAdapter bottomAdapter;
    /**
     * The rows the adapter shows. Each change below is a clear followed by addAll and then
     * notifyDataSetChanged, so the list object handed to the adapter in onCreateView stays the
     * same.
     */
    private List<CourseFragmentBottomBean.DataBean> dataBean = new ArrayList<>();
    /**
     * Full result of the last successful getData reply, before any filter. The sort helpers
     * reorder this list in place, so after a sort its order matches the chosen sort and later
     * filters keep that order.
     */
    private List<CourseFragmentBottomBean.DataBean> alldataBean = new ArrayList<>();
    /**
     * Sort labels, in the order of the positions the sort popup reports. getData and
     * sortListener match on these exact texts, so a changed label must be changed in all three
     * places.
     */
    private String[] mSortLabels = {"综合排序", "人气排序", "价格最低", "价格最高"};
    private SelectPopupWindow mSortPop;

    private View footView;
    @BindView(R.id.line1)
    View line1;
    /**
     * Folder id of the list now shown. Pull-to-refresh reloads it, so every place that changes the
     * folder sets it before calling getData.
     */
    String ids;
    @BindView(R.id.ivRight)
    BadgeView badgeView;
    @BindView(R.id.layout_kefu)
    ImageView kefulayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept inflated from an earlier call, so list state and the footer survive. The bind below
        // runs on every call, because onDestroyView unbinds the fields.
        if (mView == null) {
            mView = inflater.inflate(R.layout.new_f2_secondf, container, false);
        }
        // Footer row for the list, inflated once like mView, whose list may still hold it. getData
        // attaches it only when there are more than five courses.
        if (footView == null) {
            footView = View.inflate(mContext, R.layout.foot_view, null);
        }
        unbinder = ButterKnife.bind(this, mView);
        // Called after bind, because it writes headPopText1 and starts getData, whose reply uses
        // the bound views.
        initKaoShi();
        // getData reads this label to choose the order of the list, so it has to be set before the
        // first reply arrives. Any reply starts in server order.
        headPopText2.setText("综合排序");
        headPopText3.setText("筛选");
        bottomAdapter = new CourseBottomAdapter(mContext, dataBean);
        newF2SecondfRv.setAdapter(bottomAdapter);

        newF2SecondfRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row has position dataBean.size(); for example, with 7 courses a tap
                // at position 7 lands here and gets the "no more" toast instead of opening a
                // detail screen.
                if (position < dataBean.size()) {
                    Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataBean.get(position).getId() + "");
                    bundle.putString("title", dataBean.get(position).getTitle());
                    // The whole shown list is passed along with the chosen id and title, so the
                    // detail screen receives the same rows in their current order and filter.
                    bundle.putSerializable("data", (Serializable) dataBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showToast("已经到最后了，没有更多了");
                }
            }
        });
        kefulayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat link is opened only when the checked package is installed, because an
                // ACTION_VIEW intent with this custom scheme has no handler otherwise and
                // startActivity would throw ActivityNotFoundException.
                if (isAvilible(mContext, "com.tencent.mobileqq")) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
                } else {
                    Toast.makeText(mContext, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
            }
        });

        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Reloads the folder in ids with the current sort label. getData's reply or error
                // ends the refresh animation.
                getData(ids);
            }
        });
        // The reused view may still be attached to the container of a previous view creation, and
        // a view with a parent can't be returned from onCreateView again.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        getCartData();
        return mView;
    }

    /**
     * Picks the folder to load at start from saved preferences. The int flags are read in order
     * first, second, third, and the deepest level with a flag other than -1 wins. For example,
     * first and second set and third at -1 loads second_id_course with its title. With no first
     * flag, a fixed default folder id and label are used.
     */
    private void initKaoShi() {
        int first = SPUtils.getInt("first_course", -1);
        if (first == -1) {
            ids = "20176753711617";
            getData("20176753711617");
            headPopText1.setText("内审员课程");
        } else {
            int second = SPUtils.getInt("second_course", -1);
            if (second == -1) {
                ids = SPUtils.getString("first_id_course");
                getData(SPUtils.getString("first_id_course"));
                headPopText1.setText(SPUtils.getString("first_title_course"));
            } else {
                int third = SPUtils.getInt("third_course", -1);
                if (third == -1) {
                    ids = SPUtils.getString("second_id_course");
                    getData(SPUtils.getString("second_id_course"));
                    headPopText1.setText(SPUtils.getString("second_title_course"));
                } else {
                    ids = SPUtils.getString("third_id_course");
                    getData(SPUtils.getString("third_id_course"));
                    headPopText1.setText(SPUtils.getString("third_title_course"));
                }
            }
        }
    }

    /**
     * The fragment is shown and hidden rather than recreated, so the cart badge is refreshed each
     * time it becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getCartData();
        }
    }

    /**
     * Starts a three-step walk down the folder tree. It asks for the top folders with channel 0
     * and id 0 and passes the first one to getSecond. A status other than 1, an empty list or a
     * failed request stops the walk with nothing loaded.
     */
    private void getSubject() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", 0);
        map.put("id", 0);
        MyOkHttp.getInstance().getCancleData(true, mContext, "https://service.example:8443//course/folder",
                map, new HttpRuselt() {
                    @Override
                    public void setString(String s) {
                        Gson gson = new Gson();
                        FirstModel firstModel = gson.fromJson(s, FirstModel.class);
                        if (firstModel.getStatus() == 1) {
                            if (firstModel.getData() != null && firstModel.getData().size() > 0) {
                                getSecond(firstModel.getData().get(0));
                            }
                        }
                    }

                    @Override
                    public void seterr(Throwable throwable) {

                    }

                });
    }

    /**
     * Asks for the children of the given folder with channel 5. If it has any, the first child
     * goes to getThird; if not, this folder itself becomes the one shown. Errors are ignored, so
     * the header and list stay as they were.
     */
    private void getSecond(final FirstModel.DataBean dataBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", 5);
        map.put("id", dataBean.getId());
        MyOkHttp.getInstance().getCancleData(true, mContext, "https://service.example:8443//course/folder",
                map, new HttpRuselt() {
                    @Override
                    public void setString(String s) {
                        Gson gson = new Gson();
                        FirstModel firstModel = gson.fromJson(s, FirstModel.class);
                        if (firstModel.getStatus() == 1) {
                            if (firstModel.getData() != null && firstModel.getData().size() > 0) {
                                getThird(firstModel.getData().get(0));
                            } else {
                                headPopText1.setText(dataBean.getAppClassName());
                                ids = dataBean.getId();
                                getData(dataBean.getId());
                            }
                        }
                    }

                    @Override
                    public void seterr(Throwable throwable) {

                    }

                });
    }

    /**
     * Last step of the walk: loads the first child of the given folder if there is one, else the
     * folder itself. Both branches set ids, the header label and call getData, so a later
     * pull-to-refresh reloads the same folder.
     */
    private void getThird(final FirstModel.DataBean dataBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channel", 5);
        map.put("id", dataBean.getId());
        MyOkHttp.getInstance().getCancleData(true, mContext, "https://service.example:8443//course/folder",
                map, new HttpRuselt() {
                    @Override
                    public void setString(String s) {
                        Gson gson = new Gson();
                        FirstModel firstModel = gson.fromJson(s, FirstModel.class);
                        if (firstModel.getStatus() == 1) {
                            if (firstModel.getData() != null && firstModel.getData().size() > 0) {
                                headPopText1.setText(firstModel.getData().get(0).getAppClassName());
                                ids = firstModel.getData().get(0).getId();
                                getData(firstModel.getData().get(0).getId());
                            } else {
                                ids = dataBean.getId();
                                headPopText1.setText(dataBean.getAppClassName());
                                getData(dataBean.getId());
                            }
                        }
                    }

                    @Override
                    public void seterr(Throwable throwable) {

                    }

                });
    }

    /**
     * Loads the courses of one folder and shows them in the current sort order. The progress
     * dialog shown here is dismissed on every reply or error path below.
     */
    private void getData(String id) {
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        MyOkHttp.getInstance().getCancleData(true, mContext, "https://service.example:8443//course/list",
                map, new HttpRuselt() {
                    @Override
                    public void setString(String s) {
                        // Once the view is released there is nothing to show the reply in; the
                        // next view loads the list again.
                        if (materialRefreshLayout == null) {
                            dismissProgressDialog();
                            return;
                        }
                        materialRefreshLayout.finishRefresh();
                        dismissProgressDialog();
                        Gson gson = new Gson();
                        CourseFragmentBottomBean courseFragmentBottomBean = gson.fromJson(s, CourseFragmentBottomBean.class);
                        // With a status other than 1, both lists keep their earlier content and
                        // the adapter isn't notified, so the old rows stay on screen.
                        if (courseFragmentBottomBean.getStatus() == 1) {
                            if (courseFragmentBottomBean.getData() != null && courseFragmentBottomBean.getData().size() > 0) {
                                alldataBean.clear();
                                alldataBean.addAll(courseFragmentBottomBean.getData());
                                // The current sort is taken from the header label, so a refresh or
                                // a folder change keeps the order the user picked. Each label here
                                // must match one in mSortLabels; a label matching none leaves
                                // dataBean unchanged.
                                String sortLabel = headPopText2.getText().toString();
                                if (sortLabel.equals("综合排序")) {
                                    dataBean.clear();
                                    // Server order is copied from the reply, so this branch
                                    // doesn't depend on the order alldataBean may have been left
                                    // in by an earlier sort.
                                    dataBean.addAll(courseFragmentBottomBean.getData());
                                } else if (sortLabel.equals("人气排序")) {
                                    dataBean.clear();
                                    // renqi reorders alldataBean in place and returns it, so
                                    // dataBean receives the same objects in the same order.
                                    dataBean.addAll(renqi(alldataBean));
                                } else if (sortLabel.equals("价格最高")) {
                                    dataBean.clear();
                                    dataBean.addAll(zuiGao(alldataBean));
                                } else if (sortLabel.equals("价格最低")) {
                                    dataBean.clear();
                                    dataBean.addAll(zuiDi(alldataBean));
                                }
                                // Only reachable if the label matched none of the four texts and
                                // dataBean was empty before.
                                if (dataBean.size() == 0) {
                                    new AlertDialog(mContext, "没有该类型的课程").showCenter();
                                }
                                bottomAdapter.notifyDataSetChanged();
                            } else {
                                alldataBean.clear();
                                dataBean.clear();
                                new AlertDialog(mContext, "没有该类型的课程").showCenter();
                                bottomAdapter.notifyDataSetChanged();
                            }
                        }
                        // The footer is added only for more than five courses. Removing it first
                        // keeps a single copy when a list that already has the footer is loaded
                        // again; for example, 8 courses and then 12 still leave one footer row.
                        if (alldataBean.size() > 5) {
                            newF2SecondfRv.removeFooterView(footView);
                            newF2SecondfRv.addFooterView(footView);
                        }
                    }

                    @Override
                    public void seterr(Throwable throwable) {
                        // The refresh layout is null once the view has been unbound, which is why
                        // this is checked before finishing the refresh.
                        dismissProgressDialog();
                        if (materialRefreshLayout != null) {
                            materialRefreshLayout.finishRefresh();
                        }
                    }
                });
    }

    //冒泡排序，按价格从低到高（原地排序）
    public List<CourseFragmentBottomBean.DataBean> zuiDi(List<CourseFragmentBottomBean.DataBean> dataBean) {
        // Bubble sort by member price, cheapest first, in place on the given list, which is also
        // returned. Only strictly larger prices are swapped, so equal prices keep their order. For
        // example, 300, 100, 200 becomes 100, 300, 200 and then 100, 200, 300 in the first pass.
        // An empty list or a single item never enters the loop.
        for (int i = 0; i < dataBean.size() - 1; i++) {
            for (int j = 0; j < dataBean.size() - i - 1; j++) {
                CourseFragmentBottomBean.DataBean dataBean1 = dataBean.get(j);
                CourseFragmentBottomBean.DataBean dataBean2 = dataBean.get(j + 1);
                double data1_price = CommonUtil.parseDouble(dataBean1.getPrice_Member());
                double data2_price = CommonUtil.parseDouble(dataBean2.getPrice_Member());
                if (data1_price > data2_price) {
                    dataBean.set(j, dataBean2);
                    dataBean.set(j + 1, dataBean1);
                }
            }
        }
        return dataBean;
    }

    //冒泡排序，按价格从高到低（原地排序）
    public List<CourseFragmentBottomBean.DataBean> zuiGao(List<CourseFragmentBottomBean.DataBean> dataBean) {
        // Same bubble sort as zuiDi with the comparison reversed, so the highest member price
        // comes first. Equal prices keep their order, and the passed list itself is reordered.
        for (int i = 0; i < dataBean.size() - 1; i++) {
            for (int j = 0; j < dataBean.size() - i - 1; j++) {
                CourseFragmentBottomBean.DataBean dataBean1 = dataBean.get(j);
                CourseFragmentBottomBean.DataBean dataBean2 = dataBean.get(j + 1);
                double data1_price = CommonUtil.parseDouble(dataBean1.getPrice_Member());
                double data2_price = CommonUtil.parseDouble(dataBean2.getPrice_Member());
                if (data1_price < data2_price) {
                    dataBean.set(j, dataBean2);
                    dataBean.set(j + 1, dataBean1);
                }
            }
        }
        return dataBean;
    }

    /**
     * Bubble sort by hit count, most hits first, in place on the passed list. Hits are parsed with
     * the same helper as prices. For example, hits 5, 20, 20 become 20, 5, 20 and then 20, 20, 5,
     * with the two 20s kept in their earlier order.
     */
    public List<CourseFragmentBottomBean.DataBean> renqi(List<CourseFragmentBottomBean.DataBean> dataBean) {
        for (int i = 0; i < dataBean.size() - 1; i++) {
            for (int j = 0; j < dataBean.size() - i - 1; j++) {
                CourseFragmentBottomBean.DataBean dataBean1 = dataBean.get(j);
                CourseFragmentBottomBean.DataBean dataBean2 = dataBean.get(j + 1);
                double data1_hits = CommonUtil.parseDouble(dataBean1.getHits());
                double data2_hits = CommonUtil.parseDouble(dataBean2.getHits());
                if (data1_hits < data2_hits) {
                    dataBean.set(j, dataBean2);
                    dataBean.set(j + 1, dataBean1);
                }
            }
        }
        return dataBean;
    }


    @Override
    public void onDestroyView() {
        // ButterKnife's unbind sets the bound view fields back to null; the null check on
        // materialRefreshLayout in getData's reply relies on this for replies that arrive after
        // the view is gone.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The four-argument showAsDropDown used for the folder popup needs API 19, which this
     * annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.head_pop_layout1, R.id.head_pop_layout2, R.id.head_pop_layout3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_pop_layout1:
                // A new folder popup is built on each click. Choosing an entry switches the
                // folder: it sets the label, stores the id for refresh and reloads with the
                // current sort.
                CoursePopupWindow popupWindow = new CoursePopupWindow(getActivity(), new CoursePopupWindow.ItemListener() {
                    @Override
                    public void onItemLister(String id, String name) {
                        headPopText1.setText(name);
                        ids = id;
                        getData(id);
                    }
                });
                View rootview = mView.findViewById(R.id.line1);
                popupWindow.showAsDropDown(rootview, 80, 0, 0);
                break;
            case R.id.head_pop_layout2:
                // The sort popup is built once and reused, so it keeps its own state between
                // openings. The filter popup below is built anew on each click.
                if (mSortPop == null) {
                    mSortPop = new SelectPopupWindow(mSortLabels, null, getActivity(), sortListener);
                }
                mSortPop.showAsDropDown(line1, -5, 10);
                break;
            case R.id.head_pop_layout3:
                CourseSelectPopupWindow filterPopupWindow = new CourseSelectPopupWindow(getActivity(), itemListener);
                filterPopupWindow.showAsDropDown(line1, -5, 10);
                break;
        }
    }

    /**
     * Applies a sort picked in the popup to the rows already loaded, without a new request. Only
     * the parent position is used; it indexes mSortLabels, so the popup's positions have to stay
     * in the array's order.
     */
    private SelectPopupWindow.SelectCategory sortListener = new SelectPopupWindow.SelectCategory() {
        @Override
        public void selectCategory(int parentSelectposition, int childrenSelectposition) {
            String parentStr = mSortLabels[parentSelectposition];
            // The label is set first, so getData applies the same sort to later replies.
            headPopText2.setText(parentStr);
            if (alldataBean != null && alldataBean.size() > 0) {
                // For the first label dataBean is left as it is, so a list already sorted by price
                // or hits keeps that order until the next getData reply restores server order.
                if (parentStr.equals("综合排序")) {
                    //综合排序不重新排序，保持当前列表
                } else if (parentStr.equals("人气排序")) {
                    // A sort always starts from alldataBean, so any filter applied earlier is
                    // replaced by all loaded courses in the new order.
                    dataBean.clear();
                    dataBean.addAll(renqi(alldataBean));
                } else if (parentStr.equals("价格最高")) {
                    dataBean.clear();
                    dataBean.addAll(zuiGao(alldataBean));
                } else if (parentStr.equals("价格最低")) {
                    dataBean.clear();
                    dataBean.addAll(zuiDi(alldataBean));
                }
            } else {
                new AlertDialog(mContext, "没有该类型的课程").showCenter();
            }
            bottomAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Rebuilds dataBean from alldataBean with the choices from the filter popup. Only the first
     * price choice is used, while all chosen content choices are combined so that a course
     * matching any of them is kept. When both kinds are chosen, the price filter runs first and
     * the content filter then runs on its result.
     */
    private CourseSelectPopupWindow.ItemListener itemListener = new CourseSelectPopupWindow.ItemListener() {
        @Override
        public void onItemLister(ArrayList<CourseSelectBean> jiage, ArrayList<CourseSelectBean> content) {
            // A null list on either side shows every loaded course, with the dialog if there are
            // none.
            if (jiage == null || content == null) {
                //没有筛选条件时显示全部课程
                dataBean.clear();
                dataBean.addAll(alldataBean);
                bottomAdapter.notifyDataSetChanged();
                if (dataBean.size() == 0) {
                    new AlertDialog(mContext, "没有该类型的课程").showCenter();
                }
                return;
            }
            // When both lists are empty nothing changes and the adapter isn't notified.
            if (jiage.size() > 0 || content.size() > 0) {
                //判断 价格是选择几项
                if (jiage.size() > 0 && content.size() == 0) { //只选择了价格
                    int id = jiage.get(0).getId();
                    List<CourseFragmentBottomBean.DataBean> data = new ArrayList<>();
                    // Price choice 1 keeps all courses. Choices 2 to 6 keep prices in (0, 1000],
                    // (1000, 3000], (3000, 6000], (6000, 10000] and above 10000. For example, 1000
                    // falls under 2 and 1000.5 under 3, while a price of 0 matches none of 2 to 6.
                    // Any other id leaves dataBean unchanged.
                    if (id == 1) {
                        dataBean.clear();
                        dataBean.addAll(alldataBean);
                    }else if (id == 2) { //价格筛选
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 0 && v <= 1000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    } else if (id == 3) {
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 1000 && v <= 3000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    } else if (id == 4) {
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 3000 && v <= 6000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    } else if (id == 5) {
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 6000 && v <= 10000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    } else if (id == 6) {
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 10000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    }
                } else if (content.size() > 0 && jiage.size() == 0) { //只选择了内容
                    List<CourseFragmentBottomBean.DataBean> data = new ArrayList<>();
                    // Content choices are joined as a union. A course matching two chosen flags is
                    // added once, because of the contains check. Choices 4 and 5 both read
                    // getKs_Type, matching the values "1" and "2".
                    for (int i = 0; i < content.size(); i++) {
                        int id = content.get(i).getId();
                        if (id == 1) {
                            for (int j = 0; j < alldataBean.size(); j++) {
                                if (alldataBean.get(j).getKs_book().equals("1")) {
                                    if (!data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }
                            }
                        } else if (id == 2) {
                            for (int j = 0; j < alldataBean.size(); j++) {
                                if (alldataBean.get(j).getKs_jiuye().equals("1")) {
                                    if (!data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }
                            }
                        } else if (id == 3) {
                            for (int j = 0; j < alldataBean.size(); j++) {
                                if (alldataBean.get(j).getKs_shixi().equals("1")) {
                                    if (!data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }
                            }
                        } else if (id == 4) {
                            for (int j = 0; j < alldataBean.size(); j++) {
                                if (alldataBean.get(j).getKs_Type().equals("1")) {
                                    if (!data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }
                            }
                        } else if (id == 5) {
                            for (int j = 0; j < alldataBean.size(); j++) {
                                if (alldataBean.get(j).getKs_Type().equals("2")) {
                                    if (!data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }
                            }
                        } else if (id == 6) {
                            for (int j = 0; j < alldataBean.size(); j++) {
                                if (alldataBean.get(j).getKs_baoguo().equals("1")) {
                                    if (!data.contains(alldataBean.get(j))) {
                                        data.add(alldataBean.get(j));
                                    }
                                }
                            }
                        }
                    }
                    dataBean.clear();
                    dataBean.addAll(data);
                } else { //两者都选了
                    // Same price ranges as the price-only branch, but here the result stays in
                    // dataBean for the content filter below. With a price id outside 1 to 6, the
                    // content filter runs on whatever dataBean held before.
                    int id = jiage.get(0).getId();
                    List<CourseFragmentBottomBean.DataBean> data = new ArrayList<>();
                    if (id == 1) {
                        dataBean.clear();
                        dataBean.addAll(alldataBean);
                    } else if (id == 2) { //价格筛选
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 0 && v <= 1000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    } else if (id == 3) {
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 1000 && v <= 3000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    } else if (id == 4) {
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 3000 && v <= 6000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    } else if (id == 5) {
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 6000 && v <= 10000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    } else if (id == 6) {
                        for (int i = 0; i < alldataBean.size(); i++) {
                            double v = CommonUtil.parseDouble(alldataBean.get(i).getPrice_Member());
                            if (v > 10000) {
                                data.add(alldataBean.get(i));
                            }
                        }
                        dataBean.clear();
                        dataBean.addAll(data);
                    }
                    // Filters the price result that is now in dataBean, not alldataBean, so a
                    // course is kept only if it passes the price range and at least one chosen
                    // content flag.
                    List<CourseFragmentBottomBean.DataBean> data1 = new ArrayList<>();
                    for (int i = 0; i < content.size(); i++) {
                        int id1 = content.get(i).getId();
                        if (id1 == 1) {
                            for (int j = 0; j < dataBean.size(); j++) {
                                if (dataBean.get(j).getKs_book().equals("1")) {
                                    if (!data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }
                            }
                        } else if (id1 == 2) {
                            for (int j = 0; j < dataBean.size(); j++) {
                                if (dataBean.get(j).getKs_jiuye().equals("1")) {
                                    if (!data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }
                            }
                        } else if (id1 == 3) {
                            for (int j = 0; j < dataBean.size(); j++) {
                                if (dataBean.get(j).getKs_shixi().equals("1")) {
                                    if (!data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }
                            }
                        } else if (id1 == 4) {
                            for (int j = 0; j < dataBean.size(); j++) {
                                if (dataBean.get(j).getKs_Type().equals("1")) {
                                    if (!data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }
                            }
                        } else if (id1 == 5) {
                            for (int j = 0; j < dataBean.size(); j++) {
                                if (dataBean.get(j).getKs_Type().equals("2")) {
                                    if (!data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }
                            }
                        } else if (id1 == 6) {
                            for (int j = 0; j < dataBean.size(); j++) {
                                if (dataBean.get(j).getKs_baoguo().equals("1")) {
                                    if (!data1.contains(dataBean.get(j))) {
                                        data1.add(dataBean.get(j));
                                    }
                                }
                            }
                        }
                    }
                    dataBean.clear();
                    dataBean.addAll(data1);
                }
                // Shared by the price-only, content-only and combined branches: it notifies the
                // adapter once and shows the dialog when nothing is left.
                bottomAdapter.notifyDataSetChanged();
                if (dataBean.size() == 0) {
                    new AlertDialog(mContext, "没有该类型的课程").showCenter();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the two course lists saved under these keys when the fragment is destroyed, so a
        // new instance starts from empty stored values.
        SPreferencesmyy.setCourseListData(mContext, "course_list_jia", null);
        SPreferencesmyy.setCourseListData(mContext, "course_list_con", null);
    }

    /**
     * Gets the installed packages with flags 0, so each PackageInfo carries only basic fields, and
     * checks whether the exact package name is among them. A null package list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Opens the order confirmation screen with state "1" for a tap on the view bound to
     * layout_kefu.
     */
    @OnClick(R.id.layout_kefu)
    public void onViewClicked() {

        Intent intent = new Intent(mContext, MakeSureOrderActivity.class);
        intent.putExtra("state", "1");
        startActivity(intent);
    }

    /**
     * Loads the shopping cart with the saved user token as a header, or an empty string when none
     * is stored, and sets the badge to the number of cart entries. Errors and cancellations leave
     * the badge unchanged.
     */
    public void getCartData() {
        RequestParams requestParams = new RequestParams("https://service.example:8443/pay/shoppingcar/list");
        requestParams.addHeader("token", (String) SPreferencesmyy.getData(mContext, "user_token", ""));
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gsonOrder = new Gson();
                OrderCartBean orderCartBean = gsonOrder.fromJson(s, OrderCartBean.class);
                // The count is the size of the reply's data list; for example, a cart with 3
                // entries shows 3 on the badge.
                badgeView.setMessageCount(orderCartBean.getData().size());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
