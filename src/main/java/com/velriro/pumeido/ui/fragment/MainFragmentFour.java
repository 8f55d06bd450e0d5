/*
 * Builds the personal-center screen from the stored login user and turns taps on its rows into
 * screen launches. initView fills in the header through Updata, hides one settings icon and
 * registers this fragment as the click listener for every row, then initData asks the presenter to
 * reload user info (calling Updata again when done) and fetch order counts. The public Updata*
 * methods take a fetched result and show it: order badges, a membership-card application outcome,
 * or a task dialog. The presenter is made lazily by createPresenter and reused, and the cached
 * user is dropped in onStop and re-read on each Updata.
 */
package com.velriro.pumeido.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.base.UserInfoConfig;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseApplication;
import com.velriro.pumeido.base.BaseFragment;
import com.velriro.pumeido.inter.UpdateUserInformation;
import com.velriro.pumeido.model.GoldCardApply;
import com.velriro.pumeido.model.GxnBean;
import com.velriro.pumeido.model.OrderNum;
import com.velriro.pumeido.persenter.fragment.MainFragmenForePersenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.homepage.MemberUpgradedActivity;
import com.velriro.pumeido.ui.activity.homepage.MessageCenterActivity;
import com.velriro.pumeido.ui.activity.personalcenter.AddressActivity;
import com.velriro.pumeido.ui.activity.personalcenter.BackSaleActivity;
import com.velriro.pumeido.ui.activity.personalcenter.CollectionActivity;
import com.velriro.pumeido.ui.activity.personalcenter.FootPrintActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GiftVoucherActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GoldenCardApplyActivity;
import com.velriro.pumeido.ui.activity.personalcenter.GoldenCardApplySuccessActivity;
import com.velriro.pumeido.ui.activity.personalcenter.HelpCenterActivity;
import com.velriro.pumeido.ui.activity.personalcenter.IntegralActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyProfitActivity;
import com.velriro.pumeido.ui.activity.personalcenter.MyTaskActivity1;
import com.velriro.pumeido.ui.activity.personalcenter.OrderListActivity;
import com.velriro.pumeido.ui.activity.personalcenter.RecommendActivity;
import com.velriro.pumeido.ui.activity.user.LoginActivity;
import com.velriro.pumeido.ui.activity.user.PersonActivity;
import com.velriro.pumeido.ui.activity.user.QRcodeActivity;
import com.velriro.pumeido.ui.activity.user.SetUpActivity;
import com.velriro.pumeido.ui.activity.user.SignInActivity;
import com.velriro.pumeido.ui.widget.dialog.GxnDailog;
import com.velriro.pumeido.ui.widget.glidetransform.GlideCircleTransform;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.List;

public class MainFragmentFour extends BaseFragment<MainFragmentFour, MainFragmenForePersenter> implements OnMALoadMoreListener, OnMARefreshListener,View.OnClickListener {
    /**
     * Unread-message count shown on the message badge; the literal "0" hides the badge and any
     * other text is displayed as is.
     */
    public static String number = "0";
    private MainFragmenForePersenter mpersenter;
    @BindView(R.id.base_header_framelayout)
    LinearLayout baseHeaderFrameLayout;//去调整状态栏的高度
    @BindView(R.id.iv_head_portrait)
    ImageView ivHeadPortrait;//头像
    @BindView(R.id.tv_nickname)
    TextView tvNickname;//昵称
    @BindView(R.id.tv_member_id)
    TextView tvMemberId;//商城ID
    @BindView(R.id.iv_qr_code)
    ImageView ivQRcode;//二维码
    @BindView(R.id.fl_personal_message)
    FrameLayout flPersonalMessage;//信息
    @BindView(R.id.tv_personal_message)
    TextView tvPersonalMessage;//信息
    @BindView(R.id.iv_personal_setup)
    ImageView ivPersonalSetup;//设置
    @BindView(R.id.icon_personal_setup)
    FrameLayout iconPersonalSetup;
    @BindView(R.id.ll_my_integral)
    LinearLayout llMyIntegral;//我的积分
    @BindView(R.id.ll_my_apply)
    LinearLayout llMyApply;//申请会员
    @BindView(R.id.ll_my_recommend)
    LinearLayout llMyRecommend;//我的推荐
    @BindView(R.id.ll_my_task)
    LinearLayout llMyTask;//我的领取的任务
    @BindView(R.id.ll_my_profit)
    LinearLayout llMyProfit;//我的利润
    @BindView(R.id.fl_view_all)
    FrameLayout flViewAll;//全部订单
    @BindView(R.id.ll_stay_payment)
    RelativeLayout llStayPayment;//待付款
    @BindView(R.id.ll_stay_deliver_goods)
    RelativeLayout llStayDeliverGoods;//待发货
    @BindView(R.id.ll_stay_receiving_goods)
    RelativeLayout llStayReceivingGoods;//待收货
    @BindView(R.id.ll_stay_drying_list)
    RelativeLayout llStayDryingList;//已完成
    @BindView(R.id.ll_stay_after_sale)
    RelativeLayout llStayAfterSale;//退货/售后
    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;//我的收藏
    @BindView(R.id.ll_my_footprint)
    LinearLayout llMyFootprint;//我的足迹
    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;//我的地址
    @BindView(R.id.ll_my_classroom)
    LinearLayout llMyClassroom;//对冲课堂
    @BindView(R.id.ll_my_setup)
    LinearLayout llMySetup;//对设置
    @BindView(R.id.ll_sign_in)
    LinearLayout llSignIn;//签到
    @BindView(R.id.ll_my_collar_roll)
    LinearLayout llMyCollarRoll;//我的领券
    @BindView(R.id.stay_payment_num)
    TextView stay_payment_num;
    @BindView(R.id.stay_deliver_goods_num)
    TextView stay_deliver_goods_num;
    @BindView(R.id.stay_receiving_goods_num)
    TextView stay_receiving_goods_num;
    @BindView(R.id.stay_drying_list_num)
    TextView stay_drying_list_num;
    @BindView(R.id.stay_after_sale_num)
    TextView stay_after_sale_num;
    @BindView(R.id.ll_my_help)
    LinearLayout llMyHelp;
    @BindView(R.id.vip_dengji)
    ImageView vip_dengji;
    @BindView(R.id.zuanshi_biaoshi)
    ImageView zuanshi_biaoshi;
    /**
     * Snapshot of the logged-in user taken by Updata; cleared in onStop so a later Updata reads a
     * fresh copy from the app config.
     */
    private LoginUserBean loginUserBean;
    /**
     * Customer-service phone from the last membership-card application result, stored by
     * UpdatareadRecommend.
     */
    String servicePhone;
    private MainActivity mainActivity;
    /**
     * Built on the first task result that needs it and reused afterwards, so repeated results
     * refill one dialog instead of stacking new ones.
     */
    private GxnDailog taskDialog;

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // The host must be MainActivity; attaching to any other context makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personal_center, container, false);
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the cached user when the screen stops; Updata re-reads it, so no field besides
        // those inside Updata relies on it.
        loginUserBean = null;
    }

    @Override
    protected MainFragmenForePersenter createPresenter() {
        // Creates the presenter once and caches it, so the null checks in getGxnTask and
        // getOrderNum return this same instance rather than a new one.
        if (mpersenter == null)
            mpersenter = new MainFragmenForePersenter();
        return mpersenter;
    }

    @Override
    protected void initView(View view) {
        // Runs before the listeners are set: applies the status-bar style and asks for the pending
        // task, then Updata fills in the header from the stored user.
        showFragment();
        Updata();
        // Hidden at setup; the settings entries still reachable are ivPersonalSetup and llMySetup,
        // both opening SetUpActivity.
        iconPersonalSetup.setVisibility(View.GONE);
        llSignIn.setOnClickListener(this);
        ivHeadPortrait.setOnClickListener(this);
        tvNickname.setOnClickListener(this);
        ivPersonalSetup.setOnClickListener(this);
        flPersonalMessage.setOnClickListener(this);
        llMyApply.setOnClickListener(this);
        llMyCollection.setOnClickListener(this);
        llMyFootprint.setOnClickListener(this);
        llMyAddress.setOnClickListener(this);
        llMyIntegral.setOnClickListener(this);
        flViewAll.setOnClickListener(this);
        llStayPayment.setOnClickListener(this);
        llStayDeliverGoods.setOnClickListener(this);
        llStayReceivingGoods.setOnClickListener(this);
        llStayDryingList.setOnClickListener(this);
        llStayAfterSale.setOnClickListener(this);
        ivQRcode.setOnClickListener(this);
        llMyCollarRoll.setOnClickListener(this);
        llMyTask.setOnClickListener(this);
        llMyRecommend.setOnClickListener(this);
        llMyProfit.setOnClickListener(this);
        llMySetup.setOnClickListener(this);
        vip_dengji.setOnClickListener(this);
        llMyClassroom.setOnClickListener(this);
        llMyHelp.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The callback re-runs Updata once the presenter reports that user information was
        // reloaded, so the header shows the refreshed profile.
        mpersenter.readInformation(new UpdateUserInformation() {
            @Override
            public void Update() {
                Updata();
            }
        });

        // Order counts are requested after the user-info request is started; their results come
        // back through UpdataOrderNum.
        getOrderNum();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showFragment() {
        // rootView may still be null when this runs; the status-bar style is then skipped, but the
        // task request below still goes out.
        if (rootView != null) {
            setImmersionBarTextDark(rootView.findViewById(R.id.base_header_framelayout), true);
        }
        getGxnTask();
    }

    private void getGxnTask() {
        // Builds the presenter first if it is missing, so readGxnTask is never called on a null
        // reference.
        if (mpersenter == null)
            createPresenter();
        mpersenter.readGxnTask();
    }

    @Override
    public void onClick(View v) {
        // Every tap is gated here: a logged-out user is sent to LoginActivity whatever row was
        // tapped, and the switch below is not reached.
        if (!UserInfoConfig.getInstance().isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_sign_in://签到
                startActivity(SignInActivity.class);
                break;
            case R.id.iv_head_portrait://头像
            case R.id.tv_nickname:
                startActivity(PersonActivity.class);
                break;
            case R.id.iv_personal_setup://设置
                startActivity(SetUpActivity.class);
                break;
            case R.id.fl_personal_message://消息中心
                startActivity(MessageCenterActivity.class);
                break;
            case R.id.ll_my_address://我的地址
                Bundle bundle = new Bundle();
                // Passes the CLOSED key with a null value; AddressActivity gets the key but no
                // string for it.
                bundle.putString("CLOSED", null);
                startActivity(AddressActivity.class, bundle);
                break;
            case R.id.ll_my_apply://成为代理
                // Sends the same application-info request as the level-2 VIP badge; the outcome is
                // shown through UpdatareadRecommend.
                mpersenter.readRecommendSvipApplyinfo();
                break;
            case R.id.ll_my_collection://我的收藏
                startActivity(CollectionActivity.class);
                break;
            case R.id.ll_my_footprint://我的足迹
                startActivity(FootPrintActivity.class);
                break;
            case R.id.ll_my_integral://我的积分
                startActivity(IntegralActivity.class);
                break;
            case R.id.fl_view_all://全部订单
                Bundle bundle1 = new Bundle();
                // Each order entry opens the same OrderListActivity and differs only in the TYPE
                // extra: ALL, WAITPAY, WAITSEND, WAITRECEIVE or FINISH.
                bundle1.putString("TYPE", "ALL");
                startActivity(OrderListActivity.class, bundle1);
                break;
            case R.id.ll_stay_payment://待付款
                Bundle bundle2 = new Bundle();
                bundle2.putString("TYPE", "WAITPAY");
                startActivity(OrderListActivity.class, bundle2);
                break;
            case R.id.ll_stay_deliver_goods://待发货
                Bundle bundle3 = new Bundle();
                bundle3.putString("TYPE", "WAITSEND");
                startActivity(OrderListActivity.class, bundle3);
                break;
            case R.id.ll_stay_receiving_goods://待收货
                Bundle bundle4 = new Bundle();
                bundle4.putString("TYPE", "WAITRECEIVE");
                startActivity(OrderListActivity.class, bundle4);
                break;
            case R.id.ll_stay_drying_list://已完成
                Bundle bundle5 = new Bundle();
                bundle5.putString("TYPE", "FINISH");
                startActivity(OrderListActivity.class, bundle5);
                break;
            case R.id.ll_stay_after_sale://退货/售后
                startActivity(BackSaleActivity.class);
                break;
            case R.id.iv_qr_code: //二维码
                startActivity(QRcodeActivity.class);
                break;
            case R.id.ll_my_collar_roll://我的领券
                startActivity(GiftVoucherActivity.class);
                break;
            case R.id.ll_my_task://我的任务
                startActivity(MyTaskActivity1.class);
                break;
            case R.id.ll_my_recommend://我的推荐
                startActivity(RecommendActivity.class);
                break;
            case R.id.ll_my_profit://我的利润
                startActivity(MyProfitActivity.class);
                break;
            case R.id.ll_singnin_consumption://签到消耗的卷
                break;
            case R.id.ll_my_setup://我的设置
                startActivity(SetUpActivity.class);
                break;
            case R.id.vip_dengji://vip等级
                // Reads the user straight from the app-wide config instead of the loginUserBean
                // field, which onStop may have set to null.
                LoginUserBean userBean = MAFApplication.getApplication().getUserInfoConfig().getLoginUser();
                // A null level matches no branch, so the click does nothing for such a user.
                if ("1".equals(userBean.getLevel())) {//普通会员显示成为SVIP
                    startActivity(MemberUpgradedActivity.class);
                } else if ("2".equals(userBean.getLevel())) {//svip显示申请svip
                    // Level 2 shares the application-info request with the apply row; level 3 sets
                    // no action, and Updata also makes the badge unclickable for it.
                    mpersenter.readRecommendSvipApplyinfo();
                }
                break;
            case R.id.ll_my_classroom://对冲课堂
                // This row only shows a toast and opens no screen.
                normalToast("功能正在开发中");
                break;
            case R.id.ll_my_help://帮助中心
                startActivity(HelpCenterActivity.class);
                break;
        }
    }

    /**
     * 更新信息
     */
    public void Updata() {
        // Re-reads the user on every call, so the header always reflects the latest stored profile
        // rather than the copy cached before onStop.
        loginUserBean = BaseApplication.getInstance().getUserInfoConfig().getLoginUser();

        //头像
        if (!StringUtils.isEmpty(loginUserBean.getHead_pic())) {
            String image = loginUserBean.getHead_pic();
            // A non-empty avatar URL is loaded as a circular bitmap; otherwise the bundled default
            // logo is shown without the circle transform.
            GlideImageLoadUtils.getInstance().displayAsBitmapCircleImage(Glide.with(this), ivHeadPortrait,
                    image, new GlideCircleTransform());
        } else {
            Glide.with(this).load(R.drawable.icon_old_account_logo).into(ivHeadPortrait);
        }
        //昵称
        if (!StringUtils.isEmpty(loginUserBean.getNickname())) {
            tvNickname.setText(loginUserBean.getNickname());
        } else {
            // Without a nickname, a user whose islogin is not 1 sees a login prompt; a logged-in
            // user sees a phone label built from the mobile number.
            if (loginUserBean.getIslogin() != 1) {
                tvNickname.setText("请登录");
            } else {
                String mobile = loginUserBean.getMobile();
                String phone = "";
                if (!StringUtils.isEmpty(mobile)) {
                    // For an 11-character mobile string, substring(9, 11) takes characters at
                    // indexes 9 and 10, the last two digits, so the label ends with those two
                    // digits.
                    phone = mobile.substring(9, 11);
                }
                tvNickname.setText(String.format("手机用户%s", phone));
            }
        }
        //商城ID
        if (!StringUtils.isEmpty(loginUserBean.getUser_id())) {
            // The member-ID text is identical for every level; only the background, text colour
            // and diamond badge differ between the branches below.
            String userId = String.format("商城ID：%s", loginUserBean.getUser_id());
            // A null level matches none of the numbered levels and falls to the last branch.
            String level = loginUserBean.getLevel();
            if ("1".equals(level)) {//普通会员(橘色背景)
                tvMemberId.setText(userId);
                // Level 1 and the fallback set only a background colour and hide the diamond
                // badge; levels 2 and 3 also set the text colour and show a level-specific badge
                // image.
                tvMemberId.setBackgroundColor(getResources().getColor(R.color.orange_FC7362));
                zuanshi_biaoshi.setVisibility(View.GONE);
            } else if ("2".equals(level)) {//svip会员(灰色背景)
                tvMemberId.setText(userId);
                tvMemberId.setBackground(getResources().getDrawable(R.drawable.grashape_huiyuanid_background));
                tvMemberId.setTextColor(getResources().getColor(R.color.black_2d3741));
                zuanshi_biaoshi.setVisibility(View.VISIBLE);
                zuanshi_biaoshi.setImageDrawable(getResources().getDrawable(R.drawable.vip_ordinary_huang));
            } else if ("3".equals(level)) {//金卡(黑色背景)
                tvMemberId.setText(userId);
                tvMemberId.setBackgroundColor(getResources().getColor(R.color.black_2d3741));
                tvMemberId.setTextColor(getResources().getColor(R.color.white_fde2ab));
                zuanshi_biaoshi.setVisibility(View.VISIBLE);
                zuanshi_biaoshi.setImageDrawable(getResources().getDrawable(R.drawable.vip_goldcard));
            } else {
                tvMemberId.setText(userId);
                tvMemberId.setBackgroundColor(getResources().getColor(R.color.deep_green_a6e4b8));
                zuanshi_biaoshi.setVisibility(View.GONE);
            }
            // The ID view is shown only when a user id exists; an empty id hides it and leaves the
            // level styling untouched.
            tvMemberId.setVisibility(View.VISIBLE);
        } else {
            tvMemberId.setVisibility(View.GONE);
        }

        // The field is static, so its value is shared by every instance of this fragment.
        if (number.equals("0")) {
            tvPersonalMessage.setVisibility(View.GONE);
        } else {
            tvPersonalMessage.setText(number);
            tvPersonalMessage.setVisibility(View.VISIBLE);
        }
        // This block checks level for null; the member-ID block above also tolerates a null level.
        if (loginUserBean.getLevel() != null) {
            if (loginUserBean.getLevel().equals("1")) { //显示提升成为SVIP
                vip_dengji.setImageDrawable(getResources().getDrawable(R.drawable.ptvip_bg));
                // Levels 1 and 2 make the VIP badge clickable, level 3 makes it unclickable, and
                // any other level changes only the image, keeping whatever clickable state the
                // view had.
                vip_dengji.setClickable(true);
            } else if (loginUserBean.getLevel().equals("2")) { //显示申请SVIP
                vip_dengji.setImageDrawable(getResources().getDrawable(R.drawable.sq_svip_bg));
                vip_dengji.setClickable(true);
            } else if (loginUserBean.getLevel().equals("3")) { //显示升级为SVIP
                vip_dengji.setImageDrawable(getResources().getDrawable(R.drawable.svip_bg));
                vip_dengji.setClickable(false);
            } else {
                vip_dengji.setImageDrawable(getResources().getDrawable(R.drawable.ptvip_bg));
            }
        } else {
            vip_dengji.setImageDrawable(getResources().getDrawable(R.drawable.ptvip_bg));
        }

    }

    //订单状态数量
    public void UpdataOrderNum(OrderNum orderNum) {
        // Each badge shows its count only when above zero; for example WAITPAY 3 shows "3" on the
        // pending-payment row, while 0 hides that badge.
        if (orderNum.getWAITPAY() > 0) {
            stay_payment_num.setVisibility(View.VISIBLE);
            stay_payment_num.setText(String.format("%s", orderNum.getWAITPAY()));
        } else {
            stay_payment_num.setVisibility(View.GONE);
        }
        if (orderNum.getWAITSEND() > 0) {
            stay_deliver_goods_num.setVisibility(View.VISIBLE);
            stay_deliver_goods_num.setText(String.format("%s", orderNum.getWAITSEND()));
        } else {
            stay_deliver_goods_num.setVisibility(View.GONE);
        }
        if (orderNum.getWAITRECEIVE() > 0) {
            stay_receiving_goods_num.setVisibility(View.VISIBLE);
            stay_receiving_goods_num.setText(String.format("%s", orderNum.getWAITRECEIVE()));
        } else {
            stay_receiving_goods_num.setVisibility(View.GONE);
        }
        if (orderNum.getFINISH() > 0) {
            stay_drying_list_num.setVisibility(View.VISIBLE);
            stay_drying_list_num.setText(String.format("%s", orderNum.getFINISH()));
        } else {
            stay_drying_list_num.setVisibility(View.GONE);
        }
        // The after-sales badge is filled from the RETURN count.
        if (orderNum.getRETURN() > 0) {
            stay_after_sale_num.setVisibility(View.VISIBLE);
            stay_after_sale_num.setText(String.format("%s", orderNum.getRETURN()));
        } else {
            stay_after_sale_num.setVisibility(View.GONE);
        }
    }

    /**
     * 获取用户订单状态数量
     */
    public void getOrderNum() {
        // Both branches send the same request; the first one only builds the presenter before it.
        if (mpersenter == null) {
            createPresenter();
            mpersenter.readRecommendOrderNum();
        } else {
            mpersenter.readRecommendOrderNum();
        }
    }

    /**
     * 申请svip或者金卡
     *
     * @param cardApply
     */
    public void UpdatareadRecommend(GoldCardApply cardApply) {
        // Kept in a field so the service phone outlives this call; the success screen also gets it
        // through its SERVICE_KEY extra.
        servicePhone = cardApply.getService_phone();
        int status = cardApply.getStatus();
        // Status -11 shows a not-eligible toast, 1 opens the success screen with card cover,
        // number and service phone, and 0 or 11 opens the application form; any other status does
        // nothing.
        switch (status) {
            case -11://未达到申请条件
                normalToast("未达到申请条件呢，加油呀！");
                break;
            case 1://已申请
                Bundle bundle1 = new Bundle();
                bundle1.putString("CARD_COVER_KEY", cardApply.getCard_cover());
                bundle1.putString("CARD_NUM_KEY", cardApply.getCard_num());
                bundle1.putString("SERVICE_KEY", cardApply.getService_phone());
                startActivity(GoldenCardApplySuccessActivity.class, bundle1);
                break;
            case 0:
            case 11://未申请
                startActivity(GoldenCardApplyActivity.class);
                break;
        }
    }

    /**
     * 读取对冲任务
     *
     * @param gxnBean
     */
    public void UpdatareadGxnTask(GxnBean gxnBean) {

        // Only the first task is looked at; an empty list shows nothing and a null list would
        // throw on size().
        List<GxnBean.ListBean> list = gxnBean.getList();
        if (list.size() > 0) {
            GxnBean.ListBean grade = list.get(0);
            // The dialog appears only when the first task has is_note 1 and type 1; any other
            // combination leaves an open dialog as it is.
            if (grade.getIs_note() == 1) {
                if (grade.getType() == 1) {
                    if (taskDialog == null) {
                        // The dialog is given the host activity cast to MainActivity, the same
                        // host type onAttachToContext requires.
                        taskDialog = new GxnDailog((MainActivity) getActivity());
                    }
                    // New task data is loaded before show(), so a reused dialog never displays the
                    // previous task.
                    taskDialog.updateData(grade);
                    taskDialog.show();
                }
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }
}
