/*
 * Shows a centered, full-screen consent popup for a golden card application, with agree and
 * disagree buttons that report the answer as an int to OnShareProductListener and then close it.
 * The constructor calls init, which inflates the layout, adjusts bottom padding and margin for the
 * system bars, and builds the PopupWindow. After that, setTvTitel and setmTvContent may replace
 * the texts, and showPowuWindow shows the popup in the anchor's window.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.velriro.baflibrary.utils.DensityUtil;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;

/**
 * 金卡申请
 */
public class GoldenCardApplyPopuWindow implements View.OnClickListener {

    private Context mContext;
    private TextView tvTitel;
    private TextView tvContent;
    private TextView tvAgree;
    private TextView tvDisAgree;

    private PopupWindow popupWindow;
    /**
     * Receives 1 for agree and 2 for disagree. It is called without a null check, so it must be
     * set before either button is tapped.
     */
    private OnShareProductListener onShareProductListenerWeakReference;
    private NestedScrollView parent;

    public GoldenCardApplyPopuWindow(Context context, View drowView) {
        this.mContext = context;
        this.viewWeakReference = new WeakReference<>(drowView);
        init();
    }

    /**
     * Anchor whose window the popup is shown in, held weakly.
     */
    private WeakReference<View> viewWeakReference;

    public void setOnShareProductListener(OnShareProductListener onShareProductListenerWeakReference) {
        this.onShareProductListenerWeakReference = onShareProductListenerWeakReference;
    }

    /**
     * Runs from the constructor, so the context must be an Activity; it is cast both for the
     * inflater and for the status bar height.
     */
    private void init() {
        View inflate = ((Activity) mContext).getLayoutInflater().inflate(R.layout.pupowindow_goldencardapply, null, false);

        parent = inflate.findViewById(R.id.parent);
        // Bottom padding is applied only when this check returns true; otherwise the parent keeps
        // the padding from its layout.
        if (My.screen.checkDeviceHasNavigationBar(mContext)){
            parent.setPadding(0,0,0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));

        }

        tvTitel = inflate.findViewById(R.id.tv_titel);
        tvContent = inflate.findViewById(R.id.tv_content);
        tvAgree = inflate.findViewById(R.id.tv_agree);
        tvDisAgree = inflate.findViewById(R.id.tv_disagree);
        // Matches the parent in both dimensions and is focusable, so it takes key events such as
        // back.
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (android.os.Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        LinearLayout llGolad = inflate.findViewById(R.id.ll_golad);
        //因为popu的父布局设置了沉浸式所以底部边距需要改动

        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) llGolad.getLayoutParams();
        // The margin is the status bar height plus 15dp converted to pixels. For example, a 72px
        // status bar at density 3 gives 72 + 45 = 117px. The cast requires the parent of ll_golad
        // to be a FrameLayout.
        layoutParams1.bottomMargin = ScreentUtil.getInstance().getStatusBarHeight((Activity) mContext) + (int) DensityUtil.getInstance().dip2px(15);
        llGolad.setLayoutParams(layoutParams1);
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_B3000000));
        tvAgree.setOnClickListener(this);
        tvDisAgree.setOnClickListener(this);

    }

    /**
     * Replaces the title only with a value that StringUtils.isEmpty does not judge empty;
     * otherwise the text from the layout or an earlier call stays.
     */
    public void setTvTitel(String tvTitel) {
        if (this.tvTitel != null) {
            if (!StringUtils.isEmpty(tvTitel)) {
                this.tvTitel.setText(tvTitel);
            }
        }
    }

    /**
     * Same rule as setTvTitel, applied to the content text.
     */
    public void setmTvContent(String mTvContent) {
        if (this.tvContent != null) {
            if (!StringUtils.isEmpty(mTvContent)) {
                this.tvContent.setText(mTvContent);
            }
        }
    }

    /**
     * Does nothing when the popup is already showing; this method never dismisses it.
     */
    public void showPowuWindow() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.CENTER, 0, 0);
        }
    }


    @Override
    public void onClick(View v) {
        // Each button sends its code and then dismisses; clicks from any other view fall through
        // without effect.
        switch (v.getId()) {//同意
            case R.id.tv_agree:
                onShareProductListenerWeakReference.onShareClickItem(1);
                popupWindow.dismiss();
        return;
            case R.id.tv_disagree://不同意
                onShareProductListenerWeakReference.onShareClickItem(2);
                popupWindow.dismiss();
        return;
        }

    }


    public interface OnShareProductListener {
        void onShareClickItem(int action);
    }

    /**
     * Looks up the platform dimension status_bar_height by name and returns it in pixels. An
     * unresolved name gives id 0, and getDimensionPixelSize then throws
     * Resources.NotFoundException.
     */
    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

}
