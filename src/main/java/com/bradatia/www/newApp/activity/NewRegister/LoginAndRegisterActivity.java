/*
 * Logs a user in against the login endpoint. The submit button reads both fields, stops with a
 * toast if either is empty, and posts userName and password through MyOkHttp. The reply handler
 * parses the JSON reply. On status 1 it stores the returned token and the name that was sent, then
 * closes. On any other status it toasts the server's msg. A parse error or transport failure is
 * shown as a toast and stores nothing.
 */
package com.bradatia.www.newApp.activity.NewRegister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.activity.BaseActivity;
import com.bradatia.www.zhiguo.net.HttpRuselt;
import com.bradatia.www.zhiguo.net.MyOkHttp;
import com.bradatia.www.zhiguo.util.SPreferencesmyy;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Log in with user name and password; success keeps user_token and user_userName and closes.
 */
public class LoginAndRegisterActivity extends BaseActivity {
    private EditText userName;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tvCommonTitle)).setText("登录");
        userName = findViewById(R.id.login_user);
        password = findViewById(R.id.login_password);
        findViewById(R.id.ivCommonTitleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // Held as final so the reply handler stores exactly the name that was sent, even if the
        // field is edited while the request is pending.
        final String name = userName.getText().toString();
        // TextUtils.isEmpty only tests for null or zero length, so input made only of spaces
        // passes this check.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password.getText().toString())) {
            showToast("请输入用户名和密码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", name);
        map.put("password", password.getText().toString());
        MyOkHttp.getInstance().postData(mContext, "https://app.example:8443/user/login", map, new HttpRuselt() {
            @Override
            public void setString(String s) {
                try {
                    JSONObject reply = new JSONObject(s);
                    // getInt throws JSONException when status is missing, which lands in the catch
                    // below.
                    if (reply.getInt("status") == 1) {
                        // getJSONObject and getString throw if data or token is absent, so in that
                        // case neither value is stored and the activity stays open.
                        SPreferencesmyy.setData(mContext, "user_token", reply.getJSONObject("data").getString("token"));
                        SPreferencesmyy.setData(mContext, "user_userName", name);
                        finish();
                    } else {
                        showToast(reply.getString("msg"));
                    }
                } catch (JSONException e) {
                    showToast(e.getMessage());
                }
            }

            @Override
            public void seterr(Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }
}
