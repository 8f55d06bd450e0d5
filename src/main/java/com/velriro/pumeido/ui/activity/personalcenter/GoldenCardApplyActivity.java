/*
 * Runs the SVIP card application form: name, ID number and phone inputs, a recommender label and a
 * submit button. initData asks the presenter for the application state. UpdatareadRecommend then
 * reacts to the returned status: it shows an audit dialog and locks the form, moves to the success
 * screen, loads a protocol popup, or shows a toast saying the user doesn't qualify. Submitting
 * copies the three inputs and the stored referee_user_id into the presenter's requestMap and calls
 * readRecommendSubmInfo. servicePhone and referee_user_id are set only in UpdatareadRecommend, so
 * both stay null until it has run.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.GoldCardApply;
import com.velriro.pumeido.model.PopProtocol;
import com.velriro.pumeido.persenter.personalcenter.GoldenCardApplyPersenter;
import com.velriro.pumeido.ui.widget.dialog.DataDubmitteDialog;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.ui.widget.popuwindow.GoldenCardApplyPopuWindow;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

public class GoldenCardApplyActivity extends BaseActivity<GoldenCardApplyActivity, GoldenCardApplyPersenter> implements View.OnClickListener ,GoldenCardApplyPopuWindow.OnShareProductListener {
    @BindView(R.id.et_full_name)
    EditText etFullName;
    @BindView(R.id.et_number_id)
    EditText etNumberID;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_recommender)
    TextView tvRecommender;
    @BindView(R.id.tv_submission)
    TextView tvSubmission;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_number_id)
    TextView tvNumberId;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.card_cover)
    ImageView CardCover;


    DataDubmitteDialog dialog;
    GoldenCardApplyPopuWindow popuWindow=null;
    GoldenCardApplyPersenter mpersenter;
    String referee_user_id,servicePhone;
    /**
     * Read once when the activity object is constructed, from the application's user config;
     * initView shows its invite uid as the recommender.
     */
    LoginUserBean loginUserBean= MAFApplication.getApplication().getUserInfoConfig().getLoginUser();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("SVIP申请");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected GoldenCardApplyPersenter createPresenter() {
        mpersenter = new GoldenCardApplyPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goldencardapply;
    }

    @Override
    protected void initView() {
        tvSubmission.setOnClickListener(this);
        tvRecommender.setText(StringUtils.isEmptyValue(loginUserBean.getInvite_uid()));
        // Each watcher shows its field's hint while the text is under a minimum length (name 2, ID
        // number 18, phone 11) and hides it otherwise. onTextChanged and afterTextChanged run the
        // same check, so both give the same result. For example, ten phone digits keep
        // tvPhoneNumber visible, and the eleventh digit hides it.
        etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length()<2){
                    tvFullName.setVisibility(View.VISIBLE);
                }else{
                    tvFullName.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()<2){
                    tvFullName.setVisibility(View.VISIBLE);
                }else{
                    tvFullName.setVisibility(View.GONE);
                }

            }
        });
        etNumberID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked: any text of 18 or more characters hides the hint,
                // whatever its content.
                if (s.toString().length()<18){
                    tvNumberId.setVisibility(View.VISIBLE);
                }else{
                    tvNumberId.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()<18){
                    tvNumberId.setVisibility(View.VISIBLE);
                }else{
                    tvNumberId.setVisibility(View.GONE);
                }

            }
        });
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length()<11){
                    tvPhoneNumber.setVisibility(View.VISIBLE);
                }else{
                    tvPhoneNumber.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length()<11){
                    tvPhoneNumber.setVisibility(View.VISIBLE);
                }else{
                    tvPhoneNumber.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public void initData() {

        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled; clicks on other ids do nothing.
        switch (v.getId()){

            case R.id.tv_submission:
                // Only an empty field blocks submission here. A field still showing its length
                // hint, say a five-digit phone number, is sent as typed.
                if (StringUtils.isEmpty(etFullName.getText().toString())){
                    normalToast("填写真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(etNumberID.getText().toString())){
                    normalToast("填写身份证号");
                    return;
                }
                if (StringUtils.isEmpty(etPhoneNumber.getText().toString())){
                    normalToast("填写手机号码");
                    return;
                }
                mpersenter.requestMap.put("true_name",etFullName.getText().toString());
                mpersenter.requestMap.put("id_card",etNumberID.getText().toString());
                mpersenter.requestMap.put("mobile",etPhoneNumber.getText().toString());
                // Sends the referee_user_id from the last UpdatareadRecommend, not the invite uid
                // shown in tvRecommender. Before that call the value is null and goes through
                // StringUtils.isEmptyValue before trim.
                mpersenter.requestMap.put("referee_user_id", StringUtils.isEmptyValue(referee_user_id).trim());
                mpersenter.readRecommendSubmInfo();
                break;
        }

    }
    /**
     * The popup is built only on the first call, so a title and content passed on later calls are
     * ignored and the first ones are shown again.
     */
    public void ShowPopup(String title,String content){
        if (popuWindow==null) {
            popuWindow = new GoldenCardApplyPopuWindow(this, getWindow().getDecorView());
            popuWindow.setTvTitel(title);
            popuWindow.setmTvContent(content);
            popuWindow.setOnShareProductListener(new GoldenCardApplyPopuWindow.OnShareProductListener() {
                @Override
                public void onShareClickItem(int position) {
                }
            });

        }
        popuWindow.showPowuWindow();
    }
    @Override
    public void onShareClickItem(int position) {

    }

    public void UpdatareadRecommend(GoldCardApply data) {
        // servicePhone has to be stored before the switch, because status 0 builds the dialog
        // title from it.
        servicePhone=data.getService_phone();
        referee_user_id=String.valueOf(data.getReferee_user_id());
        // The cover path goes through APPConfig.getBaseRequest for display here, while status 1
        // passes the raw path to the success screen.
        String card_cover = APPConfig.getBaseRequest(data.getCard_cover());
        GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(this),CardCover,card_cover,new GlideRoundTransform(this));

        // Status values other than 0, 1, 11 and -11 leave the screen unchanged.
        switch (data.getStatus()){
            case 0:
                UpdataShowDialog(getResources().getString(R.string.goldcard_title),
                        getResources().getString(R.string.goldcard_audit));
                // Setting the masked text fires the watchers, which can turn length hints back on,
                // since the masked ID is under 18 characters. UpdataUI therefore runs afterwards
                // to hide the hints and lock the fields.
                etFullName.setText("***");
                etNumberID.setText("***********");
                etPhoneNumber.setText("***********");
                tvRecommender.setText("*****");
                UpdataUI();
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("CARD_COVER_KEY", data.getCard_cover());
                bundle.putString("CARD_NUM_KEY", data.getCard_num());
                bundle.putString("SERVICE_KEY",data.getService_phone());
                startActivity(GoldenCardApplySuccessActivity.class, bundle);
                // Finishing after startActivity means going back from the success screen does not
                // return to this form.
                finish();
                break;
            case 11:

                // Loads article "106" through the shared requestMap. On success the JSON result is
                // parsed as PopProtocol and its title and app content fill the popup; on failure
                // the message is shown as a toast.
                mpersenter.requestMap.put("article_id", "106");
                mpersenter.readRecommendPopProtocol(mpersenter.requestMap, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String requestCode, String msg, Object result) {
                        PopProtocol popProtocol= JSONObject.parseObject(result.toString(),PopProtocol.class);

                        String content = popProtocol.getApp_content();
                        String titel = popProtocol.getTitle();
                        ShowPopup(titel,content);

                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int requestCode, String msg) {
                        normalToast(msg);

                    }

                });

                break;
            case -11:
                normalToast("未达到申请条件呢，加油呀！");
                break;
        }
    }

    /**
     * Makes the inputs non-focusable so they can't be edited, and hides all three length hints
     * whatever the current text is.
     */
    public void UpdataUI() {
        etFullName.setFocusable(false);
        etNumberID.setFocusable(false);
        etPhoneNumber.setFocusable(false);
        tvFullName.setVisibility(View.GONE);
        tvNumberId.setVisibility(View.GONE);
        tvPhoneNumber.setVisibility(View.GONE);
    }

    /**
     * The dialog is created once, with content and a title made of title followed by servicePhone;
     * for example "T" and "123" give "T123", and a null servicePhone would show as "null". Later
     * calls reuse that dialog, so its text stays from the first call, and only the listener is set
     * again before show.
     */
    public void UpdataShowDialog(String title,String content){
        if (dialog==null) {
            dialog = new DataDubmitteDialog(this, content  ,String.format("%s%s",title,servicePhone));
            dialog.setOnClickBottomListener(new DataDubmitteDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    // Closes the screen before dismissing, so confirming the audit dialog also
                    // leaves the form.
                    colse();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else {
            dialog.setOnClickBottomListener(new DataDubmitteDialog.OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    colse();
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Finishes the activity; the audit dialog's positive button calls it.
     */
    public void colse() {
        finish();
    }
}
