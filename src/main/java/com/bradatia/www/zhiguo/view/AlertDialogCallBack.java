/*
 * The callback AlertDialog runs when its positive button is clicked.
 */
package com.bradatia.www.zhiguo.view;

public interface AlertDialogCallBack {
    void onSure();
}
