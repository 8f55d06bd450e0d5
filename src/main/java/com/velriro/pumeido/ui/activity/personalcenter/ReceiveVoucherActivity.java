/*
 * Shows the coupon center, a vertical list of claimable coupons that the presenter loads and
 * pushes back through readRecommendUpdata. Claiming a coupon or opening the user's own coupons
 * first checks the login flag and sends logged-out users to LoginActivity. The presenter's shared
 * requestMap carries request parameters, so each action writes its keys there before calling the
 * presenter. After a claim, UpdataTost shows the result and reloads the list.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.VoucherCenterAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.model.VoucherCenter;
import com.velriro.pumeido.persenter.personalcenter.ReceiveVoucherPersenter;
import com.velriro.pumeido.ui.activity.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心
 */
public class ReceiveVoucherActivity extends BaseActivity<ReceiveVoucherActivity, ReceiveVoucherPersenter> implements  View.OnClickListener {
    /**
     * This is the same instance createPresenter returns, kept with its concrete type so the
     * activity can reach requestMap and the request methods.
     */
    ReceiveVoucherPersenter mpersenter;

    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    VoucherCenterAdapter adapter;
    /**
     * It is only used behind null checks; when it is null, an empty result just hides the list.
     */
    private View emptyLayout;
    @BindView(R.id.my_coupon)
    TextView myCoupon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_voucher;
    }
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    String type = "0";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("领券中心");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected ReceiveVoucherPersenter createPresenter() {
        mpersenter = new ReceiveVoucherPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {

        myCoupon.setText("我的\n优惠券");

        // The adapter keeps this same list object, so readRecommendUpdata refills it in place and
        // notifies the adapter instead of creating a new one. The field initializer at the list's
        // declaration has already run before initView, so the list is not null here.
        adapter = new VoucherCenterAdapter(R.layout.itme_voucher_center,list);
        adapter.setOnClickListenerReceive(new VoucherCenterAdapter.OnClickListenerReceive() {
            @Override
            public void Receive(String product_id) {
                if (BaseApplication.getInstance().getUserInfoConfig().getLoginUser().getIslogin()!=1){
                    startActivity(LoginActivity.class);
                    return;
                }
                // The map is cleared first so only coupon_id goes with the claim request, and no
                // type left by an earlier tab click is sent.
                mpersenter.requestMap.clear();
                mpersenter.requestMap.put("coupon_id",product_id);
                mpersenter.readRecommendReceive();
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        myCoupon.setOnClickListener(this);
    }

    List<VoucherCenter> list=new ArrayList<>();
    @Override
    public void initData() {
        mpersenter.readRecommend();
    }
    @Override
    public void onClick(View view) {
        // Tab clicks store the type code (0, 1 or 2) in requestMap for the presenter's next load,
        // and the my_coupon button is gated on login.
        switch (view.getId()){
            case R.id.tv_not_used:
                type = "0";
                mpersenter.requestMap.put("type",type);
                break;
            case R.id.tv_already_used:
                type = "1";
                mpersenter.requestMap.put("type",type);
                mpersenter.readRecommend();
                break;
            case R.id.tv_invalid:
                type = "2";
                mpersenter.requestMap.put("type",type);
                mpersenter.readRecommend();
                break;
            case R.id.my_coupon://我的优惠券
                if (BaseApplication.getInstance().getUserInfoConfig().getLoginUser().getIslogin()!=1){
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(GiftVoucherActivity.class);
                break;
        }
    }
    public void readRecommendUpdata(List<VoucherCenter> data) {
        // The list is cleared before the size check, so an empty result also drops the old items
        // from the shared list while the recycler is hidden.
        list.clear();
        if (data.size()==0){
            recycler.setVisibility(View.GONE);
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }else {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            recycler.setVisibility(View.VISIBLE);
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * Called after a claim response, it resets the adapter's tvToUse background, shows the message
     * and asks the presenter to load the list again.
     */
    public void UpdataTost(String message) {
       adapter.tvToUse.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_bg_white_border_e9e9e9));
        normalToast(message);
        mpersenter.readRecommend();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

}
