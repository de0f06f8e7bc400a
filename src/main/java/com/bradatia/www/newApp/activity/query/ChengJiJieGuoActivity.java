/*
 * Shows exam scores for the ID card number and ticket number passed in the launching Intent.
 * onCreate reads both extras, wires the title bar, attaches MyChengJiAdapter to the list over the
 * data field, and then calls getdata, which posts the two values through MyOkHttp. On a response
 * with status 1, the parsed list replaces the adapter's content. If that list is empty or absent,
 * a dialog opens whose confirm button closes this screen so other values can be entered. The
 * adapter has to exist before getdata runs, because the success callback calls it.
 */
package com.bradatia.www.newApp.activity.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradatia.www.newApp.activity.bean.MyChengJiBean;
import com.bradatia.www.newApp.adapter.MyChengJiAdapter;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseActivity;
import com.bradatia.www.zhiguo.net.HttpRuselt;
import com.bradatia.www.zhiguo.net.MyOkHttp;
import com.bradatia.www.zhiguo.view.ConfirmDialog;
import com.bradatia.www.zhiguo.view.ConfirmDialogCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 成绩
 */

public class ChengJiJieGuoActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind from the layout, while mLeftImg and mTitle are looked up by hand
     * with findViewById.
     */
    @BindView(R.id.my_zheng_shu_recycler)
    ListView myZhengShuRecycler;

    private ImageView mLeftImg;
    private TextView mTitle;
    @BindView(R.id.tvCommonRight)
    TextView tvCommonRight;
    private String idCard;
    private String ticketno;
    /**
     * Starts empty so the adapter has a non-null list before any response arrives; on success it
     * is replaced by the server's list.
     */
    private ArrayList<MyChengJiBean.DataBean> data = new ArrayList<>();
    private MyChengJiAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cheng_ji);
        // Must come after setContentView, because the bound views exist only once the layout is
        // inflated.
        ButterKnife.bind(this);
        mLeftImg = findViewById(R.id.ivCommonTitleBack);
        mTitle = findViewById(R.id.tvCommonTitle);
        mLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra keys "ticketno" and "IDCard" must match the ones ResultsAndCertificateActivity
        // puts.
        Intent intent = getIntent();
        ticketno = intent.getStringExtra("ticketno");
        idCard = intent.getStringExtra("IDCard");
        mTitle.setText("查询结果");
        tvCommonRight.setText("说明");
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter = new MyChengJiAdapter(mContext, data);
        myZhengShuRecycler.setAdapter(adapter);
        // Called last, after the adapter is attached, since the success callback calls
        // adapter.updateData.
        getdata();
    }

    public void getdata() {
        // Both the success and the error callback dismiss this dialog.
        showProgressDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("IDCard", idCard);
        map.put("ticketno", ticketno);
        MyOkHttp.getInstance().getData(mContext, "https://app.score-service.example:8443//user/stu/score", map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                dismissProgressDialog();
                Gson gson = new Gson();
                MyChengJiBean myChengJiBean = gson.fromJson(s, MyChengJiBean.class);
                // Any other status keeps the current list and shows no message.
                if (myChengJiBean.getStatus() == 1) {
                    data = (ArrayList<MyChengJiBean.DataBean>) myChengJiBean.getData();
                    //刷新
                    adapter.updateData(data);
                    // The adapter has already been given the empty or null list; confirming
                    // finishes this activity and returns to the screen that started it.
                    if (data == null || data.size() == 0) {
                        new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {
                                finish();
                            }
                        }).showCenter("没有查询到您想要查询的成绩", "重新输入");
                    }
                }
            }

            @Override
            public void seterr(Throwable throwable) {
                dismissProgressDialog();
                // Network failures appear only as a toast with the throwable's text.
                showToast(throwable.toString());
            }
        });

    }
}
