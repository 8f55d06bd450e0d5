/*
 * Looks up, by resource id, every view the goods-details screen uses and stores each one in a
 * matching field of a GoodsDetailsActivity, then clears those fields again on request. The
 * one-argument constructor roots the search at the window's decor view and hands off to the
 * two-argument one, and unbind() undoes the assignments one for one. The only state is the target
 * reference, so the order is fixed: construct once the layout is in place, then call unbind() at
 * most once.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velriro.pumeido.R;

/**
 * The target field doubles as the live flag: non-null from construction until unbind(), null
 * afterwards.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    private GoodsDetailsActivity target;

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Searching from the decor view reaches every view in the window, header bars included;
        // the activity's content must already be set, or the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
        // Stored before any lookup; if a lookup below throws, construction aborts and no binder is
        // returned, but the fields assigned up to that point stay set on the activity.
        this.target = target;

        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class; a missing id or a wrong class throws IllegalStateException, and the quoted field
        // text is what that message names. The lookups are independent of each other, so their
        // order does not matter.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvPv1 = Utils.findRequiredViewAsType(source, R.id.tv_pv1, "field 'tvPv1'", TextView.class);
        target.tvPv2 = Utils.findRequiredViewAsType(source, R.id.tv_pv2, "field 'tvPv2'", TextView.class);
        target.wuyou = Utils.findRequiredViewAsType(source, R.id.wuyou, "field 'wuyou'", TextView.class);
        target.kuaisu = Utils.findRequiredViewAsType(source, R.id.kuaisu, "field 'kuaisu'", TextView.class);
        target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.shoppingCart = Utils.findRequiredViewAsType(source, R.id.shopping_cart, "field 'shoppingCart'", ImageView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
        target.tvBaseHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_header_title, "field 'tvBaseHeaderTitle'", TextView.class);
        target.ivBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.iv_baseheader_right, "field 'ivBaseheaderRight'", ImageView.class);
        target.flBaseheaderRight = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right, "field 'flBaseheaderRight'", FrameLayout.class);
        target.tvBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.tv_baseheader_right_text, "field 'tvBaseheaderRightText'", TextView.class);
        target.flBaseheaderRightText = Utils.findRequiredViewAsType(source, R.id.fl_baseheader_right_text, "field 'flBaseheaderRightText'", FrameLayout.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        // The banner, like the countdown below, is a library widget class; the cast succeeds only
        // if the layout declares that class or a subclass of it.
        target.convenitenbanner = Utils.findRequiredViewAsType(source, R.id.convenitenbanner, "field 'convenitenbanner'", ConvenientBanner.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvTabsOne = Utils.findRequiredViewAsType(source, R.id.tv_tabs_one, "field 'tvTabsOne'", TextView.class);
        target.tvTabsTwo = Utils.findRequiredViewAsType(source, R.id.tv_tabs_two, "field 'tvTabsTwo'", TextView.class);
        target.tvTabsThree = Utils.findRequiredViewAsType(source, R.id.tv_tabs_three, "field 'tvTabsThree'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.fl_baseheader = Utils.findRequiredViewAsType(source, R.id.fl_baseheader, "field 'fl_baseheader'", FrameLayout.class);
        target.base_header_framelayout = Utils.findRequiredViewAsType(source, R.id.base_header_framelayout, "field 'base_header_framelayout'", LinearLayout.class);
        // Bound like the rest, so the layout must contain this cart-count label even when the
        // screen never shows a count.
        target.tvActivityMainShoppingCartsNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_main_shopping_carts_number, "field 'tvActivityMainShoppingCartsNumber'", TextView.class);
        target.rlSpecs = Utils.findRequiredViewAsType(source, R.id.rl_specs, "field 'rlSpecs'", RelativeLayout.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
        target.tvPullUp = Utils.findRequiredViewAsType(source, R.id.tv_pull_up, "field 'tvPullUp'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
        target.rvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_like, "field 'rvGuessLike'", RecyclerView.class);
        target.llGuessLike = Utils.findRequiredViewAsType(source, R.id.ll_guess_like, "field 'llGuessLike'", LinearLayout.class);
        target.llGoodDetails = Utils.findRequiredViewAsType(source, R.id.ll_good_details, "field 'llGoodDetails'", LinearLayout.class);
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
        target.llInformation = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'llInformation'", LinearLayout.class);
        target.Information = Utils.findRequiredViewAsType(source, R.id.information, "field 'Information'", ImageView.class);
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        // collection is the only CheckBox here, so any code on the activity that reads or toggles
        // its checked state depends on this type.
        target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", CheckBox.class);
        // The class argument, not the field's name prefix, decides the cast: the layout element
        // with id ll_shopping_cart must be a RelativeLayout.
        target.llShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart, "field 'llShoppingCart'", RelativeLayout.class);
        target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
        target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
        target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
        target.GroupPrice = Utils.findRequiredViewAsType(source, R.id.group_price, "field 'GroupPrice'", TextView.class);
        target.GroupOriginal = Utils.findRequiredViewAsType(source, R.id.group_original, "field 'GroupOriginal'", TextView.class);
        target.GroupDiffer = Utils.findRequiredViewAsType(source, R.id.group_differ, "field 'GroupDiffer'", TextView.class);
        target.ClusterNumber = Utils.findRequiredViewAsType(source, R.id.cluster_number, "field 'ClusterNumber'", TextView.class);
        // The countdown widget is bound like any other view; starting and stopping it is left to
        // the activity.
        target.countdownview = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countdownview'", CountdownView.class);
        target.tabContont = Utils.findRequiredViewAsType(source, R.id.tab_contont, "field 'tabContont'", LinearLayout.class);
        target.HeaderBack = Utils.findRequiredViewAsType(source, R.id.header_back, "field 'HeaderBack'", RelativeLayout.class);
        target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        target.deputyTitle = Utils.findRequiredViewAsType(source, R.id.deputy_title, "field 'deputyTitle'", TextView.class);
        target.rlExplain = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rlExplain'", RelativeLayout.class);
        target.good_information = Utils.findRequiredViewAsType(source, R.id.good_information, "field 'good_information'", LinearLayout.class);
        target.spec_information = Utils.findRequiredViewAsType(source, R.id.spec_information, "field 'spec_information'", LinearLayout.class);
        // Last binding; a field added to the activity needs both a lookup line here and a matching
        // null-out in unbind().
        target.rl_bottom_bar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rl_bottom_bar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local first, so the null-outs below still reach the activity
        // after this.target is dropped.
        GoodsDetailsActivity target = this.target;
        // A second call finds the target already null and throws, so each binder can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first marks this binder as spent before any field is touched.
        this.target = null;

        // Every field bound in the constructor is set back to null, so after this any activity
        // code that reads them gets null rather than a view.
        target.image = null;
        target.tvPv1 = null;
        target.tvPv2 = null;
        target.wuyou = null;
        target.kuaisu = null;
        target.rlHeader = null;
        target.shoppingCart = null;
        target.imageBack = null;
        target.tvBaseHeaderTitle = null;
        target.ivBaseheaderRight = null;
        target.flBaseheaderRight = null;
        target.tvBaseheaderRightText = null;
        target.flBaseheaderRightText = null;
        target.tvGoods = null;
        target.tvDetails = null;
        target.tvComment = null;
        target.ivShare = null;
        target.convenitenbanner = null;
        target.tvPrice = null;
        target.tvOriginalPrice = null;
        target.tvTabsOne = null;
        target.tvTabsTwo = null;
        target.tvTabsThree = null;
        target.tvGoodsName = null;
        target.parent = null;
        target.fl_baseheader = null;
        target.base_header_framelayout = null;
        target.tvActivityMainShoppingCartsNumber = null;
        target.rlSpecs = null;
        target.rlCoupon = null;
        target.rlPromotion = null;
        target.tvPullUp = null;
        target.tvCoupon = null;
        target.tvPromotion = null;
        target.rvGuessLike = null;
        target.llGuessLike = null;
        target.llGoodDetails = null;
        target.nestedscrollview = null;
        target.llInformation = null;
        target.Information = null;
        target.llCollection = null;
        target.collection = null;
        target.llShoppingCart = null;
        target.tvAddToCart = null;
        target.tvPurchase = null;
        target.rlGroup = null;
        target.GroupPrice = null;
        target.GroupOriginal = null;
        target.GroupDiffer = null;
        target.ClusterNumber = null;
        target.countdownview = null;
        target.tabContont = null;
        target.HeaderBack = null;
        target.freight = null;
        target.deputyTitle = null;
        target.rlExplain = null;
        target.good_information = null;
        target.spec_information = null;
        // The null-outs mirror the constructor's list exactly; a field missing here would keep its
        // view referenced after unbind().
        target.rl_bottom_bar = null;
    }
}
