/*
 * Shows the user's orders filtered by status tab, builds one card per order by hand, and routes
 * each card's buttons to payment, cancel, delete, receipt confirmation, logistics or order detail
 * screens. The filter code comes from the launching intent and is marked by SetTaba. readData
 * sends it, with page and search key, into the presenter's requestMap before calling
 * readRecommend. UpdataReadRecommend turns a returned list into views inside llOrderList, or shows
 * the empty state. Order actions go through CancelOder, which asks for confirmation and then calls
 * readRecommendCancel with an action code; the type, pageIndex and searchKey fields are shared by
 * onResume, the tabs and the search popup.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.shoppingcart.LookGoodsAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CollectionResult;
import com.velriro.pumeido.model.LookSee;
import com.velriro.pumeido.model.OrderListBeen;
import com.velriro.pumeido.persenter.personalcenter.OrderListPersenter;
import com.velriro.pumeido.ui.activity.shoppingcart.PaymentMethodActivity;
import com.velriro.pumeido.ui.widget.dialog.CommonTwoButtonDialog;
import com.velriro.pumeido.ui.widget.popuwindow.SearchTopPowuWindow;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity  extends BaseActivity<OrderListActivity, OrderListPersenter>
        implements View.OnClickListener {
    @BindView(R.id.rl_tab)
    LinearLayout rlTab;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_order_list)
    LinearLayout llOrderList;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_pending_payment)
    TextView tvPendingPayment;
    @BindView(R.id.tv_deliver_goods)
    TextView tvDeliverGoods;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.ll_guess_like)
    LinearLayout llGuessLike;
    @BindView(R.id.rv_guess_like)
    RecyclerView rvGuessLike;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    LookGoodsAdapter lookGoodsAdapter;
    List<LookSee> lookSees;
    /**
     * Intent extra key; its value "TYPE" equals the literal that onCreate reads, so a launcher can
     * use either.
     */
    public static final String ORDER_TYPE="TYPE";

    /**
     * These codes serve twice: as the tab filter sent as "type", and as the per-order status
     * matched against getOrder_status_code() when choosing buttons; "ALL" is only ever a filter.
     */
    public static final String ORDER_STATUS_CODE_1="WAITPAY";//待支付
    public static final String ORDER_STATUS_CODE_2="WAITSEND";//待发货
    public static final String ORDER_STATUS_CODE_3="WAITRECEIVE";//待收货
    public static final String ORDER_STATUS_CODE_4="FINISH";//已完成
    public static final String ORDER_STATUS_CODE_5="CANCEL";//已取消
    public static final String ORDER_STATUS_CODE_6="ALL";//全部
    public static final String SETTINGS_ACTION = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
    OrderListPersenter mpersenter;
    public List<CollectionResult.Collection> Collectionlist = new ArrayList<>();

    /**
     * Page number sent as "p"; tab taps reset it to 1 and no shown code raises it, so only the
     * first page is requested here.
     */
    int pageIndex = 1;
    /**
     * Starts empty while tab taps set a single space; the search popup stores its text here, so
     * onResume reloads with it.
     */
    String searchKey = "";
    /**
     * Current filter code; starts from the intent extra and is replaced by the tapped tab's
     * literal code.
     */
    String type;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras: getExtras() returning null throws here, and a missing
        // "TYPE" string leaves type null, which makes the String switch in SetTaba throw
        // NullPointerException.
        type=getIntent().getExtras().getString("TYPE");
        init();
        setTitleHeader("我的订单");
        setImageHeaderRight(getResources().getDrawable(R.drawable.icon_search));
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected OrderListPersenter createPresenter() {
        mpersenter = new OrderListPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderlist;
    }

    @Override
    protected void initView() {
        tvAll.setOnClickListener(this);
        tvPendingPayment.setOnClickListener(this);
        tvDeliverGoods.setOnClickListener(this);
        tvReceived.setOnClickListener(this);
        tvCompleted.setOnClickListener(this);
        SetTaba(type);
    }


    @Override
    public void initData() {
        // Requests the first page for the filter the screen was opened with.
        readData(type,pageIndex,searchKey);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list again each time the screen returns to the foreground, using the
        // current type, pageIndex and searchKey, so status changes made on payment, detail or
        // logistics screens show up afterwards.
        readData(type,pageIndex,searchKey);
    }

    @Override
    public void onClick(View view) {
        // All five tabs are painted grey-black first so only the tapped one ends up orange;
        // SetTaba does the same for the initial filter.
        tvAll.setTextColor(getResources().getColor(R.color.black_333333));
        tvPendingPayment.setTextColor(getResources().getColor(R.color.black_333333));
        tvDeliverGoods.setTextColor(getResources().getColor(R.color.black_333333));
        tvReceived.setTextColor(getResources().getColor(R.color.black_333333));
        tvCompleted.setTextColor(getResources().getColor(R.color.black_333333));
        switch (view.getId()) {
            case R.id.tv_all:
                // Old cards are removed before the request so the previous filter's orders are not
                // shown while waiting; every case repeats this with page 1 and a single-space key,
                // differing only in the code and the highlighted tab.
                llOrderList.removeAllViews();
                type="ALL";
                pageIndex = 1;
                searchKey = " ";
                readData(type,pageIndex,searchKey);
                tvAll.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case R.id.tv_pending_payment:
                llOrderList.removeAllViews();
                type="WAITPAY";
                pageIndex = 1;
                searchKey = " ";
                readData(type,pageIndex,searchKey);
                tvPendingPayment.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case R.id.tv_deliver_goods:
                llOrderList.removeAllViews();
                type="WAITSEND";
                pageIndex = 1;
                searchKey = " ";
                readData(type,pageIndex,searchKey);
                tvDeliverGoods.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case R.id.tv_received:
                llOrderList.removeAllViews();
                type="WAITRECEIVE";
                pageIndex = 1;
                searchKey = " ";
                readData(type,pageIndex,searchKey);
                tvReceived.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case R.id.tv_completed:
                llOrderList.removeAllViews();
                type="FINISH";
                pageIndex = 1;
                searchKey = " ";
                readData(type,pageIndex,searchKey);
                tvCompleted.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单列表
     */

    public void UpDataOperation() {
        // Clears the whole request map first, so any other keys put earlier are dropped before the
        // three paging keys are set.
        mpersenter.requestMap.clear();
        mpersenter.requestMap.put("p", String.valueOf(pageIndex));
        mpersenter.requestMap.put("type", type);
        mpersenter.requestMap.put("search_key", searchKey);
        mpersenter.readRecommend();
    }

    /**
     * 获取订单列表
     */

    public void readData(String type, int pageIndex, String searchKey) {
        // Unlike UpDataOperation the map is not cleared: the three keys are overwritten, and any
        // other keys already in requestMap go out with the request.
        mpersenter.requestMap.put("p", String.valueOf(pageIndex));
        mpersenter.requestMap.put("type", type);
        mpersenter.requestMap.put("search_key", searchKey);
        mpersenter.readRecommend();
    }

    /**
     * Rebuilds all order cards for the given list; a null list, or a null getOrder_info() on an
     * order, throws NullPointerException.
     */
    public void UpdataReadRecommend(List<OrderListBeen> CouponInformation) {
        if (CouponInformation.size() > 0) {
            nestedscrollview.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // Removes cards from earlier loads so repeated calls from onResume or tab changes
            // don't append duplicates.
            llOrderList.removeAllViews();
            for (int i = 0; i < CouponInformation.size(); i++) {
                OrderListBeen order=CouponInformation.get(i);
                // The id string becomes the tag of the id, payment and cancel views, and most
                // click handlers read it back with v.getTag().
                String orderId=String.valueOf(order.getOrder_info().getOrder_id());
                View inflate = getLayoutInflater().inflate(R.layout.itme_order_list, llOrderList, false);
                TextView tvDiscount = (TextView) inflate.findViewById(R.id.tv_discount);
                TextView tvLabel = (TextView) inflate.findViewById(R.id.tv_label);
                TextView tvOrderId = (TextView) inflate.findViewById(R.id.oder_id);
                TextView tvState = (TextView) inflate.findViewById(R.id.tv_state);
                TextView tvMoney = (TextView) inflate.findViewById(R.id.tv_money);
                TextView tvFreight = (TextView) inflate.findViewById(R.id.tv_freight);
                TextView tvCancel = (TextView) inflate.findViewById(R.id.tv_cancel);
                TextView tvPayment = (TextView) inflate.findViewById(R.id.tv_payment);
                LinearLayout llitmeGood = (LinearLayout) inflate.findViewById(R.id.ll_itme_good);
                tvLabel.setText(order.getType_value());
                tvOrderId.setTag(orderId);
                tvPayment.setTag(orderId);
                tvCancel.setTag(orderId);
                // Example: give_integral 20 shows 返还20积分, and shipping 10.00 shows （含运费：10.00).
                tvDiscount.setText(String.format("返还%s积分",order.getOrder_info().getGive_integral()));
                tvFreight.setText(String.format("（含运费：%s)",order.getOrder_info().getShipping_price()));
                tvMoney.setText(order.getOrder_info().getOrder_amount());
                // States is captured by both click listeners below; a null code makes their
                // switches throw, and an unknown code matches no case, leaving the buttons as the
                // item layout defines them.
                String States=order.getOrder_info().getOrder_status_code();

                switch (States){
                    case ORDER_STATUS_CODE_1:
                        tvCancel.setVisibility(View.VISIBLE);
                        tvPayment.setVisibility(View.VISIBLE);
                        tvState.setText("待支付");
                        tvCancel.setText("取消订单");
                        tvPayment.setText(String.format("付款 %s", order.getOrder_info().getOrder_amount()));
                        break;
                    // Awaiting shipment shows only the right-hand button, relabelled as cancel and
                    // restyled grey; its handler below maps this status to cancel action "1".
                    case ORDER_STATUS_CODE_2:
                        tvState.setText("待发货");
                        tvCancel.setVisibility(View.GONE);
                        tvPayment.setText("取消订单");
                        tvPayment.setVisibility(View.VISIBLE);
                        tvPayment.setTextColor(getResources().getColor(R.color.gray_666666));
                        tvPayment.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_frame_e5e5e5));
                        break;
                    case ORDER_STATUS_CODE_3:
                        tvCancel.setVisibility(View.VISIBLE);
                        tvPayment.setVisibility(View.VISIBLE);
                        tvState.setText("待收货");
                        tvCancel.setText("查看物流");
                        tvPayment.setText("确定收货");
                        break;
                    // Completed orders show delete on the left and, on the right, the button that
                    // opens the order detail screen.
                    case ORDER_STATUS_CODE_4:
                        tvCancel.setVisibility(View.VISIBLE);
                        tvPayment.setVisibility(View.VISIBLE);
                        tvState.setText("已完成");
                        tvCancel.setText("删除订单");
                        tvPayment.setText("查看订单");
                        break;
                    case ORDER_STATUS_CODE_5:
                        tvCancel.setVisibility(View.GONE);
                        tvPayment.setVisibility(View.GONE);
                        tvState.setText("已取消");

                        break;
                }
                // Right-hand button per status: awaiting payment opens PaymentMethodActivity with
                // the order_sn, awaiting shipment cancels with action "1", awaiting receipt
                // confirms with action "3", completed opens OrderDetailsActivity, cancelled does
                // nothing.
                tvPayment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (States){
                            case ORDER_STATUS_CODE_1:
                                Bundle bundle = new Bundle();
                                //创建订单
                                bundle.putString("create_order", "create_order");
                                //订单号
                                bundle.putString("order_sn", order.getOrder_info().getOrder_sn() );
                                startActivity(PaymentMethodActivity.class, bundle);
                                break;
                            case ORDER_STATUS_CODE_2:
                                CancelOder(String.valueOf(v.getTag()),"1");
                                break;
                            case ORDER_STATUS_CODE_3:
                                CancelOder(String.valueOf(v.getTag()),"3");
                                break;
                            case ORDER_STATUS_CODE_4:
                                Bundle b = new Bundle();
                                b.putString("ORDER_ID",String.valueOf(v.getTag()));
                                startActivity(OrderDetailsActivity.class, b);
                                break;
                            case ORDER_STATUS_CODE_5:
                                break;
                        }
                    }
                });
                // Left-hand button per status: awaiting payment and awaiting shipment both cancel
                // with action "1", awaiting receipt opens a logistics screen, completed deletes
                // with action "2".
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (States){
                            case ORDER_STATUS_CODE_1:
                            case ORDER_STATUS_CODE_2:
                                CancelOder(orderId,"1");
                                break;
                            // A delivery type containing "2", such as "2" or "12", opens
                            // SeparateLogisticsActivity; others, such as "1", open
                            // LogisticsActivity; both receive the id under "order_id".
                            case ORDER_STATUS_CODE_3:
                                //查看物流

                                if (order.getOrder_info().getDelivery_type().contains("2")){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", String.valueOf(v.getTag()));
                                    startActivity(SeparateLogisticsActivity.class,bundle);
                                }else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", String.valueOf(v.getTag()));
                                    startActivity(LogisticsActivity.class,bundle);
                                }
                                break;
                            case ORDER_STATUS_CODE_4:
                                CancelOder(String.valueOf(v.getTag()),"2");
                                break;
                            case ORDER_STATUS_CODE_5:
                                break;
                        }
                    }
                });
                List<OrderListBeen.OrderGoods> orderGoodsList= order.getOrder_goods();
                // The goods container is cleared before rows are added so each card holds exactly
                // its own order's goods.
                llitmeGood.removeAllViews();
                for (int j=0;j<orderGoodsList.size();j++) {
                    OrderListBeen.OrderGoods goods=orderGoodsList.get(j);
                    View itme = getLayoutInflater().inflate(R.layout.itme_order_details, llitmeGood, false);
                    ImageView ivPicture = (ImageView) itme.findViewById(R.id.iv_picture);
                    TextView tvTitle = (TextView) itme.findViewById(R.id.tv_title);
                    TextView tvSpecs = (TextView) itme.findViewById(R.id.tv_specs);
                    TextView tvPrice = (TextView) itme.findViewById(R.id.tv_price);
                    TextView tvNumber = (TextView) itme.findViewById(R.id.tv_number);
                    RelativeLayout rlitme = (RelativeLayout) itme.findViewById(R.id.rl_itme);
                    TextView tvapplyAfterSale = (TextView) itme.findViewById(R.id.apply_after_sale);
                    // The after-sale entry is hidden on every goods row in this list.
                    tvapplyAfterSale.setVisibility(View.GONE);
                    // The stored image path is turned into a full URL by APPConfig.getBaseRequest;
                    // this is the activity here, since the loop is not inside a listener.
                    String urlImg = APPConfig.getBaseRequest(goods.getOriginal_img());
                    GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), ivPicture, urlImg);
                    tvTitle.setText(goods.getGoods_name());
                    // An empty spec shows blank text instead of the raw value.
                    if (StringUtils.isEmpty(goods.getSpec_key_name())) {
                        tvSpecs.setText("");
                    } else {
                        tvSpecs.setText(goods.getSpec_key_name());
                    }
                    // Example: exchange price 99 and exchange integral 10 show ￥99+10积分.
                    tvPrice.setText(String.format("￥%s+%s积分", goods.getExchange_price(), goods.getExchange_integral()));
                    tvNumber.setText(String.valueOf(goods.getGoods_num()));
                    llitmeGood.addView(itme);

                }

                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // v is the card itself, so the order id is read from the tag of its
                        // oder_id child, set above, tying the click to this card's order.
                        String id= String.valueOf(((TextView)v.findViewById(R.id.oder_id)).getTag());
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_ID",id);
                        startActivity(OrderDetailsActivity.class,bundle);
                    }
                });
                llOrderList.addView(inflate);

            }

        } else {
            // An empty list swaps to the no-data view; cards from an earlier load are not removed
            // on this path.
            nestedscrollview.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }

    }
    //取消订单
    public void  CancelOder(String orderid,String type){

        CommonTwoButtonDialog Cancel = new CommonTwoButtonDialog(OrderListActivity.this);
        // Title and both button texts branch the same way: "1" is cancel, any other code
        // containing "2" is delete, and anything else, such as "3", is receipt confirmation with 否
        // and 是.
        if (type.equals("1")){
            Cancel.setTvTitleText("要取消此订单");
        }else  if (type.contains("2")){
            Cancel.setTvTitleText("要删除此订单");
        }else {
            Cancel.setTvTitleText("是否确定收货");
        }

        Cancel.setTvContentTextColor(getResources().getColor(R.color.black_333333));
        if (type.equals("1")){
            Cancel.setBtLeftText("去意已决");
        }else  if (type.contains("2")){
            Cancel.setBtLeftText("取消");
        }else {
            Cancel.setBtLeftText("否");
        }

        Cancel.setBtLeftTextColor(getResources().getColor(R.color.black_333333));
        if (type.equals("1")){
            Cancel.setBtRightText("再想想");
        }else  if (type.contains("2")){
            Cancel.setBtRightText("删除");
        }else {
            Cancel.setBtRightText("是");
        }
        Cancel.setBtRightTextColor(getResources().getColor(R.color.gray_666666));
        Cancel.setOnCommonButtonClickListener(new CommonTwoButtonDialog.OnCommonButtonClickListener() {
            @Override
            public void onCommonButtonStatus(int status, String content) {
                // Status 0 sends the request only for cancel "1"; status 1 only for delete "2" or
                // receipt "3"; both dismiss the dialog, while other statuses do nothing. Example:
                // type "3" with status 0 just closes the dialog.
                switch (status) {
                    case 0:
                        if (type.equals("1")){
                            mpersenter.readRecommendCancel(type, orderid);
                        }
                        Cancel.dismiss();
                        break;
                    case 1:
                        if (type.equals("2")){
                            mpersenter.readRecommendCancel(type, orderid);
                        }else if (type.equals("3")){
                            mpersenter.readRecommendCancel(type, orderid);
                        }
                        Cancel.dismiss();
                        break;
                }
            }
        });
        Cancel.show();
    }

    /**
     * After resetting all five tabs, marks the one matching type in orange; "CANCEL" has no tab,
     * so every tab stays grey.
     */
    public  void  SetTaba(String type){
        tvAll.setTextColor(getResources().getColor(R.color.black_333333));
        tvPendingPayment.setTextColor(getResources().getColor(R.color.black_333333));
        tvDeliverGoods.setTextColor(getResources().getColor(R.color.black_333333));
        tvReceived.setTextColor(getResources().getColor(R.color.black_333333));
        tvCompleted.setTextColor(getResources().getColor(R.color.black_333333));
        switch (type){
            case ORDER_STATUS_CODE_6:
                tvAll.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case ORDER_STATUS_CODE_1:
                tvPendingPayment.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case ORDER_STATUS_CODE_2:
                tvDeliverGoods.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case ORDER_STATUS_CODE_3:
                tvReceived.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
            case ORDER_STATUS_CODE_4:
                tvCompleted.setTextColor(getResources().getColor(R.color.orange_FC7362));
                break;
        }
    }

    /**
     * Opens the search popup anchored to parent; each search reruns readData with the current
     * filter and page, using the typed text as the key.
     */
    @Override
    public void onRightTitlClick(View view) {
        //搜索订单
        SearchTopPowuWindow topPowuWindow = new SearchTopPowuWindow(this, parent);
        topPowuWindow.setOnStaleyRenewItemClickListener(new SearchTopPowuWindow.OnStaleyRenewItemClickListener() {
            @Override
            public void OnItemClick(String msg) {
                searchKey = msg;
                readData(type,pageIndex,msg);
            }
        });
        topPowuWindow.showPowuWindow();
    }
}
