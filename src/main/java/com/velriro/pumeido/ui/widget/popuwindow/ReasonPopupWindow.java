/*
 * Shows a full-height popup of reason strings at the bottom of the anchor's window and passes the
 * tapped reason to an OnItmeClickListener before closing. A close button, or a touch that no child
 * consumes, closes it without a choice. Although the class extends PopupWindow, init builds a
 * separate PopupWindow in the popupWindow field, and all showing and dismissing goes through that
 * field. showPowuWindow toggles that window.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.ReasonAdapter;
import com.velriro.pumeido.utils.ScreentUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 选择理由的popup
 */
public class ReasonPopupWindow extends PopupWindow {
    private Context mContext;
    /**
     * The window that is actually shown; init creates it before any handler can run, and every
     * handler dismisses through it.
     */
    private PopupWindow popupWindow;
    private OnItmeClickListener onItmeClickListener;
    private List<String> list;

    private WeakReference<View> viewWeakReference;

    /**
     * Must be set before a reason is tapped, since the item handler calls it without a null check.
     */
    public void setOnClickListener(OnItmeClickListener onItmeClickListener){
        this.onItmeClickListener = onItmeClickListener;
    }

    public ReasonPopupWindow(Context context, View drowView, List<String> list) {
        this.list = list;
        this.mContext = context;
        this.viewWeakReference = new WeakReference<>(drowView);
        init();
    }


    /**
     * Runs from the constructor. The context must be an Activity for the inflater cast, and the
     * list is handed to ReasonAdapter as given.
     */
    public void init() {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_reason, null, false);
        // Sized to the real screen height and focusable, so it takes key events such as back.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);

        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        TextView close = view.findViewById(R.id.close);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        ReasonAdapter reasonAdapter=new ReasonAdapter(R.layout.popuwindow_reason_itme,list);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        reasonAdapter.setOnChildItemClickListener(new ReasonAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String reason) {
                // The listener runs before the dismiss, so while it runs the popup is still
                // showing.
                onItmeClickListener.ItmeClick(reason);
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(reasonAdapter);
        // From API 22 on, clipping is turned off so the window may extend beyond the screen
        // bounds.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        // Runs only for touches that no child view consumes, such as a touch on the root outside
        // the list, and each such touch dismisses the popup; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //如果点击了popupwindow的外部，popupwindow也会消息
                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }

    /**
     * Shows the popup at the bottom of the anchor's window when it is hidden, and dismisses it
     * when it is showing.
     */
    public void showPowuWindow() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow.showAtLocation(viewWeakReference.get(), Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.dismiss();
        }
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

    /**
     * Same lookup as getStatusBarHeight, but for the platform dimension navigation_bar_height.
     */
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Receives the reason string exactly as the adapter reports it for the tapped row.
     */
    public interface OnItmeClickListener{
        void ItmeClick(String reason);
    }
}
