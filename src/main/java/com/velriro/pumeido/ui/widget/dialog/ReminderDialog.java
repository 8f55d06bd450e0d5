/*
 * Shows an agreement prompt with agree, disagree, user agreement and privacy entries, and reports
 * each tap through a single OnShareProductListener. Views and click handlers are set up in
 * onCreate, so they exist only once the dialog is shown. Every handler calls the listener without
 * a null check, so setOnShareProductListener must be called before the user can tap.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velriro.pumeido.R;

/**
 * The layout is set on this Dialog in onCreate. Agree and disagree dismiss this visible Dialog;
 * the agreement and privacy links dismiss only the inner dialog field, which is never shown, so
 * the user can still answer after reading.
 */
public class ReminderDialog extends Dialog {

    private Dialog dialog;

    public ReminderDialog(@NonNull Context context) {
        super(context);
        dialog = new Dialog(context, R.style.CommonDialog);
    }

    private OnShareProductListener onShareProductListener;

    public void setOnShareProductListener(OnShareProductListener onShareProductListener) {
        this.onShareProductListener = onShareProductListener;
    }

    public interface OnShareProductListener {
        //同意1 不同意2
        void onShareClickItem(int type);

        void onUserAgreementClick();

        void onPrivacyClick();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide all four view ids below; findViewById returns null for a missing
        // id, and the setOnClickListener call on it would then fail.
        setContentView(R.layout.pupowindow_reminder);

        TextView privacy = findViewById(R.id.privacy);
        TextView user_agreement = findViewById(R.id.user_agreement);
        TextView tv_disagree = findViewById(R.id.tv_disagree);
        TextView tv_agree = findViewById(R.id.tv_agree);

        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //不同意
                onShareProductListener.onShareClickItem(2);
                dismiss();
            }
        });

        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //同意
                onShareProductListener.onShareClickItem(1);
                dismiss();
            }
        });

        // The two link handlers mirror each other and differ only in which listener method they
        // call.
        user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareProductListener.onUserAgreementClick();
                dialog.dismiss();
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareProductListener.onPrivacyClick();
                dialog.dismiss();
            }
        });


    }
}
