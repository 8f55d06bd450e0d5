/*
 * Shows a full-width bottom popup listing the banks given at construction. init inflates the
 * layout and binds a vertical RecyclerView through BankListPopuWindowAdapter. A row tap forwards
 * the row's value, image URL and content to the registered listener and then closes the popup.
 * showPowuWindow toggles the popup against an anchor view that is held only weakly.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BankListPopuWindowAdapter;
import com.velriro.pumeido.model.BankList;
import com.velriro.pumeido.utils.ScreentUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class BankListBottomPowuWindow {
    private OnItmeClickListener onItmeClickListener;
    private Context mContext;
    private PopupWindow popupWindow;
    private WeakReference<View> viewWeakReference;
    private View drowView;
    List<BankList.ListBean> list;

    public void setOnItmeClickListener(OnItmeClickListener onItmeClickListener) {
        this.onItmeClickListener = onItmeClickListener;
    }

    /**
     * The context is cast to Activity in init, so it must be one. The anchor view sits behind a
     * WeakReference and is read only when showing.
     */
    public BankListBottomPowuWindow(Context context, View view, List<BankList.ListBean> list) {
        this.mContext = context;
        this.list = list;
        viewWeakReference = new WeakReference<>(view);
        init();
    }

    public void init() {
        // 初始化弹窗
        final View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_bank_list, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayout parent = (LinearLayout) view.findViewById(R.id.parent);
        // Bottom padding equals the navigation bar height, so the last rows sit above it.
        parent.setPadding(0, 0, 0, getNavigationBarHeight());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        BankListPopuWindowAdapter adapter = new BankListPopuWindowAdapter(R.layout.item_popuwindow_banklist, list);
        adapter.setOnItmeClickListener(new BankListPopuWindowAdapter.OnItmeClickListener() {
            @Override
            public void Onclick(String value, String imgUrl, String content) {
                // The listener is called with no null check, so setOnItmeClickListener must run
                // before any row can be tapped. The popup closes after the callback returns.
                onItmeClickListener.onClick(value, imgUrl, content);
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        // 设置PopupWindow的弹出和消失效果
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
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }

    /**
     * Hides the popup if it is showing; otherwise shows it at the bottom against the weakly held
     * anchor.
     */
    public void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // 设置显示在指定视图的底部
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Looks up the platform dimension status_bar_height by name and returns its size in pixels.
     */
    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Same lookup for navigation_bar_height; its value is the bottom padding set in init.
     */
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    // 接口回调设置监听器
    public interface OnItmeClickListener {
        /**
         * Receives the three strings the adapter reports for the tapped bank.
         */
        void onClick(String value, String imgUrl, String content);
    }
}
