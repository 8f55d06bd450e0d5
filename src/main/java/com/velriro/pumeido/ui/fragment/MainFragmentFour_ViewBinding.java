/*
 * Looks up views of MainFragmentFour's inflated layout by resource id and stores each one in the
 * matching field of the fragment. unbind later sets those same fields back to null. The
 * constructor fills every field in one pass, and unbind clears the same set, so a field added to
 * one list must be added to the other. unbind works once per binding; the stored target doubles as
 * the flag that says whether it has already run.
 */
package com.velriro.pumeido.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velriro.pumeido.R;

public class MainFragmentFour_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. Null afterwards means the bindings are cleared, which is
   * how a repeated unbind call is detected.
   */
  private MainFragmentFour target;

  @UiThread
  public MainFragmentFour_ViewBinding(MainFragmentFour target, View source) {
    // Stored before any lookup so that unbind can reach the fragment even though the constructor
    // itself keeps no other state.
    this.target = target;

    // Butterknife's findRequiredViewAsType throws, naming the field in its message, if the id is
    // absent from source or the view is not of the given class. A layout missing any of these ids
    // therefore fails here instead of leaving a null field.
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMemberId = Utils.findRequiredViewAsType(source, R.id.tv_member_id, "field 'tvMemberId'", TextView.class);
    target.llSignIn = Utils.findRequiredViewAsType(source, R.id.ll_sign_in, "field 'llSignIn'", LinearLayout.class);
    target.flViewAll = Utils.findRequiredViewAsType(source, R.id.fl_view_all, "field 'flViewAll'", FrameLayout.class);
    // The class argument, not the field prefix, decides the cast. These order-state rows are
    // RelativeLayouts in the layout and must stay so, or this lookup throws.
    target.llStayPayment = Utils.findRequiredViewAsType(source, R.id.ll_stay_payment, "field 'llStayPayment'", RelativeLayout.class);
    target.llStayDeliverGoods = Utils.findRequiredViewAsType(source, R.id.ll_stay_deliver_goods, "field 'llStayDeliverGoods'", RelativeLayout.class);
    target.llStayReceivingGoods = Utils.findRequiredViewAsType(source, R.id.ll_stay_receiving_goods, "field 'llStayReceivingGoods'", RelativeLayout.class);
    target.llStayDryingList = Utils.findRequiredViewAsType(source, R.id.ll_stay_drying_list, "field 'llStayDryingList'", RelativeLayout.class);
    target.llStayAfterSale = Utils.findRequiredViewAsType(source, R.id.ll_stay_after_sale, "field 'llStayAfterSale'", RelativeLayout.class);
    target.llMyProfit = Utils.findRequiredViewAsType(source, R.id.ll_my_profit, "field 'llMyProfit'", LinearLayout.class);
    target.llMyRecommend = Utils.findRequiredViewAsType(source, R.id.ll_my_recommend, "field 'llMyRecommend'", LinearLayout.class);
    target.llMyTask = Utils.findRequiredViewAsType(source, R.id.ll_my_task, "field 'llMyTask'", LinearLayout.class);
    target.llMyClassroom = Utils.findRequiredViewAsType(source, R.id.ll_my_classroom, "field 'llMyClassroom'", LinearLayout.class);
    target.llMyIntegral = Utils.findRequiredViewAsType(source, R.id.ll_my_integral, "field 'llMyIntegral'", LinearLayout.class);
    target.llMyCollarRoll = Utils.findRequiredViewAsType(source, R.id.ll_my_collar_roll, "field 'llMyCollarRoll'", LinearLayout.class);
    target.llMyFootprint = Utils.findRequiredViewAsType(source, R.id.ll_my_footprint, "field 'llMyFootprint'", LinearLayout.class);
    target.llMyCollection = Utils.findRequiredViewAsType(source, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    target.llMyApply = Utils.findRequiredViewAsType(source, R.id.ll_my_apply, "field 'llMyApply'", LinearLayout.class);
    target.llMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.llMyHelp = Utils.findRequiredViewAsType(source, R.id.ll_my_help, "field 'llMyHelp'", LinearLayout.class);
    target.llMySetup = Utils.findRequiredViewAsType(source, R.id.ll_my_setup, "field 'llMySetup'", LinearLayout.class);
    target.ivPersonalSetup = Utils.findRequiredViewAsType(source, R.id.iv_personal_setup, "field 'ivPersonalSetup'", ImageView.class);
    target.flPersonalMessage = Utils.findRequiredViewAsType(source, R.id.fl_personal_message, "field 'flPersonalMessage'", FrameLayout.class);
    target.tvPersonalMessage = Utils.findRequiredViewAsType(source, R.id.tv_personal_message, "field 'tvPersonalMessage'", TextView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRcode'", ImageView.class);
    target.vip_dengji = Utils.findRequiredViewAsType(source, R.id.vip_dengji, "field 'vip_dengji'", ImageView.class);
    target.zuanshi_biaoshi = Utils.findRequiredViewAsType(source, R.id.zuanshi_biaoshi, "field 'zuanshi_biaoshi'", ImageView.class);
    // Bound as a LinearLayout despite the field name, so the layout view with this id must be a
    // LinearLayout.
    target.baseHeaderFrameLayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'baseHeaderFrameLayout'", LinearLayout.class);
    target.iconPersonalSetup = Utils.findRequiredViewAsType(source, R.id.icon_personal_setup, "field 'iconPersonalSetup'", FrameLayout.class);
    // These five count labels pair in order with the five order-state rows bound above: payment,
    // deliver, receiving, drying list and after-sale.
    target.stay_payment_num = Utils.findRequiredViewAsType(source, R.id.stay_payment_num, "field 'stay_payment_num'", TextView.class);
    target.stay_deliver_goods_num = Utils.findRequiredViewAsType(source, R.id.stay_deliver_goods_num, "field 'stay_deliver_goods_num'", TextView.class);
    target.stay_receiving_goods_num = Utils.findRequiredViewAsType(source, R.id.stay_receiving_goods_num, "field 'stay_receiving_goods_num'", TextView.class);
    target.stay_drying_list_num = Utils.findRequiredViewAsType(source, R.id.stay_drying_list_num, "field 'stay_drying_list_num'", TextView.class);
    target.stay_after_sale_num = Utils.findRequiredViewAsType(source, R.id.stay_after_sale_num, "field 'stay_after_sale_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields can still be
    // cleared after the binding forgets the fragment.
    MainFragmentFour target = this.target;
    // A second unbind call finds the target already null and fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the fragment no longer holds views of a layout that has
    // been torn down.
    target.ivHeadPortrait = null;
    target.tvNickname = null;
    target.tvMemberId = null;
    target.llSignIn = null;
    target.flViewAll = null;
    target.llStayPayment = null;
    target.llStayDeliverGoods = null;
    target.llStayReceivingGoods = null;
    target.llStayDryingList = null;
    target.llStayAfterSale = null;
    target.llMyProfit = null;
    target.llMyRecommend = null;
    target.llMyTask = null;
    target.llMyClassroom = null;
    target.llMyIntegral = null;
    target.llMyCollarRoll = null;
    target.llMyFootprint = null;
    target.llMyCollection = null;
    target.llMyApply = null;
    target.llMyAddress = null;
    target.llMyHelp = null;
    target.llMySetup = null;
    target.ivPersonalSetup = null;
    target.flPersonalMessage = null;
    target.tvPersonalMessage = null;
    target.ivQRcode = null;
    target.vip_dengji = null;
    target.zuanshi_biaoshi = null;
    target.baseHeaderFrameLayout = null;
    target.iconPersonalSetup = null;
    target.stay_payment_num = null;
    target.stay_deliver_goods_num = null;
    target.stay_receiving_goods_num = null;
    target.stay_drying_list_num = null;
    target.stay_after_sale_num = null;
  }
}
