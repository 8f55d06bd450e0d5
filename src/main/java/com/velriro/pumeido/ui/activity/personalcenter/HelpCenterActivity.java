/*
 * Help-center screen where the search box and the category list both lead to ArticleListActivity:
 * the box passes the typed text under KEYWORD and a category passes its id under CATE_ID. initData
 * asks the presenter for the categories, and the result comes back through UpDateReadRecommend,
 * which appends it to the list the adapter was built with. The isOk flag is shared by the two
 * search listeners so that one keyword search opens a single article list.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.HelpCenterAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.HelpCenter;
import com.velriro.pumeido.persenter.personalcenter.HelpCenterPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心页
 */
public class HelpCenterActivity extends BaseActivity<HelpCenterActivity, HelpCenterPersenter> implements View.OnClickListener {

public static final String CATE_ID = "cate_id";
public static final String KEYWORD = "keyword";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.keyword)
    EditText etKeyword;


    /**
     * Either search listener sets this once a search has started, and onResume clears it; until
     * then both listeners return true and consume their events.
     */
    private boolean isOk;
    private View ll_search;
    HelpCenterPersenter mpersenter;
    List<HelpCenter> list  = new ArrayList<>();
    HelpCenterAdapter adapter;
    String cate_id;
    String keyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("帮助中心");
        setImmersionBarTextDark(frameHeaderLayout,true);
    }

    @Override
    protected HelpCenterPersenter createPresenter() {
        // An existing presenter is reused if this is called more than once.
        if (mpersenter == null) {
            mpersenter = new HelpCenterPersenter();
        }
        return mpersenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView() {
        ll_search = findViewById(R.id.ll_search);
        etKeyword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces a down event and an up event. The first one starts the search and
                // sets isOk, and until the screen is resumed returning true consumes every later
                // key on this field, Enter or not.
                if (!isOk && event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    //实现搜索，如：跳转到另一个Activity中执行搜索操作
                    Bundle bundle = new Bundle();
                    bundle.putString(KEYWORD,etKeyword.getText().toString());
                    startActivity(ArticleListActivity.class,bundle);
                    isOk = true;
                }
                return isOk;
            }
        });
        //软键盘回车事件
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either action starts a search only while none has started since the screen
                // was last resumed.
                if (!isOk && (actionId ==EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NEXT)) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    //实现搜索，如：跳转到另一个Activity中执行搜索操作
                    Bundle bundle = new Bundle();
                    bundle.putString(KEYWORD,etKeyword.getText().toString());
                    startActivity(ArticleListActivity.class,bundle);
                    isOk = true;
                }
                return isOk;
            }
        });
        etKeyword.clearFocus();

        adapter = new HelpCenterAdapter(R.layout.item_help_classify,list);
        adapter.setOnItemClickListener(new HelpCenterAdapter.OnItemClickListener() {
            @Override
            public void Click(String cateId) {
                cate_id = cateId;
                Bundle bundle = new Bundle();
                bundle.putString(CATE_ID, cate_id);
                startActivity(ArticleListActivity.class, bundle);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

    }
    @Override
    public void initData() {
        // mpersenter must already have been set by createPresenter before this runs.
        mpersenter.readRecommend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the article list, the next search from the keyboard may start.
        isOk = false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            default:
                break;
        }
    }
    public void UpDateReadRecommend(List<HelpCenter>  mlist) {
        // A null result is ignored. A non-null one is appended, so a second delivery adds its
        // items after the first rather than replacing them.
        if (mlist != null) {
            list.addAll(mlist);
            adapter.notifyDataSetChanged();
        }
    }


}
