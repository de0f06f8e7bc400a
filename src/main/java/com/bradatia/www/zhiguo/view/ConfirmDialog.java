/*
 * Shows a platform alert dialog with a fixed negative button and a positive button whose label the
 * caller chooses. Each click goes to the matching callback method. Both clicks call the callback
 * directly, so a callback is required. show(msg) uses the same positive label as
 * AlertDialog.showCenter().
 */
package com.bradatia.www.zhiguo.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with 取消 (onCancel) and a sure button (onSure).
 */
public class ConfirmDialog {
    private Context context;
    private ConfirmDialogCallback callback;

    public ConfirmDialog(Context context, ConfirmDialogCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show(String msg) {
        showCenter(msg, "确定");
    }

    public void showCenter(String msg, String sureText) {
        new android.app.AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onSure();
                    }
                })
                .show();
    }
}
