/*
 * Receives ConfirmDialog's negative click as onCancel and its positive click as onSure.
 */
package com.bradatia.www.zhiguo.view;

public interface ConfirmDialogCallback {
    void onCancel();

    void onSure();
}
