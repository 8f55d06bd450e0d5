/*
 * Shows a full-height popup at the bottom of the anchor's window, with Promotion entries in a
 * vertical RecyclerView and a complete button. The constructor calls init, which inflates the
 * layout, wires the PromotionPopuWindowAdapter and builds the PopupWindow; showPowuWindow then
 * toggles it. Tapping a row passes that row's title and prom_id to OnStaleyRenewItemClickListener
 * and leaves the popup open. The complete button forwards its click to OnStaleyRenewClickListener
 * and closes the popup. Both listeners are checked for null before use, so either may be left
 * unset.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
import android.content.Context;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.shoppingcart.PromotionPopuWindowAdapter;
import com.velriro.pumeido.model.Promotion;
import com.velriro.pumeido.utils.ScreentUtil;

import dream.style.club.com.My;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PromotionBottomPowuWindow implements View.OnClickListener {

    private Context mContext;
    private PopupWindow popupWindow;
    /**
     * Replaced by the constructor's list, which is also the adapter's data, so the row click
     * handler can index it by adapter position.
     */
    List<Promotion> stringList = new ArrayList<>();

    private OnStaleyRenewClickListener OnStaleyRenewClickListener;
    private OnStaleyRenewItemClickListener onStaleyRenewItemClickListener;

    public void setOnStaleyRenewItemClickListener(OnStaleyRenewItemClickListener onStaleyRenewItemClickListener) {
        this.onStaleyRenewItemClickListener = onStaleyRenewItemClickListener;
    }

    public void setOnStaleyRenewClickListener(OnStaleyRenewClickListener listener) {
        this.OnStaleyRenewClickListener = listener;
    }

    /**
     * Anchor whose window the popup is shown in, held weakly.
     */
    private WeakReference<View> viewWeakReference;
    private View drowView;

    /**
     * init runs inside the constructor; the complete button reads the listener when it is tapped.
     */
    public PromotionBottomPowuWindow(Context context, View drowView, List<Promotion> stringList) {
        this.mContext = context;
        this.stringList = stringList;
        this.viewWeakReference = new WeakReference<>(drowView);
        init();
    }


    /**
     * Runs from the constructor and casts the context to Activity for the inflater.
     */
    public void init() {
        View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_promotion_bottom, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        LinearLayout parent = view.findViewById(R.id.parent);
        // Bottom padding is applied only when this check returns true; otherwise the parent keeps
        // the padding from its layout.
        if (My.screen.checkDeviceHasNavigationBar(mContext)){
            parent.setPadding(0,0,0, ScreentUtil.getInstance().getNavigationBarHeight(mContext));

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        TextView mTvConfirm = view.findViewById(R.id.complete);
        mTvConfirm.setOnClickListener(this);
        PromotionPopuWindowAdapter cartadapter = new PromotionPopuWindowAdapter(R.layout.item_popuwindow_promotion, stringList);
        cartadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onStaleyRenewItemClickListener != null) {
                    // The position indexes stringList directly, which works because the adapter
                    // was built on the same list; tapping the third row reports the title and
                    // prom_id of stringList.get(2). The popup stays open, so several rows can be
                    // tapped before complete.
                    onStaleyRenewItemClickListener.OnItemClick(stringList.get(position).getTitle(), stringList.get(position).getProm_id());
                }
            }
        });

        recyclerView.setAdapter(cartadapter);
        // Sized to the real screen height rather than to the content, and created focusable so it
        // takes key events such as back.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // From API 22 on, clipping is turned off so the window may extend beyond the screen
        // bounds.
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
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
     * The complete button's listener: forwards the tap to the caller's listener, then closes.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.complete) {
            // With no listener set, the tap is dropped, but the dismiss below still runs.
            if (OnStaleyRenewClickListener != null) {
                OnStaleyRenewClickListener.onClick(v);
            }
        }


        popupWindow.dismiss();
    }


    /**
     * Redeclares the single method of View.OnClickListener, so any View click handler fits here;
     * it receives the complete button as the view.
     */
    public interface OnStaleyRenewClickListener extends View.OnClickListener {

        @Override
        void onClick(View view);
    }

    /**
     * Receives the tapped row's title and prom_id, in that order.
     */
    public interface OnStaleyRenewItemClickListener {

        void OnItemClick(String discription_string, String promId);
    }

}
