/*
 * Runs the search screen: it shows stored search history and hot keywords as tappable chips and
 * launches AllGoodsActivity with the typed text. History is kept in the logged-in user's record as
 * a JSON array string. A search from the keyboard or the search button appends its text to
 * Keywords_new, and onPause writes that list into LoginUserBean through the user-info config.
 * After the first pause, onResume reads it back and redraws the chips. Tapping a chip only copies
 * its text into the input, and the delete icon empties both lists and stores an empty array.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.velriro.baflibrary.MAFApplication;
import com.velriro.baflibrary.model.LoginUserBean;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.HotkeyWords;
import com.velriro.pumeido.persenter.homepage.SearchPersenter;
import com.velriro.pumeido.ui.widget.LineWrapRadioGroup;
import com.velriro.pumeido.utils.ScreentUtil;

import java.util.List;

public class SearchdActivity extends BaseActivity<SearchdActivity, SearchPersenter> implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.search_box)
    LinearLayout searchBox;
    @BindView(R.id.historical_record)
    LineWrapRadioGroup historical_record;
    @BindView(R.id.hot_search)
    LineWrapRadioGroup hot_search;
    @BindView(R.id.rl_historical)
    RelativeLayout rlHistorical;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.shanchu)
    ImageView shanchu;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.fr_back)
    FrameLayout frBack;
    LoginUserBean loginUserBean;
    SearchPersenter mpersenter;
    /**
     * Last array parsed from the stored keyword string; the parse can give null, which the callers
     * test for.
     */
    JSONArray Keywords = new JSONArray();
    /**
     * Working copy that new searches append to, without duplicates, and that onPause persists.
     */
    JSONArray Keywords_new = new JSONArray();
    /**
     * Stays false until the first onPause, so onResume reloads only on returning to the screen,
     * not on first show.
     */
    boolean isReturns = false;

    @Override
    protected SearchPersenter createPresenter() {
        mpersenter = new SearchPersenter();
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Top padding equal to ScreentUtil's status height keeps the layout clear of the status
        // bar area.
        parent.setPadding(0, ScreentUtil.getInstance().getStatusHeight(this), 0, 0);
        setHeaderRightText("搜索", R.color.gray_999999);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected void initView() {
        loginUserBean = MAFApplication.getApplication().userInfoConfig.getLoginUser();
        // Both sections start hidden and are shown later by UpdataHistorical and
        // readRecommendUpdata.
        rlHistorical.setVisibility(View.GONE);
        rlHot.setVisibility(View.GONE);

        //历史搜索记录
        Keywords = JSON.parseArray(loginUserBean.getKeyword());
        if (Keywords != null) {
            // Copying rather than assigning keeps Keywords_new a separate, non-null list even when
            // nothing was stored.
            Keywords_new.addAll(Keywords);
        }
        UpdataHistorical(Keywords_new);
        frBack.setOnClickListener(this);
        search.setOnClickListener(this);

        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for the enter key, so other editor actions
                // fall through untouched.
                if (actionId == EditorInfo.IME_NULL && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // 当按了搜索之后关闭软键盘
                    ((InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getWindow().getDecorView().getWindowToken(),
                            0);

                    AllGoodsActivity.launchSearch(SearchdActivity.this, input.getText().toString());
                    String t = input.getText().toString();
                    // Empty and duplicate entries are kept out of the history. The list is only
                    // saved in onPause, so the chips are not redrawn until the activity resumes.
                    if (!TextUtils.isEmpty(t) && !Keywords_new.contains(t)) {
                        Keywords_new.add(t);
                    }
                }
                // Returning false leaves the event unconsumed, so default editor handling still
                // runs.
                return false;
            }
        });

        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing both lists and storing Keywords.toString(), which is "[]" for an empty
                // array, makes the next parse give an empty history.
                Keywords.clear();
                Keywords_new.clear();
                loginUserBean.setKeyword(Keywords.toString());
                MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);
                rlHistorical.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fr_back:
                onBackClick(v);
                break;
            case R.id.search:
                // Same steps as the enter-key path, except that the keyboard is not hidden.
                AllGoodsActivity.launchSearch(SearchdActivity.this, input.getText().toString());
                String t = input.getText().toString();
                if (!TextUtils.isEmpty(t) && !Keywords_new.contains(t)) {
                    Keywords_new.add(t);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause fires when AllGoodsActivity opens, so searches added just before are saved here
        // before the user comes back.
        isReturns = true;
        loginUserBean.setKeyword(Keywords_new.toString());
        MAFApplication.getApplication().getUserInfoConfig().setLoginUser(loginUserBean);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return, the stored string is the one written in onPause. This re-read brings
        // Keywords_new back in line with storage and also refreshes the hot keywords.
        if (isReturns) {
            mpersenter.readRecommend();
            Keywords = JSON.parseArray(loginUserBean.getKeyword());
            if (Keywords != null) {
                Keywords_new.clear();
                Keywords_new.addAll(Keywords);
            } else {
                // With nothing parsed, a fresh empty list is used so that later appends still
                // work.
                Keywords_new = new JSONArray();
            }
            UpdataHistorical(Keywords);

        }
    }


    /**
     * Rebuilds the hot-keyword chips from list. Each HotkeyWords becomes a RadioButton whose id is
     * the keyword's id and which copies its name into the input when checked. rlHot ends up
     * visible whether the list is empty or not.
     */
    public void readRecommendUpdata(List<HotkeyWords> list) {
        hot_search.removeAllViews();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HotkeyWords keywordsBean = list.get(i);
                RadioButton radioButton = new RadioButton(this);
                radioButton.setPadding(30, 10, 30, 10);
                radioButton.setButtonDrawable(R.drawable.shape_semicircle_solid_f0f0f0);
                radioButton.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_f0f0f0));
                radioButton.setText(keywordsBean.getName());
                radioButton.setTextSize(20);
                radioButton.setTextColor(getResources().getColor(R.color.gray_666666));
                radioButton.setId(keywordsBean.getId());
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {//如果选中
                        input.setText(radioButton.getText());
                    }
                });
                // WRAP_CONTENT with 10/5 margins lets each chip size itself to its text inside the
                // wrapping group.
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 5, 10, 5);
                rlHot.setVisibility(View.VISIBLE);
                hot_search.addView(radioButton, params);
            }
        } else {
            rlHot.setVisibility(View.VISIBLE);
        }
    }

    //展示历史搜索记录
    public void UpdataHistorical(JSONArray list) {
        historical_record.removeAllViews();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Entries are cast to String, so the stored array must hold only strings.
                String keywordsBean = (String) list.get(i);
                if (TextUtils.isEmpty(keywordsBean)) {
                    // An empty entry is skipped: for ["a", "", "b"] "a" and "b" are drawn.
                    continue;
                }
                RadioButton radioButton = new RadioButton(this);
                radioButton.setPadding(30, 10, 30, 10);
                radioButton.setButtonDrawable(R.drawable.shape_semicircle_solid_f0f0f0);
                radioButton.setBackground(getResources().getDrawable(R.drawable.shape_semicircle_solid_f0f0f0));
                radioButton.setText(keywordsBean);
                radioButton.setTextSize(15);
                radioButton.setTextColor(getResources().getColor(R.color.gray_666666));
                // The index serves as the view id, so ids run 0, 1, 2 in history order.
                radioButton.setId(i);
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {//如果选中
                        input.setText(radioButton.getText());
                    }
                });
                // Shown on the first drawn chip; if no entry is drawn, the section keeps its
                // earlier visibility.
                rlHistorical.setVisibility(View.VISIBLE);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 5, 10, 5);
                historical_record.addView(radioButton, params);

            }
        } else {
            rlHistorical.setVisibility(View.GONE);

        }
    }


}
