/*
 * Lists the packages an order was shipped in, with a count of packages sent. onCreate reads
 * order_id and delivery_type from the extras. initData sends order_id through the presenter's
 * requestMap, and the result arrives in readRecommendUpdata, which fills the list and the count.
 * Tapping a package opens LogisticsActivity for that package's rec_id.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.SeparateLogisticsAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.SeparateShipment;
import com.velriro.pumeido.persenter.personalcenter.SeparateLogisticsPersenter;

import java.util.List;

public class SeparateLogisticsActivity extends BaseActivity<SeparateLogisticsActivity, SeparateLogisticsPersenter> implements View.OnClickListener {

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";


    /**
     * Delivery status codes, held as the strings "0" to "6".
     */
    public static final String DELIVERY_STATUS_SEND= "0";//已发货
    public static final String DELIVERY_STATUS_WAY= "1";//在途中
    public static final String DELIVERY_STATUS_PIE= "2";//派件中
    public static final String DELIVERY_STATUS_SIGN= "3";//已签收
    public static final String DELIVERY_STATUS_FAIL= "4";//派送失败
    public static final String DELIVERY_STATUS_PROBLEM= "5";//疑难件
    public static final String DELIVERY_STATUS_REFUND= "6";//退件

    @BindView(R.id.number_packages)
    TextView numberPackages;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.parent)
    LinearLayout parent;

    SeparateLogisticsPersenter mpersenter;
    String order_id;
    String deliveryType;

    SeparateLogisticsAdapter adapter;

    /**
     * Kept as a field so the item click listener reads the list as it is at click time.
     */
    List<SeparateShipment.DeliveryBean> expressList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be present, because getExtras() is used without a null check.
        Bundle bundle = getIntent().getExtras();

        deliveryType = bundle.getString("delivery_type");
        order_id = bundle.getString("order_id");

        init();
        setTitleHeader("查看物流");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_separate;
    }

    @Override
    protected SeparateLogisticsPersenter createPresenter() {
        mpersenter = new SeparateLogisticsPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

        mpersenter.requestMap.put("order_id", order_id);

        // deliveryType goes to the presenter as an argument instead of through requestMap.
        mpersenter.readRecommend(deliveryType);

    }




    @Override
    public void onClick(View view) {
    }



    /**
     * Every call builds a new adapter and layout manager, replacing any earlier ones on the
     * RecyclerView.
     */
    public void readRecommendUpdata(SeparateShipment separateShipment){
        expressList = separateShipment.getDelivery();
        adapter = new SeparateLogisticsAdapter(R.layout.item_separate_shipment, expressList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes expressList, the same list the adapter shows. rec_id is
                // converted to a string for the extra.
                String id = String.valueOf(expressList.get(position).getRec_id());
                Bundle bundle = new Bundle();
                bundle.putString("rec_id",id);
                startActivity(LogisticsActivity.class, bundle);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        // The count is inserted as the server sends it; an order_goods_num of 3 shows "3" followed
        // by the packages-sent text.
        numberPackages.setText(String.format("%s个包裹已发出", separateShipment.getOrder_goods_num()));

    }



}
