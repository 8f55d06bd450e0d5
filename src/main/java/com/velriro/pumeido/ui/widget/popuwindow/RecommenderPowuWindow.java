/*
 * Builds a bottom popup, as tall as the real screen, about the user's referrer: in one mode it
 * shows the given referrer ID, in the other it offers to bind one. The constructor inflates the
 * layout, wires the three buttons and creates the PopupWindow, so showPowuWindow can be called
 * straight after construction and toggles the window open or closed. Clicks close the window and
 * forward to the OndataClickListener, which must be set before any bind or complete click because
 * onClick calls it unchecked.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;

public class RecommenderPowuWindow implements View.OnClickListener {


    OndataClickListener ondataClickListener;
    private Context mContext;
    /**
     * Anchor for showAtLocation, held weakly so the popup does not keep it alive.
     */
    private WeakReference<View> viewWeakReference;
    private View drowView;
    private PopupWindow popupWindow;
    String content;
    /**
     * True means a referrer exists: the ID text is shown and complete calls confirmClick. False
     * shows the no_one block and complete calls bindingClick.
     */
    boolean type;


    public void setOnDataClickListener(OndataClickListener ondataClickListener) {
        this.ondataClickListener = ondataClickListener;
    }

    public RecommenderPowuWindow(Context mContext, View view, String content, boolean type) {
        this.mContext = mContext;
        this.content = content;
        this.type = type;
        viewWeakReference = new WeakReference<>(view);
        init();
    }

    public void init() {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_recommender_bottom, null, false);

        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.parent);
        // 如有导航栏，重新设置布局
        if (My.screen.checkDeviceHasNavigationBar(mContext)) {

            // The window spans the real screen height and is unclipped, so bottom padding of the
            // navigation bar's height keeps the buttons above that bar.
            linearLayout.setPadding(0, 0, 0, getNavigationBarHeight());
        }


        TextView tvBinding = (TextView) view.findViewById(R.id.binding);
        TextView tvContent = (TextView) view.findViewById(R.id.recommender_id);
        // Both sections start hidden so that the branch below makes exactly one of them visible.
        tvContent.setVisibility(View.GONE);
        LinearLayout noOne = (LinearLayout) view.findViewById(R.id.no_one);
        noOne.setVisibility(View.GONE);


        if (type) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText("推荐人商城ID："+ (content));
        } else {
            noOne.setVisibility(View.VISIBLE);
            tvBinding.setText("去绑定推荐人");
        }

        TextView tvCancel = (TextView) view.findViewById(R.id.cancel);
        TextView tvComplete = (TextView) view.findViewById(R.id.complete);
        tvComplete.setOnClickListener(this);
        tvBinding.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        int h = ScreentUtil.getInstance().getRealHeight(mContext);

        // Focusable is true, so the popup takes touch and key events while open.
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, h, true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (android.os.Build.VERSION.SDK_INT > 21) {//设置遮罩透明，可以盖住导航栏
            popupWindow.setClippingEnabled(false);
        }

        // Fires for touches on the root that no child consumed, and closes the window; returning
        // false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });


        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));


    }

    public void showPowuWindow() {
        // Calling this while the window is open closes it instead of showing it again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
    }

    public interface OndataClickListener {
        void confirmClick();

        void bindingClick();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.binding:
                popupWindow.dismiss();
                ondataClickListener.bindingClick();
                break;
            case R.id.cancel:
                popupWindow.dismiss();
                break;
            case R.id.complete:
                // Complete means confirm only when a referrer exists; otherwise it leads to
                // binding.
                if (type) {
                    ondataClickListener.confirmClick();
                } else {
                    ondataClickListener.bindingClick();
                }
                popupWindow.dismiss();
                break;
        }
    }


    /**
     * 获取状态栏高度
     */
    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        // Looks up the system dimension by name in the android package; getIdentifier returns 0 if
        // none exists, and getDimensionPixelSize then throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 得到底部导航栏高度
     */
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        // Same lookup as the status bar height, for the bottom navigation bar, in pixels.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}
