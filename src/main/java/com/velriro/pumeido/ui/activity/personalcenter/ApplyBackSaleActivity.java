/*
 * Shows the after-sale choice screen for one order item. It reads rec_id from the launching intent
 * and asks the presenter for that item with type -1. When the presenter hands back an
 * ApplyBackSale through readRecommendUpdata, it fills the title, spec and cover image. Tapping the
 * refund, exchange or return row starts RefundServiceActivity with the item's rec_id, a TYPE_KEY
 * label and a REQUEST_TYPE code. createPresenter and initData share the presenter instance through
 * mpersenter.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.BackSaleAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ApplyBackSale;
import com.velriro.pumeido.persenter.personalcenter.ApplyBackSalePersenter;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

public class ApplyBackSaleActivity extends BaseActivity<ApplyBackSaleActivity, ApplyBackSalePersenter> implements View.OnClickListener {
    /**
     * Set only in createPresenter, and initData dereferences it, so createPresenter must have run
     * before initData.
     */
    ApplyBackSalePersenter mpersenter;


    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @BindView(R.id.refund)
    RelativeLayout refund;
    @BindView(R.id.exchange)
    RelativeLayout Exchange;
    @BindView(R.id.return_goods)
    RelativeLayout ReturnGoods;
    BackSaleAdapter adapter;


    @BindView(R.id.picture)
    ImageView picture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.spec)
    TextView spec;

    /**
     * Extra key under which rec_id travels both into this screen, where onCreate reads it by the
     * same literal, and on to RefundServiceActivity.
     */
    public static final String REC_ID = "REC_ID";
    String rec_id;

    /**
     * Codes sent as REQUEST_TYPE: -1 is the one initData puts in its request, while the three rows
     * send 0 for refund, 1 for return and 2 for exchange.
     */
    public static final String REQUEST_TYPE = "REQUEST_TYPE";
    public static final String REQUEST_TYPE_SERVICE = "-1";
    public static final String REQUEST_TYPE_REFUND = "0";
    public static final String REQUEST_TYPE_RETURN = "1";
    public static final String REQUEST_TYPE_EXCHANGE = "2";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Callers must pass extras holding REC_ID, and rec_id has to be set before initData copies
        // it into the request map.
        rec_id = bundle.getString("REC_ID");
        init();
        setTitleHeader("售后服务");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ApplyBackSalePersenter createPresenter() {
        mpersenter = new ApplyBackSalePersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        refund.setOnClickListener(this);

        Exchange.setOnClickListener(this);

        ReturnGoods.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The literal -1 matches REQUEST_TYPE_SERVICE.
        mpersenter.requestMap.put("type", "-1");
        mpersenter.requestMap.put("rec_id", rec_id);
        mpersenter.readRecommend();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_choice;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        // Each branch builds a fresh Bundle. The codes do not follow the view order: exchange
        // sends code 2 with label EXCHANGE, and return_goods sends code 1 with label RETURN_GOODS.
        switch (view.getId()) {
            //申请退款，退货
            case R.id.refund:
                bundle = new Bundle();
                bundle.putString("TYPE_KEY", "REFUND");
                bundle.putString(REC_ID, rec_id);
                bundle.putString(REQUEST_TYPE, REQUEST_TYPE_REFUND);
                startActivity(RefundServiceActivity.class, bundle);
                break;
            case R.id.exchange:
                bundle = new Bundle();
                bundle.putString("TYPE_KEY", "EXCHANGE");
                bundle.putString(REC_ID, rec_id);
                bundle.putString(REQUEST_TYPE, REQUEST_TYPE_EXCHANGE);
                startActivity(RefundServiceActivity.class, bundle);
                break;
            case R.id.return_goods:
                bundle = new Bundle();
                bundle.putString("TYPE_KEY", "RETURN_GOODS");
                bundle.putString(REC_ID, rec_id);
                bundle.putString(REQUEST_TYPE, REQUEST_TYPE_RETURN);
                startActivity(RefundServiceActivity.class, bundle);
                break;
        }
    }

    /**
     * Presenter callback that expects model and its order goods to be non-null. The image path
     * goes through APPConfig.getBaseRequest before Glide loads it into picture.
     */
    public void readRecommendUpdata(ApplyBackSale model) {
        tvTitle.setText(model.getOrder_goods().getGoods_name());

        spec.setText(model.getOrder_goods().getSpec_key_name());

        String cover = model.getOrder_goods().getOriginal_img();

        cover = APPConfig.getBaseRequest(cover);

        GlideImageLoadUtils.getInstance().
                displayImage(Glide.with(this), picture, cover);
    }
}
