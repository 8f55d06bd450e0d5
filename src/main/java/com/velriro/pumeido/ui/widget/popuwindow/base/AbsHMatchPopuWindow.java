/*
 * Wraps a PopupWindow that fills the screen and slides up from the bottom of an activity's window.
 * Subclasses supply the activity, the dismiss callback and whether a touch on blank space closes
 * it. initAbsPopuWindow creates the shared popupWindow field, so it must run before showPowuWindow
 * or getPopupWindow return anything usable.
 */
package com.velriro.pumeido.ui.widget.popuwindow.base;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.velriro.pumeido.R;

import java.lang.ref.WeakReference;

public abstract class AbsHMatchPopuWindow {

    private PopupWindow popupWindow;

    public void initAbsPopuWindow(View view){
        // Both dimensions are MATCH_PARENT and focusable is true, so the popup covers the window
        // and takes key and touch focus.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        //设置出现动画
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            // Above Lollipop, clipping is turned off so the full-screen content may extend past
            // the screen bounds.
            popupWindow.setClippingEnabled(false);
        }
        //初始化监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                OnPopuWindowDissListener();
            }
        });
        if (isClickEmptyPlaceClose()) {
            //设置点击空白区域消失
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The listener sits on the root content view, so it fires only for touches
                    // that no child view consumed. Returning false leaves the event to the view's
                    // own handling.
                    if(view != null && view.isShown()) {
                        popupWindow.dismiss();
                    }

                    return false;
                }
            });
        }
        // The activity comes from the subclass's weak reference, so it must still be alive when
        // this runs.
        Drawable drawable = getActivityWeakReference().get().getResources().getDrawable(R.drawable.dra_gray_6600000);
        popupWindow.setBackgroundDrawable(drawable);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showPowuWindow() {
        if (!popupWindow.isShowing()) {
            // The popup is anchored to the bottom of the activity's decor view with no offset, and
            // the isShowing guard turns repeat calls into no-ops.
            popupWindow.showAtLocation(getActivityWeakReference().get().getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
        }
    }

    public abstract void init();

    public abstract void OnPopuWindowDissListener();

    public abstract boolean isClickEmptyPlaceClose();

    public abstract WeakReference<Activity> getActivityWeakReference();
}
