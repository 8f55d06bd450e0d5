/*
 * Collects a consignee's name, phone, region and street address plus an optional label, and
 * submits them through the presenter's shared requestMap as either a new address or an edit. The
 * Edit and AddressID intent extras choose the mode. AddressID makes initData load the stored
 * address so UpdataReadRecommend can prefill the form, and Edit makes the save send the id to the
 * edit request. The region is picked in an AddressPowuWindow whose callback fills str_province,
 * str_city and str_area, and the three label radio buttons write Labid. The save runs from the
 * header's right-hand text button.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.AddressListBeen;
import com.velriro.pumeido.persenter.personalcenter.AddAddressPersenter;
import com.velriro.pumeido.ui.widget.popuwindow.AddressPowuWindow;

import java.util.List;

public class AddAddressActivity extends BaseActivity<AddAddressActivity, AddAddressPersenter> implements View.OnClickListener {
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Recreated on every tap of tvAddress, so each pick starts from a new window.
     */
    AddressPowuWindow powuWindow = null;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;
    @BindView(R.id.rgp_label)
    RadioGroup rgpLabel;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    /**
     * Same instance that createPresenter returns; all requests go through its requestMap.
     */
    AddAddressPersenter mpersenter;
    /**
     * Non-empty means save sends an edit with AddressID as id; empty or null means save creates a
     * new address.
     */
    String Edit;
    /**
     * When set, initData loads this address to prefill the form.
     */
    String AddressID;
    /**
     * 0 means no label is chosen and is sent as an empty tabs value; the radio listeners set 1, 2
     * or 3. Unchecking a button does not reset it; only checking another one does.
     */
    String Labid = "0";
    /**
     * The three region ids, written by the picker callback in initView and by a loaded address;
     * save needs all three.
     */
    String str_province;
    String str_city;
    String str_area;

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before init() so that Edit and AddressID are already set for whatever
        // init() runs.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Edit = extras.getString("Edit");
            AddressID = extras.getString("AddressID");
        }
        init();
        setImageHeaderLeft(R.drawable.return_icon);
        setTitleHeader("地址管理");
        setHeaderRightText("保存", R.color.black_333333);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }


    @Override
    public void onBackClick(View v) {
        super.onBackClick(v);

    }
    @Override
    public void onRightTitlClick(View v) {
        // Fields are checked in a fixed order, and the first empty one shows a toast and returns;
        // values put into requestMap before that point are not removed here.
        if (!StringUtils.isEmpty(etName.getText())) {
            mpersenter.requestMap.put("consignee", etName.getText().toString().trim());
        } else {
            showFailedToast("（请填入姓名）");
            return;
        }
        if (!StringUtils.isEmpty(str_province)) {
            mpersenter.requestMap.put("province", str_province);
        } else {
            showFailedToast("（请填入省市）");
            return;
        }
        if (!StringUtils.isEmpty(str_city)) {
            mpersenter.requestMap.put("city", str_city);
        } else {
            showFailedToast("（请填入省市）");
            return;
        }
        if (!StringUtils.isEmpty(str_area)) {
            mpersenter.requestMap.put("district", str_area);
        } else {
            showFailedToast("请填入详细地址");
            return;
        }
        if (!StringUtils.isEmpty(etDetailedAddress.getText())) {
            mpersenter.requestMap.put("address", etDetailedAddress.getText().toString().trim());
        } else {
            showFailedToast("（请填入街道地址）");
            return;
        }
        if (!StringUtils.isEmpty(etPhone.getText())) {
            mpersenter.requestMap.put("mobile", etPhone.getText().toString().trim());
        } else {
            showFailedToast("（请填入手机号码）");
            return;
        }
        // Example: checking rbTwo sets Labid to 2, so tabs is sent as 2; with no label picked,
        // tabs goes as an empty string.
        if (!Labid.equals("0")) {
            mpersenter.requestMap.put("tabs", Labid);
        } else {
            mpersenter.requestMap.put("tabs", "");
        }
        // The mode is chosen by Edit, not AddressID, and only the edit request carries id.
        if (!StringUtils.isEmpty(Edit)) {
            mpersenter.requestMap.put("id", AddressID);
            mpersenter.readRecommendEdtor();
        } else {
            mpersenter.readRecommend();
        }
    }


    @Override
    protected AddAddressPersenter createPresenter() {
        // Also kept in mpersenter so the activity can fill requestMap directly.
        mpersenter = new AddAddressPersenter();
        return mpersenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        // Each listener acts only on the checked event; unchecked events from the other buttons in
        // the group are ignored.
        rbOne.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton
                                                 compoundButton, boolean b) {
                if (b) {
                    Labid = "1";
                }
            }
        });
        rbTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton
                                                 compoundButton, boolean b) {
                if (b) {
                    Labid = "2";
                }
            }
        });
        rbThree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton
                                                 compoundButton, boolean b) {
                if (b) {
                    Labid = "3";
                }
            }
        });
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup callback returns display text plus the three region parts; the text
                // goes to tvAddress and the parts are what save validates.
                powuWindow = new AddressPowuWindow(AddAddressActivity.this, parent);
                powuWindow.setdismissListener(new AddressPowuWindow.SetText() {
                    @Override
                    public void Text(String details, String str_province, String str_city, String str_area) {
                        AddAddressActivity.this.str_province = str_province;
                        AddAddressActivity.this.str_city = str_city;
                        AddAddressActivity.this.str_area = str_area;
                        tvAddress.setText(details);
                    }
                });
                powuWindow.showPowuWindow();
            }
        });
    }

    @Override
    public void initData() {
        // Loads the stored address by address_id only when one was passed in.
        if (!StringUtils.isEmpty(AddressID)) {
            mpersenter.requestMap.put("address_id", AddressID);
            mpersenter.readRecommendAddressInfo();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Prefills the form from a loaded address, and a null record leaves the form unchanged. The
     * region is shown as province, city and district joined by spaces, and its ids fill
     * str_province, str_city and str_area, so a save without a new pick keeps the region.
     * getTabs() must not be null.
     */
    public void UpdataReadRecommend(AddressListBeen.AddressList Recommend) {
        if (Recommend != null) {
            etName.setText(StringUtils.isEmptyValue(Recommend.getConsignee()));
            etPhone.setText(StringUtils.isEmptyValue(Recommend.getMobile()));
            etDetailedAddress.setText(StringUtils.isEmptyValue(Recommend.getAddress()));
            String adress = String.format("%s %s %s", Recommend.getProvince_name(), Recommend.getCity_name(), Recommend.getDistrict_name());
            tvAddress.setText(adress);
            str_province = Recommend.getProvince();
            str_city = Recommend.getCity();
            str_area = Recommend.getDistrict();
            List<AddressListBeen.AddressList.AddressTabs> tabs = Recommend.getTabs();
            // Checks the button whose tab id matches a selected tab, and through the listeners in
            // initView this also sets Labid; tab ids other than 1 to 3 are ignored. Example: a tab
            // with id 3 and is_selected 1 checks rbThree, and Labid becomes 3.
            for (int i = 0; i < tabs.size(); i++) {
                AddressListBeen.AddressList.AddressTabs addressTabs = tabs.get(i);
                if (addressTabs.getIs_selected() == 1) {
                    switch (addressTabs.getTab_id()) {
                        case "1":
                            rbOne.setChecked(true);
                            break;
                        case "2":
                            rbTwo.setChecked(true);
                            break;
                        case "3":
                            rbThree.setChecked(true);
                            break;
                        default:
                            break;
                    }
                }
            }

        }

    }

    /**
     * Treats the soft keyboard as open when the visible frame's bottom lies above two thirds of
     * the decor view height. Example: a height of 1800 gives 1200, so a visible bottom of 1000
     * returns true and one of 1800 returns false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的尺寸
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取当前界面可视部分
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //可视部分底部低于屏幕高度的2/3时，认为键盘显示中
        return screenHeight * 2 / 3 > rect.bottom;
    }
}
