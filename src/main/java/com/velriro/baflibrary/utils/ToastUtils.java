/*
 * Shows short toasts: a plain text one on the application context, and a centered one built from a
 * custom layout holding an icon and a message.
 */
package com.velriro.baflibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.R;

/**
 * Toast工具类
 */
public class ToastUtils {
    public static void showNormalMessage(String msg) {
        // Null or empty messages show nothing.
        if (StringUtils.isEmpty(msg)) return;
        // Uses the application context, so no activity is needed.
        Toast mToast = android.widget.Toast.makeText(MAFApplication.getApplication(), "", android.widget.Toast.LENGTH_SHORT);
        mToast.setText(msg);
        mToast.show();
    }


    public static void createToast(Context context, String content, int imgId) {
        // Unlike showNormalMessage, empty content still shows the toast, with blank text beside
        // the image.
        if (StringUtils.isEmpty(content)) {
            content = "";
        }
        // Inflated without a parent. The layout must contain tv_warmdialog and warmImg, and imgId
        // must name an image resource.
        View view = LayoutInflater.from(context).inflate(R.layout.warm_dialog, null);
        TextView text = view.findViewById(R.id.tv_warmdialog);
        ImageView warmimg = view.findViewById(R.id.warmImg);

        text.setText(content);
        warmimg.setImageResource(imgId);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);//设置显示时间
        toast.setView(view);//添加视图文件
        toast.show();
    }

}
