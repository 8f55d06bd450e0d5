/*
 * Shows a full-height bottom sheet with a vertical list of strings drawn by
 * TetlenPopuWindowAdapter. The constructor stores the list and a weak reference to the anchor
 * view, then calls init, which builds the list, the bottom padding and the PopupWindow.
 * showPowuWindow toggles the sheet. The adapter field is public, so other code can reach the same
 * adapter the list uses. Two helpers read system bar heights from platform dimension resources.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.shoppingcart.TetlenPopuWindowAdapter;
import com.velriro.pumeido.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TitleBottomPowuWindow {
    private PopupWindow popupWindow;
    private Context mContext;
    /**
     * Empty only until the constructor replaces it with the caller's list, which the adapter then
     * displays.
     */
    List<String> stringList = new ArrayList<>();
    public TetlenPopuWindowAdapter adapter;
    /**
     * Held weakly so the sheet does not keep the anchor alive; it is read only when the sheet is
     * shown.
     */
    private WeakReference<View> viewWeakReference;

    /**
     * @param mContext 上下文
     * @param view     弹窗显示时依附的视图
     */
    public TitleBottomPowuWindow(Context mContext, View view, List<String> stringList) {
        this.mContext = mContext;
        this.stringList = stringList;
        viewWeakReference = new WeakReference<>(view);
        init();
    }

    public void setstate() {

    }

    public void init() {
        View inflate = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_title_bottom, null, false);
        RecyclerView recyclerview = inflate.findViewById(R.id.recyclerview);
        LinearLayout parent = inflate.findViewById(R.id.parent);

        // Padding by the navigation bar height, when the bar exists, keeps the last rows above it.
        if (My.screen.checkDeviceHasNavigationBar(mContext)) {
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }

        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(mContext);
        linearlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearlayoutmanager);
        adapter = new TetlenPopuWindowAdapter(R.layout.item_popuwindow_tetle, stringList);
        recyclerview.setAdapter(adapter);


        popupWindow = new PopupWindow(inflate,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // Above API 21, clipping is turned off so the window can span the full real height.
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        // Touches that no row consumes reach the root and close the sheet; returning false leaves
        // them unconsumed.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (inflate != null && inflate.isShown()) {
                    popupWindow.dismiss();
                }

                return false;
            }
        });

        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));

    }

    /**
     * 已显示时关闭，否则在底部显示
     */
    public void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }


    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        // Looks the platform dimension up by name in the android package; if the name is not
        // found, resourceId is 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        // Same lookup as getStatusBarHeight for the navigation bar, with the same exception when
        // the name is not found.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }


}
