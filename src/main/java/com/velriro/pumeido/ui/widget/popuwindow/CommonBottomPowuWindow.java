/*
 * Shows a full-width bottom sheet with one text row per CommonBottomBean, plus a cancel row. init
 * inflates a row for each bean, tags it with the bean's position and routes every click to
 * onClick. onClick reports that tag, or -1 for cancel, to the listener and then closes the popup.
 * showPowuWindow toggles the popup at the bottom against the anchor view.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.model.CommonBottomBean;
import com.velriro.pumeido.utils.ScreentUtil;

import java.util.List;

/**
 * 通用底部弹窗
 */

public class CommonBottomPowuWindow implements View.OnClickListener {
    private PopupWindow popupWindow;
    private Activity mContext;
    private View drowView;
    private TextView cancleTextView;
    private OnStaleyRenewItemClickListener onStaleyRenewItemClickListener;
    private List<CommonBottomBean> bottomBeanList;

    public void setOnStaleyRenewItemClickListener(OnStaleyRenewItemClickListener onStaleyRenewItemClickListener) {
        this.onStaleyRenewItemClickListener = onStaleyRenewItemClickListener;
    }

    /**
     * The bean list is read once, in init; later changes to it do not add or remove rows.
     */
    public CommonBottomPowuWindow(Activity context, View drowView, List<CommonBottomBean> bottomBeanList) {
        this.mContext = context;
        this.drowView = drowView;
        this.bottomBeanList = bottomBeanList;
        init();
    }

    private void init() {
        // 初始化弹窗 这个对象
        View view = mContext.getLayoutInflater().inflate(R.layout.popuwindow_common_bottom, null, false);
        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_popuwindow_common_bottom);
        //设置子Item
        for (int i = 0; i < bottomBeanList.size(); i++) {
            CommonBottomBean bean = bottomBeanList.get(i);
            View itemView = mContext.getLayoutInflater().inflate(R.layout.view_popuwindow_item_staley, ll_parent, false);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_view_popuwindow_item_staley);
            textView.setText(bean.getName());
            textView.setTag(bean.getPostion());
            textView.setOnClickListener(this);
            ll_parent.addView(itemView);
        }
        cancleTextView = (TextView) view.findViewById(R.id.tv_popuwindow_staley_renew_cancle);
        cancleTextView.setOnClickListener(this);
        // Raises the cancel row by the height ScreentUtil.getVirtualBarHeight returns.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cancleTextView.getLayoutParams();
        layoutParams.bottomMargin = ScreentUtil.getInstance().getVirtualBarHeight(mContext);
        cancleTextView.setLayoutParams(layoutParams);
        //注意：PopupWindow的width和height既可以设置成具体的值，也可以设置成系统提供好的两个值：
        //     ViewGroup.LayoutParams.WRAP_CONTENT和ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        //设置PopupWindow的弹出和消失效果
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);//设置为false，可以盖住状态栏
        }
        // A touch delivered to the root view's own listener closes the popup; returning false
        // leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }

    /**
     * Hides the popup if it is showing; otherwise shows it at the bottom against drowView.
     */
    public void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            //设置显示在指定视图的底部
            popupWindow.showAtLocation(drowView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the shared view ids. The cancel row reports -1, and an item row reports
        // the integer unboxed from its tag; a bean whose getPostion is 2 reports 2. With no
        // listener set, a click only dismisses.
        switch (v.getId()) {
            case R.id.tv_popuwindow_staley_renew_cancle:
                if (onStaleyRenewItemClickListener != null) {
                    onStaleyRenewItemClickListener.OnItemClick(-1);
                }
                break;
            case R.id.tv_view_popuwindow_item_staley:
                if (onStaleyRenewItemClickListener != null) {
                    onStaleyRenewItemClickListener.OnItemClick((int) v.getTag());
                }
                break;
        }
        // Dismissal follows every click, cancel included, whether or not a listener is set.
        popupWindow.dismiss();
    }

    /**
     * 点击回调
     */
    public interface OnStaleyRenewItemClickListener {
        //参数为-1代表点击的为取消
        void OnItemClick(int postion);
    }
}
