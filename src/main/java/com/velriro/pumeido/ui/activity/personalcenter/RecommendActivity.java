/*
 * Shows the user's sharing summary, with the member count and level loaded by the presenter, plus
 * entries to the share list, the fans list and, from the header's right title, the prize records.
 * initData starts two presenter requests, readRecommend and readRecommendgetIma.
 * readRecommendUpdata is where the member data is written into the text views.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.Member;
import com.velriro.pumeido.persenter.personalcenter.RecommendPersenter;

/**
 *  我的推广
 */
public class RecommendActivity extends BaseActivity<RecommendActivity, RecommendPersenter>  implements  View.OnClickListener {
    RecommendPersenter mpersenter;
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.share)
    RelativeLayout share;
    /**
     * Unlike the other bound views, this one is public, so code outside this class can reach it.
     */
    @BindView(R.id.advert)
    public ImageView advert;
    @BindView(R.id.fans)
    RelativeLayout fans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的分享");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected RecommendPersenter createPresenter() {
        mpersenter = new RecommendPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        // The three views share this activity as their listener, and onClick picks the action by
        // view id.
        advert.setOnClickListener(this);
        share.setOnClickListener(this);
        fans.setOnClickListener(this);
      }
    @Override
    public void initData() {
        mpersenter.readRecommend();
        mpersenter.readRecommendgetIma();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.share:
                startActivity(ShareListActivity.class);
                break;
            case R.id.fans:
                startActivity(FansActivity.class);
                break;
        }
    }
    /**
     * Overrides the base header's right-title click hook to open the prize records.
     */
    @Override
    public void onRightTitlClick(View view) {
        startActivity(PrizeRecordActivity.class);
    }
    public void readRecommendUpdata(Member member) {
        // String.valueOf converts each value to text before isEmptyValue is applied.
        number.setText(StringUtils.isEmptyValue(String.valueOf(member.getMember_count())));
        level.setText(StringUtils.isEmptyValue(String.valueOf(member.getLevel())));
    }


}
