/*
 * Shows one buyer's share records under a header with that buyer's nickname, member id, income and
 * avatar. The buyer id arrives in the launching Intent under BUY_USER_ID and goes into the
 * presenter's requestMap before both requests. readRecommendInformation fills the header through
 * UpdataRecommendInformation, and readRecommend pages the records into UpdatareadRecommend. As in
 * ShareListActivity, spinner changes, a picked end date, refresh and load-more all go through
 * getData, which rebuilds the date range and status parameters.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.ShareListAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.RebateLogSum;
import com.velriro.pumeido.model.ShareList;
import com.velriro.pumeido.persenter.personalcenter.ShareListPersonalPersenter;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.velriro.pumeido.utils.DateUtil;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ShareListPersonalActivity extends
        BaseActivity<ShareListPersonalActivity, ShareListPersonalPersenter> implements View.OnClickListener, OnMARefreshListener, OnMALoadMoreListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.startdate)
    TextView startdate;
    @BindView(R.id.enddate)
    TextView enddate;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.superrefreshpreloadrecycle)
    public SuperRefreshPreLoadRecyclerView superrefreshpreloadrecycle;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.total_revenue)
    TextView total_revenue;
    @BindView(R.id.member_id)
    TextView memberId;
    @BindView(R.id.iv_portrait)
    ImageView iv_portrait;
    ShareListPersonalPersenter mpersenter;
    ShareListAdapter shareadapter;
    List<ShareList.ListBean> list = new ArrayList<>();
    /**
     * A single space, which getData sends as status until the spinner reports a selection. Only
     * "-1" is rewritten to empty.
     */
    String status = " ";
    public static final String BUY_USER_ID = "buy_user_id";

    /**
     * Stays null when the activity starts without extras, and is then put into requestMap as null.
     */
    String buy_user_id;
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before init() so the id is in place for any request made while the activity is set
        // up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            buy_user_id = bundle.getString(BUY_USER_ID);
        }
        init();
        setTitleHeader("我的分享");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list_personal;
    }

    @Override
    public void initData() {
        // Put here for the header request. getData puts it again so every records request carries
        // it as well.
        mpersenter.requestMap.put(BUY_USER_ID, buy_user_id);
        mpersenter.readRecommendInformation();
        // Null dates make getData use its DateUtil defaults instead of the text fields.
        getData(null, null);
    }

    @Override
    protected ShareListPersonalPersenter createPresenter() {
        mpersenter = new ShareListPersonalPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {

        // The listener maps a position to a status by subtracting one. "全部" at position 0 therefore
        // sends an empty status and "未付款" sends "0".
        String[] ss = new String[]{"全部", "未付款", "已付款", "等待分成(已收货)", "已分成", "已取消", "已统计"};
        ArrayAdapter<String> adapter = new ArrayAdapter( this, android.R.layout.simple_spinner_item, ss);
        spState.setAdapter(adapter);
        String firstTimes= DateUtil.getTimesMonthmorning().substring(0,10);
        startdate.setText(firstTimes);
        String endTimes= DateUtil.getCurrentDate();
        enddate.setText(endTimes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        shareadapter = new ShareListAdapter(R.layout.itme_share, list);
        // This activity is both the refresh and the load-more listener, so both end in getData.
        superrefreshpreloadrecycle.init(layoutManager, shareadapter, this, this);
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                status=String.valueOf(i-1);
                getData(startdate.getText().toString(),enddate.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(ShareListPersonalActivity.this, startdate,calendar);
            }
        });
        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(ShareListPersonalActivity.this, enddate,calendar);
            }
        });
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onRightTitlClick(View v) {
        startActivity(PrizeRecordActivity.class);
    }

    /**
     * Hands the returned page to finishLoad, which puts it into the adapter's list (page one
     * replaces it, later pages append) and ends the refresh or load-more state.
     */
    public void UpdatareadRecommend(ShareList list) {
            superrefreshpreloadrecycle.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            superrefreshpreloadrecycle.finishLoad(list.getList());
    }

    /**
     * Fills the header from the summary: the nickname, "商城ID:" followed by the user id, the income
     * prefixed with ￥, and the avatar loaded through Glide with rounded corners.
     */
    public void UpdataRecommendInformation(RebateLogSum list) {
        name.setText(list.getBuy_user().getNickname());
        memberId.setText(String.format("商城ID:%s", list.getBuy_user().getUser_id()));
        total_revenue.setText(String.format("￥%s", list.getIncome()));
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this), iv_portrait, list.getBuy_user().getHead_pic(), new GlideRoundTransform(this));
    }

    @Override
    public void onLoadMore() {
        getData(startdate.getText().toString(),enddate.getText().toString());
    }

    @Override
    public void onRefresh() {
        getData(startdate.getText().toString(),enddate.getText().toString());
    }

    /**
     * Both empty dates default to DateUtil.getDateFarmt(). end_at adds 86400 to the end stamp, one
     * day if stamps are in seconds, so the whole end day is covered.
     */
    public void getData(String startdate,String enddate){
        if(StringUtils.isEmpty(startdate)){
            startdate=DateUtil.getDateFarmt();
        }
        if(StringUtils.isEmpty(enddate)){
            enddate= String.valueOf(DateUtil.getDateFarmt());
        }
        if(status.equals("-1")){
            status="";
        }
        // Long.parseLong throws if the converted end date is not a whole-number string.
        long end=Long.parseLong(DateUtil.date2TimeStamp(enddate, "yyyy-MM-dd"))+86400;
        mpersenter.requestMap.put("start_at", DateUtil.date2TimeStamp(startdate, "yyyy-MM-dd"));
        mpersenter.requestMap.put("end_at", String.valueOf(end));
        mpersenter.requestMap.put("status", status);
        // Put again on every call so each records request carries the buyer id.
        mpersenter.requestMap.put(BUY_USER_ID, buy_user_id);
        mpersenter.readRecommend();
    }

    /**
     * Writes the picked date into tv as year-month-day without zero padding and, when tv is the
     * end date, reloads the list for the range shown. The dialog always opens on the passed
     * calendar's date.
     */
    public static void showDatePickerDialog(Activity activity, final TextView tv, Calendar calendar) {
        DatePickerDialog dialog = new DatePickerDialog(activity, 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based
                tv.setText(String.format("%s-%s-%s", year,month+1,day ));
                if (activity instanceof ShareListPersonalActivity && tv == ((ShareListPersonalActivity) activity).enddate) {
                    ShareListPersonalActivity owner = (ShareListPersonalActivity) activity;
                    owner.getData(owner.startdate.getText().toString(), tv.getText().toString());
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
