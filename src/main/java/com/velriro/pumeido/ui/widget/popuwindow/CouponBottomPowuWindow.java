/*
 * Shows a bottom popup listing coupons and reports the chosen coupon id to a listener.
 * pop_position sets the mode: 0 uses CouponPopuWindowAdapter, hides the complete button and
 * reports each selection as soon as it is made. Any other value uses CouponPopuWindowAdapter2,
 * shows the complete button and reports only when that button is tapped. Both modes keep the
 * is_selected flags in the shared coupon list in step with the Coupon_id field.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.shoppingcart.CouponPopuWindowAdapter;
import com.velriro.pumeido.adapter.shoppingcart.CouponPopuWindowAdapter2;
import com.velriro.pumeido.model.Coupon;
import com.velriro.pumeido.utils.ScreentUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CouponBottomPowuWindow {
    private Context mContext;
    private PopupWindow popupWindow;
    private WeakReference<View> viewWeakReference;
    private View drowView;
    List<Coupon> stringList = new ArrayList<>();
    public CouponPopuWindowAdapter adapter;
    public CouponPopuWindowAdapter2 adapter2;
    private OnStaleyRenewClickListener OnStaleyRenewClickListener;
    /**
     * Id selected most recently. It starts empty, is first set from the list in init, then changes
     * with each adapter selection.
     */
    String Coupon_id = "";
    String Cat_name = "";
    private int pop_position;

    public void setOnStaleyRenewClickListener(OnStaleyRenewClickListener onStaleyRenewClickListener) {
        this.OnStaleyRenewClickListener = onStaleyRenewClickListener;
    }

    /**
     * Keeps dataList itself, not a copy, so the caller sees the is_selected flags change as the
     * user picks. The context is cast to Activity in init.
     */
    public CouponBottomPowuWindow(Context context, final View view, List<Coupon> dataList, int pop_position) {
        this.mContext = context;
        this.stringList = dataList;
        this.pop_position = pop_position;
        viewWeakReference = new WeakReference<>(view);
        init();
    }

    public void init() {
        // 初始化弹窗
        final View view = ((Activity) mContext).getLayoutInflater().inflate(R.layout.popuwindow_coupon_bottom, null, false);
        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_popuwindow_common_bottom_parent);
        final RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        TextView complete = (TextView) view.findViewById(R.id.complete);
        // 初始化选择的优惠券id: the coupon shown ticked
        for (Coupon coupon : stringList) {
            if (coupon.getIs_selected() == 1) {
                Coupon_id = coupon.getCoupon_id();
            }
        }
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called with no null check, so setOnStaleyRenewClickListener must
                // be called before the popup is shown.
                OnStaleyRenewClickListener.onClick(Coupon_id);
                popupWindow.dismiss();
            }
        });
        // 优惠券列表适配器
        if (pop_position == 0) { //优惠券列表
            adapter = new CouponPopuWindowAdapter(R.layout.item_popuwindow_coupon, stringList, pop_position);
            complete.setVisibility(View.GONE);
            adapter.setOnReceiveOnClickListener(new CouponPopuWindowAdapter.ReceiveOnClickListener() {
                @Override
                public void receive(String coupon_id) {
                    // Marks each coupon whose id equals the tapped one as selected and clears the
                    // rest; tapping id 7 among ids 3, 7, 9 leaves flags 0, 1, 0.
                    Coupon_id = coupon_id;
                    for (int i = 0; i < stringList.size(); i++) {
                        Coupon coupon = stringList.get(i);
                        if (coupon_id.equals(coupon.getCoupon_id())) {
                            coupon.setIs_selected(1);
                        } else {
                            coupon.setIs_selected(0);
                        }
                    }
                    // Skips the refresh while the RecyclerView is in a layout pass, where
                    // RecyclerView rejects change notifications. The flags are already updated for
                    // the next bind.
                    if (!recyclerview.isComputingLayout()) {
                        adapter.notifyDataSetChanged();
                    }
                    // This branch only runs when pop_position is 0, so every tap reports the new
                    // id at once.
                    if (pop_position == 0) {
                        OnStaleyRenewClickListener.onClick(Coupon_id);
                    }
                }
            });
            recyclerview.setAdapter(adapter);
        } else {  //订单列表优惠券
            adapter2 = new CouponPopuWindowAdapter2(R.layout.item_popuwindow_coupon_fillorder, stringList, pop_position);
            complete.setVisibility(View.VISIBLE);
            adapter2.setOnReceiveOnClickListener(new CouponPopuWindowAdapter2.ReceiveOnClickListener() {
                @Override
                public void receive(String coupon_id) {
                    // Same selection update as the first branch; here the id is only held until
                    // complete is tapped.
                    Coupon_id = coupon_id;
                    for (int i = 0; i < stringList.size(); i++) {
                        Coupon coupon = stringList.get(i);
                        if (coupon_id.equals(coupon.getCoupon_id())) {
                            coupon.setIs_selected(1);
                        } else {
                            coupon.setIs_selected(0);
                        }
                    }
                    if (!recyclerview.isComputingLayout()) {
                        adapter2.notifyDataSetChanged();
                    }
                    if (pop_position == 0) {
                        OnStaleyRenewClickListener.onClick(Coupon_id);
                    }
                }
            });
            recyclerview.setAdapter(adapter2);
        }
        // Raises the whole content by the height ScreentUtil.getVirtualBarHeight returns.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_parent.getLayoutParams();
        layoutParams.bottomMargin = ScreentUtil.getInstance().getVirtualBarHeight((Activity) mContext);
        ll_parent.setLayoutParams(layoutParams);
        //注意：PopupWindow的width和height既可以设置成具体的值，也可以设置成系统提供好的两个值：
        //     ViewGroup.LayoutParams.WRAP_CONTENT和ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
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
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
    }

    /**
     * Hides the popup if it is showing; otherwise shows it at the bottom against the weakly held
     * anchor.
     */
    public void showPowuWindow() {
        // 判断弹窗状态
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            //设置显示在指定视图的底部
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
     * Looks up the platform dimension navigation_bar_height by name and returns its size in
     * pixels.
     */
    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    // 接口回调设置监听器
    public interface OnStaleyRenewClickListener {
        /**
         * Receives the selected coupon id, which is empty when no coupon was flagged and none was
         * tapped.
         */
        void onClick(String Coupon_id);
    }
}
