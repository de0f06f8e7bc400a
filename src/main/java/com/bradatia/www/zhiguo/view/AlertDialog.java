/*
 * Shows a platform alert dialog with a message and one positive button; clicking that button calls
 * the callback given to the first constructor. The message constructor leaves the callback null,
 * so its button only closes the dialog. The callback constructor leaves msg null, so with it the
 * message is passed to showCenter(msg, button).
 */
package com.bradatia.www.zhiguo.view;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with one button.
 */
public class AlertDialog {
    private Context context;
    private AlertDialogCallBack callBack;
    private String msg;

    public AlertDialog(Context context, AlertDialogCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public AlertDialog(Context context, String msg) {
        this.context = context;
        this.msg = msg;
    }

    public void showCenter() {
        showCenter(msg, "确定");
    }

    public void showCenter(String msg, String button) {
        new android.app.AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.onSure();
                        }
                    }
                })
                .show();
    }
}
