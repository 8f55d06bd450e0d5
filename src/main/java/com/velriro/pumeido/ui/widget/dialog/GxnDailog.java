/*
 * Tells the user that a task is complete and offers a way to the task screen. The text comes from
 * the bean set by updateData and is read only once, in onCreate, so updateData must be called
 * before the first show(). Neither the back key nor an outside touch closes the dialog; only its
 * two controls do.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velriro.pumeido.R;
import com.velriro.pumeido.model.GxnBean;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity1;

/**
 * 贡献娜任务完成提示框
 */

public class GxnDailog extends Dialog {
    private final MainActivity context;
    private TextView tvContent;
    private ImageView iv_goto_gxn;
    private TextView iv_close;
    private GxnBean.ListBean data;

    public GxnDailog(@NonNull MainActivity context) {
        super(context, R.style.CommonDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pupowindow_gxn);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_content);
        iv_goto_gxn = findViewById(R.id.iv_goto_gxn);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_goto_gxn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog first, then opens MyTaskActivity1 through MainActivity's
                // class-based startActivity with an empty Bundle.
                dismiss();
                Bundle bundle =new Bundle();
                context.startActivity(MyTaskActivity1.class,bundle);

            }
        });
        // Without data, the layout's own text stays in place; with data, the text becomes the note
        // title followed by the completion line.
        if (data != null) {
            String title = data.getNote_data().getTitle();
            tvContent.setText(title + "完成啦！\n请前往领取奖励");
        }
    }

    public void updateData(GxnBean.ListBean data) {
        this.data = data;
    }
}
