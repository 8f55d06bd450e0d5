/*
 * A loading dialog with its own layout that an outside touch cannot close.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.velriro.pumeido.R;

public class LoadingAlertDialog extends AlertDialog {


    public LoadingAlertDialog(Context context) {
        super(context, R.style.LoadDialog);
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_loading);
    }

    /**
     * Decides whether the back key can cancel the dialog; outside touches stay disabled either
     * way.
     */
    public void setCancel(boolean cancel) {
        setCancelable(cancel);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
