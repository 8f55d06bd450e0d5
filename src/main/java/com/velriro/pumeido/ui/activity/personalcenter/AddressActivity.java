/*
 * Lists the user's addresses in two sections: one for in-range addresses, and one that appears
 * only when the response carries out-of-range addresses. From the list the user can set a default,
 * edit, delete or pick an address. Every onResume reloads through the presenter with goods_id and
 * cart_ids, and readRecommendUpdata fills both adapters and records the default address in the
 * public fields. When the screen is opened with the CLOSED extra, picking an address or going back
 * returns the current address to the caller with result code 666 under the keys ADDRESS_ID through
 * ADDRESS_OUT_RANGE.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.AddressAdapter;
import com.velriro.pumeido.adapter.personalcenter.AddressAdapter2;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.AddressListBeen;
import com.velriro.pumeido.persenter.personalcenter.AddressPersenter;
import com.velriro.pumeido.ui.activity.homepage.AllGoodsActivity;

import java.util.ArrayList;

public class AddressActivity extends BaseActivity<AddressActivity, AddressPersenter> implements View.OnClickListener, AddressAdapter.OnChildItemClickListener {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.base_header_back)
    FrameLayout baseHeaderBack;
    @BindView(R.id.tv_base_header_title)
    TextView tvBaseHeaderTitle;
    @BindView(R.id.iv_baseheader_right)
    ImageView ivBaseheaderRight;
    @BindView(R.id.fl_baseheader_right)
    FrameLayout flBaseheaderRight;
    @BindView(R.id.tv_baseheader_right_text)
    TextView tvBaseheaderRightText;
    @BindView(R.id.fl_baseheader_right_text)
    FrameLayout flBaseheaderRightText;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFramelayout;
    @BindView(R.id.fr_top)
    FrameLayout frTop;
    @BindView(R.id.ll_address_not_ok)
    LinearLayout llAddressNotOk;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.rv_address2)
    RecyclerView rvAddress2;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.parent)
    RelativeLayout parent;
    private AddressAdapter mAdapter;
    private AddressAdapter2 mAdapter2;
    /**
     * Value of the CLOSED extra. When it equals CLOSED, a pick returns to the caller; when it is
     * non-empty, going back returns the current address.
     */
    String type;

    AddressPersenter mpersenter;
    /**
     * Last full response handed to readRecommendUpdata.
     */
    public AddressListBeen addressList = null;
    private String goodsId;
    /**
     * The current address, first taken from the default in the last load and replaced by a pick;
     * these fields make up the result sent back.
     */
    public String address_str, nikename, tellphone, addressId;
    private String cartIds;
    public String Province_name, City_name, District_name;
    public static final String CLOSED = "CLOSED";
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    /**
     * 0 for an address from the in-range list and 1 for one from the out-of-range list; sent as
     * ADDRESS_OUT_RANGE.
     */
    private int isOut;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null here, so the caller has to pass at least one extra.
        type = getIntent().getExtras().getString(CLOSED);
        init();
        setTitleHeader("地址管理");
        setImmersionBarTextDark(frameHeaderLayout, true);
        mAdapter = new AddressAdapter(R.layout.item_address_list, new ArrayList<>(), this);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnChildItemClickListener(this);
        rvAddress.setAdapter(mAdapter);


        mAdapter2 = new AddressAdapter2(R.layout.item_address_list, new ArrayList<>(), this);
        // Tapping reselect in the out-of-range list opens AllGoodsActivity and closes this screen
        // without setting a result.
        mAdapter2.setOnChildItemClickListener(new AddressAdapter2.OnChildItemClickListener() {
            @Override
            public void reselectGoods() {
                AllGoodsActivity.launch(AddressActivity.this);
                finish();
            }
        });
        rvAddress2.setLayoutManager(new LinearLayoutManager(this));
        rvAddress2.setAdapter(mAdapter2);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected AddressPersenter createPresenter() {
        mpersenter = new AddressPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        tvAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Edit", null);
                // Only the class is passed, unlike OnItemChildEdit, which passes Edit and
                // AddressID; the new address appears because onResume reloads the list on return.
                startActivity(AddAddressActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // Missing keys default to empty strings, which onResume sends as goods_id and cart_ids.
        goodsId = extras.getString("goods_id", "");
        cartIds = extras.getString("cart_id", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }

    }

    /**
     * Rebuilds both lists from a response and records the default address. The out-of-range scan
     * runs second, so an out-of-range default overrides an in-range one; if neither list has
     * is_default 1, the previous current address is kept. Example: an in-range default A and no
     * out-of-range default leave the fields at A with isOut 0.
     */
    public void readRecommendUpdata(AddressListBeen Recommend) {

        addressList = Recommend;
        for (int i = 0; i < Recommend.getList().size(); i++) {

            AddressListBeen.AddressList addressList = Recommend.getList().get(i);
            // getIs_default() must not be null or equals throws; only the string 1 marks the
            // default.
            if (addressList.getIs_default().equals("1")) {
                Province_name = addressList.getProvince_name();
                City_name = addressList.getCity_name();
                District_name = addressList.getDistrict_name();
                address_str = addressList.getAddress();
                nikename = addressList.getConsignee();
                tellphone = addressList.getMobile();
                addressId = addressList.getAddress_id();
                isOut = 0;
            }

        }

        for (int j = 0; j < Recommend.getOut_range_list().size(); j++) {
            AddressListBeen.OutRangeListBean outRangeListBean = Recommend.getOut_range_list().get(j);
            if (outRangeListBean.getIs_default().equals("1")) {
                Province_name = outRangeListBean.getProvince_name();
                City_name = outRangeListBean.getCity_name();
                District_name = outRangeListBean.getDistrict_name();
                address_str = outRangeListBean.getAddress();
                nikename = outRangeListBean.getConsignee();
                tellphone = outRangeListBean.getMobile();
                addressId = outRangeListBean.getAddress_id();
                isOut = 1;
            }
        }

        // Clearing before adding makes the in-range list hold only this response's rows.
        mAdapter.getData().clear();
        mAdapter.addData(Recommend.getList());
        // The out-of-range header and list appear only when such rows exist; otherwise both are
        // hidden and mAdapter2 keeps its earlier rows.
        if (Recommend.getOut_range_list().size() > 0) {
            llAddressNotOk.setVisibility(View.VISIBLE);
            rvAddress2.setVisibility(View.VISIBLE);
            mAdapter2.getData().clear();
            mAdapter2.addData(Recommend.getOut_range_list());
        } else {
            llAddressNotOk.setVisibility(View.GONE);
            rvAddress2.setVisibility(View.GONE);
        }
    }


    @Override
    public void OnItemChildDefault(String address_id) {
        // Default and delete both use the id key in the shared requestMap, so each call overwrites
        // the other's value.
        mpersenter.requestMap.put("id", address_id);
        mpersenter.readRecommendDefault();
    }

    @Override
    public void OnItemChildEdit(String address_id) {
        Bundle bundle = new Bundle();
        // Edit 1 makes AddAddressActivity save as an edit, and AddressID makes it load this
        // address first.
        bundle.putString("Edit", "1");
        bundle.putString("AddressID", address_id);
        startActivity(AddAddressActivity.class, bundle);
    }

    @Override
    public void OnItemChildDelete(String address_id) {
        mpersenter.requestMap.put("id", address_id);
        mpersenter.readRecommendDelete();
    }

    /**
     * Updates the current address even when type is not CLOSED, so a later back press with a
     * non-empty type returns this pick.
     */
    @Override
    public void OnItemChildChoice(String province_name, String city_name, String district_name, String address,
                                  String consignee, String mobile, String address_id, int isOutRanage) {
        Province_name = province_name;
        City_name = city_name;
        District_name = district_name;
        address_str = address;
        nikename = consignee;
        tellphone = mobile;
        addressId = address_id;
        isOut = isOutRanage;

        Intent intent = new Intent();
        intent.putExtra("ADDRESS_ID", address_id);
        intent.putExtra("PROVINCE", province_name);
        intent.putExtra("CITY", city_name);
        intent.putExtra("DISTRICT", district_name);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("NAME", consignee);
        intent.putExtra("PHONE", mobile);
        intent.putExtra("ADDRESS_OUT_RANGE", isOutRanage);
        // The result is delivered and the screen closed only in CLOSED mode; otherwise the built
        // intent is dropped.
        if (CLOSED.equals(type)) {
            setResult(666, intent);
            finish();
        }
    }

    @Override
    public void onBackClick(View v) {
        // Any non-empty type returns the current address, not just CLOSED; its fields may hold
        // nulls if nothing was loaded or picked.
        if (!StringUtils.isEmpty(type)) {
            Intent intent = new Intent();
            intent.putExtra("ADDRESS_ID", addressId);
            intent.putExtra("PROVINCE", Province_name);
            intent.putExtra("CITY", City_name);
            intent.putExtra("DISTRICT", District_name);
            intent.putExtra("ADDRESS", address_str);
            intent.putExtra("NAME", nikename);
            intent.putExtra("PHONE", tellphone);
            intent.putExtra("ADDRESS_OUT_RANGE", isOut);
            setResult(666, intent);
            finish();
        } else {
            super.onBackClick(v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sends the same result as onBackClick, and super.onKeyDown still
        // runs afterwards in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && !StringUtils.isEmpty(type)) {
            //返回键时带回当前地址
            Intent intent = new Intent();
            intent.putExtra("ADDRESS_ID", addressId);
            intent.putExtra("PROVINCE", Province_name);
            intent.putExtra("CITY", City_name);
            intent.putExtra("DISTRICT", District_name);
            intent.putExtra("ADDRESS", address_str);
            intent.putExtra("NAME", nikename);
            intent.putExtra("PHONE", tellphone);
            intent.putExtra("ADDRESS_OUT_RANGE", isOut);
            setResult(666, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which also refreshes the list after returning from
        // AddAddressActivity.
        mpersenter.requestMap.put("goods_id", goodsId);
        mpersenter.requestMap.put("cart_ids", cartIds);
        mpersenter.readRecommend();
    }

    public void UpData() {
        // Reloads using whatever requestMap already holds, such as goods_id and cart_ids from
        // onResume.
        mpersenter.readRecommend();
    }
}
