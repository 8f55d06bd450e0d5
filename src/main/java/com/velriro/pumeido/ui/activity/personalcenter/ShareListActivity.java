/*
 * Shows a paged list of share records, filtered by a date range and a status spinner. Spinner
 * selection, a picked date, pull-to-refresh and load-more all go through getData. getData turns
 * the two date TextViews and the status field into parameters in the presenter's shared
 * requestMap, then calls readRecommend. The presenter answers through readRecommendUpdata, which
 * hands the page to the list widget and ends the refresh or load. Tapping a row opens
 * ShareListPersonalActivity for that buyer.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.ShareListAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.ShareList;
import com.velriro.pumeido.persenter.personalcenter.ShareListPersenter;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.SuperRefreshPreLoadRecyclerView;
import com.velriro.pumeido.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ShareListActivity extends BaseActivity<ShareListActivity, ShareListPersenter> implements View.OnClickListener, OnMARefreshListener, OnMALoadMoreListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.startdate)
    TextView startdate;
    @BindView(R.id.enddate)
    TextView enddate;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.superrefreshpreloadrecycle)
    public SuperRefreshPreLoadRecyclerView superrefreshpreloadrecycle;
    ShareListPersenter mpersenter;
    ShareListAdapter shareadapter;
    /**
     * Backing list handed to shareadapter. It is changed in place so the adapter sees every
     * update.
     */
    List<ShareList.ListBean> list = new ArrayList<>();
    /**
     * Sent as the "status" parameter. The spinner sets it, and getData turns "-1" into an empty
     * string.
     */
    String status = "";
    /**
     * Created once, so every date dialog opens on the day the activity was created, not on the
     * date picked last.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的分享");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    public void initData() {

    }

    @Override
    protected ShareListPersenter createPresenter() {
        // Kept in a field so getData can fill requestMap and start requests.
        mpersenter = new ShareListPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {

        // Order matters because the listener sends position minus one. "全部" at position 0 becomes
        // "-1" and is then sent empty, while "已付款" at position 2 becomes "1".
        String[] ss = new String[]{"全部", "未付款", "已付款", "等待分成(已收货)", "已分成", "已取消", "已统计"};
        ArrayAdapter<String> adapter = new ArrayAdapter( this, android.R.layout.simple_spinner_item, ss);
        spState.setAdapter(adapter);
        // Keeps the first ten characters, the date part, so the field matches the "yyyy-MM-dd"
        // pattern that getData parses.
        String firstTimes= DateUtil.getTimesMonthmorning().substring(0,10);
        startdate.setText(firstTimes);
        String endTimes= DateUtil.getToday();
        enddate.setText(endTimes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        shareadapter = new ShareListAdapter(R.layout.itme_share, list);
        shareadapter.setOnChildItemClickListener(new ShareListAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String buy_user_id,String status) {
                Bundle bundle = new Bundle();
                bundle.putString("buy_user_id", buy_user_id);
                bundle.putString("buy_user_id", buy_user_id);
                startActivity(ShareListPersonalActivity.class, bundle);
            }
        });
        // This activity is both the refresh and the load-more listener, so both paths end in
        // getData.
        superrefreshpreloadrecycle.init(layoutManager, shareadapter, this, this);
        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Android also reports the first selection after layout, so this call loads the
                // first page; initData makes no request.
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
                showDatePickerDialog(ShareListActivity.this, startdate,calendar);
            }
        });
        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePickerDialog(ShareListActivity.this, enddate,calendar);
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
     * Passes the returned page to finishLoad, which puts it into the adapter's list (page one
     * replaces it, later pages append) and ends the refresh or load-more state. The empty-view
     * image is set first so an empty result shows it.
     */
    public void readRecommendUpdata(ShareList list) {
            superrefreshpreloadrecycle.setEmptyViewLaodingImage(getResources().getDrawable(R.drawable.kongbaiye_dingdan));
            superrefreshpreloadrecycle.finishLoad(list.getList());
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
     * Both arguments are the date field texts, and an empty one falls back to a DateUtil default.
     * start_at is the start date as a timestamp string. end_at is the end date's stamp plus 86400,
     * one day if stamps are in seconds, so records from the whole end day fall inside the range.
     */
    public void getData(String startdate,String enddate){
        if(StringUtils.isEmpty(startdate)){
            startdate=DateUtil.getDateFarmt();
        }
        if(StringUtils.isEmpty(enddate)){
            enddate= String.valueOf(DateUtil.getCurrentTime());
        }
        // Long.parseLong throws if date2TimeStamp returns text that is not a whole number.
        long end=Long.parseLong(DateUtil.date2TimeStamp(enddate, "yyyy-MM-dd"))+86400;
        mpersenter.requestMap.put("start_at", DateUtil.date2TimeStamp(startdate, "yyyy-MM-dd"));
        mpersenter.requestMap.put("end_at", String.valueOf(end));
        // The rewrite is stored in the field, so later calls keep sending an empty status until
        // the spinner changes.
        if(status.equals("-1")){
            status="";
        }
        mpersenter.requestMap.put("status", status);
        mpersenter.readRecommend();
    }

    /**
     * Writes the picked date into tv as year-month-day without zero padding; for example, month
     * index 2 and day 5 end in "-3-5". month+1 corrects DatePicker's zero-based month. The list
     * then reloads for the range shown.
     */
    public void showDatePickerDialog(Activity activity, final TextView tv, Calendar calendar) {
        DatePickerDialog dialog = new DatePickerDialog(activity, 3, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                tv.setText(String.format("%s-%s-%s", year,month+1,day ));
                getData(startdate.getText().toString(),enddate.getText().toString());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
