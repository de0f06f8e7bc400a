/*
 * Base for fragments that keeps the attached Context in mContext and uses it for short toasts and
 * one progress dialog built on first use; showToast and showProgressDialog need onAttach to have
 * run, as mContext is null before it.
 */
package com.bradatia.www.zhiguo.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

public class BaseFragement extends Fragment {
    protected Context mContext;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Only a dialog that exists and is showing is dismissed, so calling this before any show
        // does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
