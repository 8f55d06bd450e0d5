/*
 * Shows a full-height popup at the bottom of the anchor's window, lists ExchangeList entries in a
 * vertical RecyclerView, and reports the chosen entry when the complete button is tapped. The
 * constructor calls init, which inflates the layout, preselects the first entry, wires the
 * ExchangePopuWindowAdapter and builds the PopupWindow; showPowuWindow then toggles it. The
 * adapter's Choice callback and onClick share exchange_Id and name_String: Choice overwrites them
 * and rewrites each entry's is_selected flag, and onClick passes the last stored pair to
 * ExchangeClickListener.Checked. The entries are the caller's own objects, so their flags change
 * in place.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.shoppingcart.ExchangePopuWindowAdapter;
import com.velriro.pumeido.model.ExchangeList;
import com.velriro.pumeido.utils.ScreentUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ExchangeBottomPowuWindow implements View.OnClickListener {

    private Context mContext;
    private PopupWindow popupWindow;
    /**
     * Replaced by the constructor's list, which the adapter is also given, so flag changes here
     * show up in the adapter's rows.
     */
    List<ExchangeList> stringList = new ArrayList<>();

    ExchangeClickListener exchangeClickListener;
    /**
     * Id and name of the current choice; init sets them from the first entry and each Choice
     * callback overwrites them.
     */
    String exchange_Id;
    String name_String;

    /**
     * Must be set before the complete button is tapped, because onClick calls this listener
     * without a null check.
     */
    public void setExchangeClickListener(ExchangeClickListener exchangeClickListener) {
        this.exchangeClickListener = exchangeClickListener;
    }

    /**
     * Anchor whose window the popup is shown in; it is held weakly, so this popup does not by
     * itself keep the anchor view alive.
     */
    private WeakReference<View> viewWeakReference;
    private View drowView;

    public ExchangeBottomPowuWindow(Context context, View drowView, List<ExchangeList> stringList) {
        this.mContext = context;
        this.stringList = stringList;
        this.viewWeakReference = new WeakReference<>(drowView);
        init();
    }


    /**
     * Builds the whole popup once from the constructor. The context must be an Activity, since it
     * is cast for the inflater and the bar height, and the list must hold at least one entry.
     */
    public void init() {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_coupon_bottom, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayout parent = view.findViewById(R.id.parent);
        // Pads the bottom of the content by ScreentUtil's virtual bar height for this Activity,
        // which lifts the list and the button by that amount.
        parent.setPadding(0,0,0, ScreentUtil.getInstance().getVirtualBarHeight((Activity)mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        TextView mTvConfirm = view.findViewById(R.id.complete);
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(this);
        // Preselects the first entry, so an empty list throws here.
        stringList.get(0).setIs_selected(1);
        // Because the stored pair matches the preselected entry, tapping complete without choosing
        // anything reports the first entry.
        exchange_Id = stringList.get(0).getExchange_id();
        name_String = stringList.get(0).getName();
        ExchangePopuWindowAdapter cartadapter=new ExchangePopuWindowAdapter(R.layout.item_popuwindow_exchange,stringList);
        // Sized to the real screen height rather than to the content, and created focusable so it
        // takes key events such as back.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // From API 22 on, clipping is turned off so the window may extend beyond the screen
        // bounds, which a window of the full real height can need.
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }

        cartadapter.setItemCheckedListener(new ExchangePopuWindowAdapter.ItemCheckedListener() {
            @Override
            public void Choice(String exchange_Id, String name_String) {
                ExchangeBottomPowuWindow.this.exchange_Id = exchange_Id;
                ExchangeBottomPowuWindow.this.name_String = name_String;

                // Rewrites every flag so the matching id gets 1 and all others 0. For example, ids
                // A, B, C with Choice("B", ...) give 0, 1, 0. Entries that share an id are all
                // flagged, and a null id clears every flag.
                for (int i = 0; i < stringList.size(); i++) {

                    ExchangeList exchangeList = stringList.get(i);
                    String isChoice = exchangeList.getExchange_id();
                    if (exchange_Id != null && exchange_Id.equals(isChoice)) {
                        exchangeList.setIs_selected(1);
                    }else {
                        exchangeList.setIs_selected(0);
                    }
                }
            }
        });
        recyclerView.setAdapter(cartadapter);
        // Runs only for touches that no child view consumes, and each such touch dismisses the
        // popup; returning false leaves the event unconsumed.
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
     * Only the complete button is registered here. It hands the stored id and name to the
     * listener, and then the popup is dismissed.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.complete) {
            exchangeClickListener.Checked(exchange_Id,name_String);
            popupWindow.dismiss();
        }

        popupWindow.dismiss();
    }

    public interface ExchangeClickListener{
        void Checked(String exchange_Id,String name_String);
    }

    /**
     * Looks up the platform dimension status_bar_height by name and returns it in pixels. If the
     * name does not resolve, the id is 0 and getDimensionPixelSize throws
     * Resources.NotFoundException.
     */
    protected int getStatusBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * Same lookup as getStatusBarHeight, but for the platform dimension navigation_bar_height.
     */
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }
}
