/*
 * Lets the user send the courier company and tracking number for an after-sales return. The return
 * id comes from the launching Intent under RETURN_ID. Tapping the submit view checks both fields
 * and the id. It then puts return_id, express_name and express_sn into the presenter's requestMap
 * and calls readRecommend.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.persenter.personalcenter.SubmitReturnsPersenter;

/**
 * 售后服务
 */
public class SubmitReturnsActivity extends
        BaseActivity<SubmitReturnsActivity, SubmitReturnsPersenter> implements View.OnClickListener {
    public static final String RETURN_ID = "return_id";
    @BindView(R.id.company)
    EditText company;
    @BindView(R.id.odd_numbers)
    EditText odd_numbers;
    @BindView(R.id.submission)
    TextView submission;
    SubmitReturnsPersenter mpersenter;

    /**
     * Stays null when the activity starts without extras, and the submit check then stops with a
     * toast.
     */
    String return_id;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            return_id = bundle.getString(RETURN_ID);
        }
        init();
        setTitleHeader("售后服务");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_returns;
    }

    @Override
    public void initData() {

    }

    @Override
    protected SubmitReturnsPersenter createPresenter() {
        mpersenter = new SubmitReturnsPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        // Only the submit view is registered, so onClick handles just that id.
        submission.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Checks run in this order: tracking number, then company, then return id. Only the first
        // failing check shows its toast, and nothing is sent unless all three pass.
        int id = view.getId();
        if(id==R.id.submission){
            if(StringUtils.isEmpty(odd_numbers.getText().toString())){
                normalToast("填写快递单号！");
                return;
            }
            if(StringUtils.isEmpty(company.getText().toString())){
                normalToast("填写快递公司！");
                return;
            }
            if(StringUtils.isEmpty(return_id)){
                normalToast("操作有误，请重新操作！");
                return;
            }
            mpersenter.requestMap.put("return_id", return_id);
            // express_name takes the company field and express_sn takes the tracking number field,
            // read at tap time.
            mpersenter.requestMap.put("express_name", company.getText().toString());
            mpersenter.requestMap.put("express_sn", odd_numbers.getText().toString());
            mpersenter.readRecommend();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }
}
