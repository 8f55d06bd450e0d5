/*
 * Shows a title, a message and one confirm button. The strings are passed to the constructor and
 * copied into the views in onCreate. Tapping confirm only calls the OnClickBottomListener, which
 * decides what happens next.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velriro.pumeido.R;

public class DataDubmitteDialog extends Dialog {
    private OnClickBottomListener mLister;
    private Dialog dialog;
    String title_str;
    String content_str;
    /**
     * The content comes before the title in the arguments.
     */
    public DataDubmitteDialog(@NonNull Context context, String content_str, String title_str) {
        super(context);
        this.title_str=title_str;
        this.content_str=content_str;
        dialog = new Dialog(context, R.style.CustomDialog);
    }
//销毁点击事件
    public void setOnClickBottomListener( OnClickBottomListener mLister) {
        this.mLister= mLister;
    }
    /**
     * Runs once, on the first show, so the title and content text are fixed from then on.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_data_submitted);//引入自定义好的布局
        //实现接口，监听点击事件
       TextView title=(TextView)findViewById(R.id.title);
        TextView contont=(TextView)findViewById(R.id.content);
        contont.setText(content_str);
        title.setText(title_str);
        TextView determint=(TextView)findViewById(R.id.determine);
        determint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnClickBottomListener must be
                // called before the first tap; the dialog does not close itself.
                mLister.onPositiveClick();//此处由上下文传进来的接口来处理，是页面销毁还是不做任何操作
            }
        });
    }
    //提供一个接口供调用者实现监听点击事件
    public interface OnClickBottomListener {
         void onPositiveClick();
    }

}
