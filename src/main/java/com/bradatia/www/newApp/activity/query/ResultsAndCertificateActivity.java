/*
 * Input screen for a score query or a certificate query, chosen by the "state" extra, where "1"
 * means score. onCreate binds the views and sets the field hints for the mode. Each onResume calls
 * getRealIdentify, which sends the stored user_token as a header and, on status 1, fills the ID
 * field with the returned card number. The query button needs at least one non-empty field. In
 * score mode it forwards both fields to ChengJiJieGuoActivity under the keys "IDCard" and
 * "ticketno".
 */
package com.bradatia.www.newApp.activity.query;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseActivity;
import com.bradatia.www.zhiguo.bean.MyInfoBean;
import com.bradatia.www.zhiguo.util.SPreferencesmyy;
import com.bradatia.www.zhiguo.view.ConfirmDialog;
import com.bradatia.www.zhiguo.view.ConfirmDialogCallback;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ResultsAndCertificateActivity extends BaseActivity {

    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.tvCommonRight)
    TextView tvCommonRight;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_name_card)
    EditText inputNameCard;
    @BindView(R.id.chaxun)
    Button chaxun;
    /**
     * Read from preferences, with an empty string as the default when no token is saved.
     */
    private String user_token;
    /**
     * "1" selects score mode, and any other value selects certificate hints. Both onSuccess and
     * the click handler branch on it.
     */
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results_and_certificate);
        ButterKnife.bind(this);

        tvCommonTitle.setVisibility(View.VISIBLE);
        tvCommonRight.setVisibility(View.VISIBLE);
        tvCommonRight.setText("说明");
        tvCommonRight.setTextColor(Color.WHITE);
        user_token = (String) SPreferencesmyy.getData(this, "user_token", "");
        //1是成绩，其他是证书
        state = getIntent().getStringExtra("state");
        // Both branches give the first field the same hint; only the second field's hint differs
        // between modes.
        if (state.equals("1")) {
            inputName.setHint("输入身份证号/证件号等");
            inputNameCard.setHint("输入准考证号");
        } else {
            inputName.setHint("输入身份证号/证件号等");
            inputNameCard.setHint("输入证书编号");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so each successful response refills the ID field
        // and overwrites whatever was typed there.
        getRealIdentify();
    }

    private void getRealIdentify() {
        RequestParams params = new RequestParams("https://app.score-service.example:8443/user/realIdentify");
        // The token is read from preferences again here rather than taken from user_token.
        params.addHeader("token", (String) SPreferencesmyy.getData(ResultsAndCertificateActivity.this, "user_token", ""));
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                MyInfoBean myInfoBean = gson.fromJson(result, MyInfoBean.class);
                // A status other than 1 leaves both fields as they were.
                if (myInfoBean.getStatus() == 1) {
                    if (state.equals("1")) {
                        inputName.setText(myInfoBean.getData().getIdcard());
                        // Sets the second field's hint for the mode, the same as onCreate does.
                        inputNameCard.setHint("输入准考证号");
                    } else {
                        inputName.setText(myInfoBean.getData().getIdcard());
                        inputNameCard.setHint("输入证书编号");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request errors appear only as a toast with the exception's text.
                showToast(ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @OnClick({R.id.ivCommonTitleBack, R.id.tvCommonRight, R.id.chaxun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCommonTitleBack:
                finish();
                break;
            case R.id.tvCommonRight:
                showToast("跳转说明");
                break;
            case R.id.chaxun:
                // The dialog appears only when both fields are blank. For example, an ID with a
                // blank ticket number passes, and in score mode it opens the result screen with an
                // empty ticketno.
                if (TextUtils.isEmpty(inputNameCard.getText().toString()) && TextUtils.isEmpty(inputName.getText().toString())) {
                    // Both callbacks are empty, so the dialog only informs and closing it leaves
                    // the input as it is.
                    new ConfirmDialog(mContext, new ConfirmDialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {

                        }
                    }).show("请至少输入一个搜索条件");
                } else {
                    if (state.equals("1")) {
                        // 查成绩，传身份证号和考号
                        Intent intent = new Intent(mContext, ChengJiJieGuoActivity.class);
                        // These keys must match the getStringExtra calls in ChengJiJieGuoActivity.
                        intent.putExtra("ticketno", inputNameCard.getText().toString());
                        intent.putExtra("IDCard", inputName.getText().toString());
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
