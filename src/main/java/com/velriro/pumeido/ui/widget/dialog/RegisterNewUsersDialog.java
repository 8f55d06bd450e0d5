/*
 * Shows a message dialog whose layout is set in onCreate, with a close icon that dismisses it and
 * then notifies an optional listener. The text comes from the constructor and goes through
 * StringUtils.isEmptyValue before display.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;

public class RegisterNewUsersDialog extends Dialog {

    private Dialog dialog;

    public RegisterNewUsersDialog(@NonNull Context context,String content_str) {
        super(context);
        this.content_str = content_str;
        // Creates a second dialog with its own style; the message is shown in this object's
        // window, which is set up in onCreate.
        dialog = new Dialog(context, R.style.CustomDialog);
    }

    String content_str;
    onDialogClickListener onDialogClickListener;
    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface onDialogClickListener{
        void onClick();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_new_users);

        TextView content = findViewById(R.id.content);
        ImageView close = findViewById(R.id.close);
        // onCreate runs on first show, after the constructor has stored content_str.
        content.setText(StringUtils.isEmptyValue(content_str));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this dialog, then lets the caller go on.
                dismiss();
                // Without a listener, closing only dismisses.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onClick();
                }
            }
        });
    }



}
