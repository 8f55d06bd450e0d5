/*
 * Feedback form: the user picks a category from a bottom popup, enters a phone number and text,
 * and submits through the presenter. initData loads the category list. UpDataRecommend stores that
 * list and preselects its first category. The popup reads the stored list, and a pick there
 * overwrites cate_id. Submit checks the phone and the content, then fills the presenter's
 * requestMap and calls readRecommendSuggestion.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.Feedback;
import com.velriro.pumeido.persenter.personalcenter.ComplaintPersenter;
import com.velriro.pumeido.ui.widget.popuwindow.SuggestionBottomPowuWindow;

import java.util.ArrayList;
import java.util.List;

public class ComplaintActivity extends BaseActivity<ComplaintActivity, ComplaintPersenter> implements View.OnClickListener {
    @BindView(R.id.feedback)
    TextView feedback;
    @BindView(R.id.submission)
    TextView submission;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.complaint_contents)
    EditText complaintContents;
    ComplaintPersenter mpersenter;
    @BindView(R.id.word_number)
    TextView wordNumber;
    List<Feedback> feedbacks=new ArrayList<>();
    @BindView(R.id.parent)
    LinearLayout parent;
    SuggestionBottomPowuWindow powuWindow;
    /**
     * Category id sent with the feedback. It is set by UpDataRecommend or by a popup pick, and
     * stays null until one of them runs.
     */
    String cate_id;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("使用反馈");

        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ComplaintPersenter createPresenter() {
        // Created once and cached, because initData and onClick use mpersenter directly.
        if (mpersenter == null) {
            mpersenter = new ComplaintPersenter();
        }
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_suggestion;
    }

    @Override
    protected void initView() {
        complaintContents.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Counts the trimmed text, so leading and trailing spaces are not counted: "  hi "
                // shows 2/500. The 500 is only displayed here, not enforced.
                String trim = s.toString().trim();
                int length = trim.length();
                wordNumber.setText(String.format("%s/500", length));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rlFeedback.setOnClickListener(this);
        submission.setOnClickListener(this);

    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_feedback:
            // Builds a new popup on each tap over the current list. Before the categories load,
            // that is the initial empty list.
            powuWindow=new SuggestionBottomPowuWindow(this,parent,feedbacks);
            powuWindow.setOnItemOnClichListener(new SuggestionBottomPowuWindow.ItemOnClichClicked() {
                @Override
                public void Cliched(String cate_id, String type) {
                    feedback.setText(StringUtils.isEmptyValue(type));
                    ComplaintActivity.this.cate_id=cate_id;
                }
            });
            powuWindow.showPowuWindow();

                break;

            case R.id.submission:
                // "Blank" means empty after trimming, yet the untrimmed text is what gets sent.
                if (StringUtils.isEmpty(phone.getText().toString().trim())){
                    normalToast("请填写手机号码");
                    return;
                }
                if (StringUtils.isEmpty(complaintContents.getText().toString().trim())){
                    normalToast("填写反馈内容");
                    return;
                }
                String toString = phone.getText().toString();
                String string = complaintContents.getText().toString();

                // isEmptyValue wraps every value, including cate_id, which may still be null.
                mpersenter.requestMap.put("phone", StringUtils.isEmptyValue(toString));
               mpersenter.requestMap.put("cate_id",StringUtils.isEmptyValue(cate_id));
               mpersenter.requestMap.put("content",StringUtils.isEmptyValue(string));
                mpersenter.readRecommendSuggestion();
                break;

        }
    }

    /**
     * An empty result changes nothing: the list stays as it was and cate_id is not set.
     */
    public void UpDataRecommend(List<Feedback> feedbacks) {
        if (feedbacks.size() >0){
            this.feedbacks = feedbacks;
            // Preselects the first category, so submitting without opening the popup still sends
            // an id. The feedback label is not updated by this.
            cate_id = feedbacks.get(0).getId();
        }

    }
}
