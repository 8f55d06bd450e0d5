/*
 * Shows the screen that follows a golden-card application. onCreate takes the card number, cover
 * path and service phone from the launching Intent's extras before calling init() and setting up
 * the header, and initView writes those fields into the bound ImageView and two TextViews. The
 * cover path is turned into a full URL through APPConfig.getBaseRequest before Glide loads it, and
 * the presenter fetches nothing here.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.persenter.personalcenter.GoldenCardApplySuccessPersenter;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

public class GoldenCardApplySuccessActivity extends BaseActivity<GoldenCardApplySuccessActivity,GoldenCardApplySuccessPersenter> implements View.OnClickListener {
    /**
     * These are the extras keys the launcher must use; a missing key leaves the matching field
     * null.
     */
    public static final String CARD_NUM_KEY = "CARD_NUM_KEY";
    public static final String CARD_COVER_KEY = "CARD_COVER_KEY";
    public static final String SERVICE_KEY = "SERVICE_KEY";

    String card_num;
    String card_cover;
    String service_phone;

    GoldenCardApplySuccessPersenter mpersenter;
    @BindView(R.id.card_cover)
    ImageView CardCover;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.member)
    TextView member;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // With no extras at all, the three fields stay null and the texts show the literal "null"
        // that String.format writes for a null argument.
        if (bundle != null) {
            card_num = bundle.getString(CARD_NUM_KEY);
            card_cover = bundle.getString(CARD_COVER_KEY);
            service_phone = bundle.getString(SERVICE_KEY);
        }
        init();
        setTitleHeader("SVIP申请");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected GoldenCardApplySuccessPersenter createPresenter() {
        mpersenter = new GoldenCardApplySuccessPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goldencardapply_two;
    }

    @Override
    protected void initView() {
        // card_cover has to be set before this runs, which is why onCreate reads the extras ahead
        // of init().
        String card_url = APPConfig.getBaseRequest(card_cover);
        GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), CardCover, card_url);
        service.setText(String.format("如有任何问题请联系%s",service_phone));
        member.setText(String.format("编号为：%s",card_num));
    }
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){

            default:
                break;
        }
    }
}
