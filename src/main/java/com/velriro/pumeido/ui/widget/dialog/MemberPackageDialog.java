/*
 * Tells the user that something has been issued to their account, with the title built from
 * titleString and the message from content_str. A text button reports through
 * OnShareProductListener, and a close icon dismisses the dialog.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velriro.pumeido.R;

public class MemberPackageDialog extends Dialog {
    private Dialog dialog;
    String titleString;
    String content_str;

    /**
     * The content comes before the title in the arguments, the same order DataDubmitteDialog uses.
     */
    public MemberPackageDialog(@NonNull Context context, String content_str,String titleString) {
        super(context);
        this.titleString=titleString;
        this.content_str=content_str;
        dialog = new Dialog(context, R.style.CustomDialog);
    }

    OnShareProductListener onShareProductListener;

    public void setOnShareProductListener(OnShareProductListener onShareProductListener) {

        this.onShareProductListener = onShareProductListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_package);
        TextView title = findViewById(R.id.title);
        TextView qukankan = findViewById(R.id.qukankan);
        TextView centont = findViewById(R.id.centont);
        ImageView close = findViewById(R.id.close);
        // For a titleString of "X" the title reads "尊敬的X", and the message puts content_str before
        // "已发放到您账户".
        title.setText(String.format("尊敬的%s", titleString));
        centont.setText(String.format("%s已发放到您账户", content_str));

        qukankan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnShareProductListener must
                // be called before this is tapped; the tap does not close the dialog.
                onShareProductListener.onPrivacyClick();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnShareProductListener {
        void onPrivacyClick();
    }
}
