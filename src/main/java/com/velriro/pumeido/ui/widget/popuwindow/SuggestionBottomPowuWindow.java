/*
 * Shows a full-height bottom sheet that lists Feedback items in a RecyclerView and reports the
 * picked item to a listener. The constructor builds everything through init, so showPowuWindow can
 * be called at once and toggles the sheet at the bottom over the given anchor view. A tap on an
 * item's child view passes the adapter's two strings to the listener and closes the sheet.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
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
import com.velriro.pumeido.adapter.personalcenter.SuggestionPopuAdapter;
import com.velriro.pumeido.model.Feedback;
import com.velriro.pumeido.utils.ScreentUtil;

import dream.style.club.com.My;

import java.util.List;

public class SuggestionBottomPowuWindow {
    private View drowView;
    private PopupWindow popupWindow;
    private Activity mContext;
    private SuggestionPopuAdapter adapter;
    private List<Feedback> feedback;


    /**
     * @param mContext 上下文
     */
    public SuggestionBottomPowuWindow(Activity mContext, View view, List<Feedback> feedback) {
        this.mContext = mContext;
        drowView = view;
        this.feedback = feedback;
        init();
    }

    /**
     * Callback set through setOnItemOnClichListener; it is invoked with no null check, so it must
     * be set before the user can tap an item.
     */
    private ItemOnClichClicked itemOnClichClicked;

    public interface ItemOnClichClicked {
        void Cliched(String id, String content);
    }

    public void setOnItemOnClichListener(ItemOnClichClicked mItemOnClichClicked) {
        itemOnClichClicked = mItemOnClichClicked;
    }

    private void init() {

        View view = mContext.getLayoutInflater().inflate(R.layout.popuwindow_suggestion_bottom, null, false);

        LinearLayout parent = view.findViewById(R.id.parent);

        // Bottom padding equal to the navigation bar height, when the device has one, keeps the
        // list above that bar.
        if (My.screen.checkDeviceHasNavigationBar(mContext)) {
            parent.setPadding(0, 0, 0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));
        }

        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // From API 22 on, clipping is turned off so the window can span the full real height.
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        // Touches that no child consumes reach the root and close the sheet; returning false
        // leaves them unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        // Rows come from the list passed to the constructor, drawn with the item_suggestion
        // layout.
        adapter = new SuggestionPopuAdapter(R.layout.item_suggestion, feedback);
        adapter.setOnChildItemClickListener(new SuggestionPopuAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String content, String position) {
                // Passes the adapter's two strings on unchanged and in the same order, then closes
                // the sheet.
                itemOnClichClicked.Cliched(content, position);
                popupWindow.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }

    /**
     * 已显示时关闭，否则在底部显示
     */
    public void showPowuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(drowView, Gravity.BOTTOM, 0, 0);
        }
    }

}
