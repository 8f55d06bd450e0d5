/*
 * Shows a seven-day check-in screen by binding header, day, reward and coin views, sending taps to
 * a presenter, and repainting those views from a SingnInBeen. The presenter is created in
 * createPresenter and kept in mpersenter. initData uses it to request the current state, and
 * onClick uses it to submit a check-in when rl_singn_in is tapped. Continuous takes the resulting
 * bean and sets the button icon and label from its tab string. It then highlights each signed day
 * and writes the streak count and the days left out of seven.
 */
package com.velriro.pumeido.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.SingnInBeen;
import com.velriro.pumeido.persenter.user.SingnInPersenter;

import java.util.List;

public class SignInActivity extends BaseActivity<SignInActivity, SingnInPersenter> implements View.OnClickListener {
    /**
     * ButterKnife fills every field annotated this way from the layout that getLayoutId returns,
     * and each id must exist there with a matching view type.
     */
    @BindView(R.id.rl_singn_in)
    RelativeLayout rlSingnIn;
    @BindView(R.id.tv_continuous)
    TextView tvContinuous;
    @BindView(R.id.tv_continuity)
    TextView tvContinuity;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_days_01)
    TextView tv_days_01;
    @BindView(R.id.tv_days_02)
    TextView tv_days_02;
    @BindView(R.id.tv_days_03)
    TextView tv_days_03;
    @BindView(R.id.tv_days_04)
    TextView tv_days_04;
    @BindView(R.id.tv_days_05)
    TextView tv_days_05;
    @BindView(R.id.tv_days_06)
    TextView tv_days_06;
    @BindView(R.id.tv_days_07)
    TextView tv_days_07;
    /**
     * There are six connector views for seven day circles, so the day-seven branch in Continuous
     * changes no connector.
     */
    @BindView(R.id.view_days_01)
    View view_days_01;
    @BindView(R.id.view_days_02)
    View view_days_02;
    @BindView(R.id.view_days_03)
    View view_days_03;
    @BindView(R.id.view_days_04)
    View view_days_04;
    @BindView(R.id.view_days_05)
    View view_days_05;
    @BindView(R.id.view_days_06)
    View view_days_06;
    @BindView(R.id.tv_reward_02)
    TextView tv_reward_02;
    @BindView(R.id.tv_reward_03)
    TextView tv_reward_03;
    @BindView(R.id.tv_reward_04)
    TextView tv_reward_04;
    @BindView(R.id.tv_reward_05)
    TextView tv_reward_05;
    @BindView(R.id.tv_reward_06)
    TextView tv_reward_06;
    @BindView(R.id.tv_reward_07)
    TextView tv_reward_07;
    @BindView(R.id.tv_reward_01)
    TextView tv_reward_01;
    @BindView(R.id.tv_coin_01)
    TextView tv_coin_01;
    @BindView(R.id.tv_coin_02)
    TextView tv_coin_02;
    @BindView(R.id.tv_coin_03)
    TextView tv_coin_03;
    @BindView(R.id.tv_coin_04)
    TextView tv_coin_04;
    @BindView(R.id.tv_coin_05)
    TextView tv_coin_05;
    @BindView(R.id.tv_coin_06)
    TextView tv_coin_06;
    @BindView(R.id.tv_coin_07)
    TextView tv_coin_07;
    @BindView(R.id.tv_singn_in)
    TextView tvSingnIn;
    @BindView(R.id.ll_singnin_register)
    LinearLayout llSingninRegister;
    @BindView(R.id.ll_singnin_consumption)
    LinearLayout llSingninConsumption;
    @BindView(R.id.ll_singnin_singnin)
    LinearLayout llSingninSingnin;
    @BindView(R.id.iv_singn_in)
    ImageView ivSingnIn;

    @BindView(R.id.image_back)
    ImageView image_back;

    /**
     * Only createPresenter assigns this, and initData and onClick dereference it, so both depend
     * on createPresenter having run first.
     */
    private SingnInPersenter mpersenter;
    /**
     * Continuous writes the last bean it received here, but the shown code reads it only inside
     * that same call.
     */
    private SingnInBeen singninbeen;
    private String TAG = SignInActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener below dereferences image_back, which only the view binding assigns, so
        // binding must have happened inside super.onCreate or init before that line runs.
        init();

        setTitleHeader("签到中心");
        setTitleHeaderTextViewColor(getResources().getColor(R.color.black_333333));
        setImageHeaderLeft(R.drawable.icon_return);

        // The back icon hands the tapped view to BaseActivity's onBackClick.
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });

    }

    /**
     * This only logs: the new intent is neither stored nor read, so relaunching with different
     * extras leaves the screen unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_singn_in;
    }

    @Override
    protected SingnInPersenter createPresenter() {

        mpersenter = new SingnInPersenter();
        return mpersenter;
    }


    @Override
    protected void initView() {
        // All four layouts report to this activity's onClick, but only rl_singn_in has a case
        // there, so taps on the other three do nothing.
        rlSingnIn.setOnClickListener(this);
        llSingninRegister.setOnClickListener(this);
        llSingninConsumption.setOnClickListener(this);
        llSingninSingnin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // This requests the current check-in state, and the shown code renders such state only
        // through Continuous.
        mpersenter.readRecommend();

    }

    @Override
    public void onClick(View view) {
        // The switch matches by view id, and ids other than rl_singn_in fall through without
        // effect.
        switch (view.getId()) {
            case R.id.rl_singn_in:
                // This submits a check-in, and the views change only when a new bean is later
                // passed to Continuous.
                mpersenter.readRecommendSingnin();
                break;
        }
    }

    /**
     * Renders one bean by styling only the days whose is_sign is 1 and never resetting the others,
     * so a day highlighted once stays highlighted for the life of this activity instance.
     */
    public void Continuous(SingnInBeen been) {
        singninbeen = been;
        StringUtils.isEmpty(singninbeen.getTab());
        // The tab is tested with contains, not equality, so "1" and "10" both pick icon_singn_in
        // and the first label, while any tab without a 1, such as "0", picks bg_sign_in_ed and the
        // second label.
        if (singninbeen.getTab().contains("1")) {
            ivSingnIn.setImageDrawable(getResources().getDrawable(R.drawable.icon_singn_in));
            tvSingnIn.setText("签到");
        } else {
            ivSingnIn.setImageDrawable(getResources().getDrawable(R.drawable.bg_sign_in_ed));
            tvSingnIn.setText("已签到");
        }
        // Index i of the reward list drives the views numbered i+1, so list.get(2) styles
        // tv_days_03, view_days_03, tv_reward_03 and tv_coin_03.
        List<SingnInBeen.Reward> list = been.getReward_list();
        if (list != null) {
            // A non-empty list is read at indexes 0 through 6, so whenever it has entries it needs
            // at least seven.
            if (list.size() > 0) {
                if (list.get(0).getIs_sign() == 1) {
                    tv_days_01.setBackground(getResources().getDrawable(R.drawable.bg_circular_orange));
                    view_days_01.setBackgroundColor(getResources().getColor(R.color.gray_F0F0F0));
                    // The reward text is the integral with a leading plus, so an integral of 5
                    // shows "+5".
                    tv_reward_01.setText("+"+list.get(0).getIntegral());
                    tv_reward_01.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_coin_01.setTextColor(getResources().getColor(R.color.yellow_BF790A));
                    tv_coin_01.setBackground(getResources().getDrawable(R.drawable.bg_circular_yellow));
                }
                if (list.get(1).getIs_sign() == 1) {
                    tv_days_02.setBackground(getResources().getDrawable(R.drawable.bg_circular_orange));
                    view_days_02.setBackgroundColor(getResources().getColor(R.color.gray_F0F0F0));
                    tv_reward_02.setText("+"+list.get(1).getIntegral());
                    tv_reward_02.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_coin_02.setTextColor(getResources().getColor(R.color.yellow_BF790A));
                    tv_coin_02.setBackground(getResources().getDrawable(R.drawable.bg_circular_yellow));
                }
                if (list.get(2).getIs_sign() == 1) {
                    tv_days_03.setBackground(getResources().getDrawable(R.drawable.bg_circular_orange));
                    view_days_03.setBackgroundColor(getResources().getColor(R.color.gray_F0F0F0));
                    tv_reward_03.setText("+"+list.get(2).getIntegral());
                    tv_reward_03.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_coin_03.setTextColor(getResources().getColor(R.color.yellow_BF790A));
                    tv_coin_03.setBackground(getResources().getDrawable(R.drawable.bg_circular_yellow));
                }
                if (list.get(3).getIs_sign() == 1) {
                    tv_days_04.setBackground(getResources().getDrawable(R.drawable.bg_circular_orange));
                    view_days_04.setBackgroundColor(getResources().getColor(R.color.gray_F0F0F0));
                    tv_reward_04.setText("+"+list.get(3).getIntegral());
                    tv_reward_04.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_coin_04.setTextColor(getResources().getColor(R.color.yellow_BF790A));
                    tv_coin_04.setBackground(getResources().getDrawable(R.drawable.bg_circular_yellow));
                }
                if (list.get(4).getIs_sign() == 1) {
                    tv_days_05.setBackground(getResources().getDrawable(R.drawable.bg_circular_orange));
                    view_days_05.setBackgroundColor(getResources().getColor(R.color.gray_F0F0F0));
                    tv_reward_05.setText("+"+list.get(4).getIntegral());
                    tv_reward_05.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_coin_05.setTextColor(getResources().getColor(R.color.yellow_BF790A));
                    tv_coin_05.setBackground(getResources().getDrawable(R.drawable.bg_circular_yellow));
                }
                if (list.get(5).getIs_sign() == 1) {
                    tv_days_06.setBackground(getResources().getDrawable(R.drawable.bg_circular_orange));
                    view_days_06.setBackgroundColor(getResources().getColor(R.color.gray_F0F0F0));
                    tv_reward_06.setText("+"+list.get(5).getIntegral());
                    tv_reward_06.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_coin_06.setTextColor(getResources().getColor(R.color.yellow_BF790A));
                    tv_coin_06.setBackground(getResources().getDrawable(R.drawable.bg_circular_yellow));
                }
                if (list.get(6).getIs_sign() == 1) {
                    tv_days_07.setBackground(getResources().getDrawable(R.drawable.bg_circular_orange));
                    tv_reward_07.setText("+"+list.get(6).getIntegral());
                    tv_reward_07.setTextColor(getResources().getColor(R.color.orange_FC7362));
                    tv_coin_07.setTextColor(getResources().getColor(R.color.yellow_BF790A));
                    tv_coin_07.setBackground(getResources().getDrawable(R.drawable.bg_circular_yellow));
                }
            }
            // Streak text is set only when the list is non-null. If yesterday was not signed, the
            // count shows 0 and the remaining field shows 7. Otherwise the remaining field is 7
            // minus sign_count, so a sign_count of 3 shows 3 and 4.
            if (been.getInfo().getIs_sign_yesteday() == 0) {
                tvContinuous.setText(String.format("您已连续签到%s天", 0));
                tvContinuity.setText(String.format("%s", 7));
            } else {
                tvContinuous.setText(String.format("您已连续签到%s天", been.getInfo().getSign_count()));
                tvContinuity.setText(String.format("%s", 7 - been.getInfo().getSign_count()));
            }
        }


    }
}
