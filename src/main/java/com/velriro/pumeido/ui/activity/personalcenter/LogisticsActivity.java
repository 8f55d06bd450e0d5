/*
 * Shows shipping progress for one order. It takes order and item ids from the launching intent,
 * asks a LogisticsPersenter for tracking data, and fills the screen from the LogisticsInformation
 * passed to readRecommendUpdata. The presenter is created in createPresenter and kept in
 * mpersenter. initData writes request parameters into the presenter's shared requestMap before
 * calling readRecommend. Tracking entries go into a RecyclerView whose adapter can hand back a
 * phone number to dial.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.LogisticsInformationAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.LogisticsInformation;
import com.velriro.pumeido.persenter.personalcenter.LogisticsPersenter;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class LogisticsActivity extends BaseActivity<LogisticsActivity,LogisticsPersenter> implements View.OnClickListener {
    @BindView(R.id.parent)
    LinearLayout parent;
    LogisticsPersenter mpersenter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.courier_number)
    TextView courierNumber;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.official_phone)
    TextView officialPhone;
    @BindView(R.id.address)
    TextView address;

    List<LogisticsInformation.ExpressBean> expressList;
    String rec_id,order_id,deliveryType;
    LogisticsInformationAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null, so the activity needs at least one extra; a missing key
        // just leaves its field null. All three values are read before init() runs.
        deliveryType = getIntent().getExtras().getString("delivery_type");
        order_id  = getIntent().getExtras().getString("order_id");
        rec_id  = getIntent().getExtras().getString("rec_id");
        init();
        setTitleHeader("物流信息");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_information;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected LogisticsPersenter createPresenter() {
        // Kept in mpersenter so initData can reach requestMap and readRecommend.
        mpersenter = new LogisticsPersenter();
        return mpersenter;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Null or empty ids are left out of the request rather than sent as blank values; if both
        // are missing, readRecommend still runs with whatever requestMap already holds.
        if (!StringUtils.isEmpty(order_id)) {
            mpersenter.requestMap.put("order_id",order_id);
        }
        if (!StringUtils.isEmpty(rec_id)) {
            mpersenter.requestMap.put("rec_id",rec_id);
        }
        mpersenter.readRecommend();
    }

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    public void readRecommendUpdata(LogisticsInformation moder){
        expressList = moder.getExpress();
        // A new adapter is built on every update, so the previous adapter, its click listener and
        // its list are replaced, not appended to.
        adapter = new LogisticsInformationAdapter(R.layout.item_logistics_information,expressList);
        adapter.setOnChildItemClickListener(new LogisticsInformationAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String phone) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        String url = APPConfig.getBaseRequest(moder.getOriginal_img());
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), picture,url);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(adapter);


        orderNumber.setText(String.format("订单编号：%s", moder.getOrder_sn()));
        // Shipping name and waybill number are joined by a full-width colon, e.g. "X" and "123"
        // give "X：123".
        courierNumber.setText(String.format("%s：%s", moder.getShipping_name(), moder.getInvoice_no()));
        officialPhone.setText(String.format("官方电话：%s", moder.getService_phone()));
        // Each part is preceded by a space, with two spaces between parts, e.g. "A","B","C","D"
        // gives " A  B  C  D"; a null part is formatted as "null".
        String addressSring = String.format(" %s  %s  %s  %s", moder.getProvince(), moder.getCity(), moder.getDistrict(), moder.getAddress());
        address.setText(addressSring);

        // Switching on a String needs a non-null status. A value outside "0" to "6" matches no
        // case and leaves whatever text state already had.
        switch (moder.getDelivery_status()) {
            case DELIVERY_STATUS_WAY:
                state.setText("在途中");
                break;
            case DELIVERY_STATUS_SEND:
                state.setText("已揽件");
                break;
            case DELIVERY_STATUS_PIE:
                state.setText("正在派件");
                break;
            case DELIVERY_STATUS_SIGN:
                state.setText("已签收");
                break;
            case DELIVERY_STATUS_FAIL:
                state.setText("派送失败");
                break;
            case DELIVERY_STATUS_PROBLEM:
                state.setText("疑难件");
                break;
            case DELIVERY_STATUS_REFUND://退件签收
                state.setText("退件签收");
                break;
        }
    }

    /**
     * These are static final String constants, which is what lets them serve as case labels above.
     * Their declaration order does not follow the numeric codes: "0" is declared second.
     */
    public static final String DELIVERY_STATUS_WAY="1";//在途中
    public static final String DELIVERY_STATUS_SEND="0";//已揽件
    public static final String DELIVERY_STATUS_PIE="2";//正在派件
    public static final String DELIVERY_STATUS_SIGN="3";//已签收
    public static final String DELIVERY_STATUS_FAIL="4";//派送失败
    public static final String DELIVERY_STATUS_PROBLEM="5";//疑难件
    public static final String DELIVERY_STATUS_REFUND="6";//退件签收
}
