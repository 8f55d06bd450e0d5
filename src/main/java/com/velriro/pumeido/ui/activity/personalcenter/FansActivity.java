/*
 * Grid of the user's shared members: initData asks FansPersenter for data, and readRecommendUpdata
 * fills the level label and the list the adapter already holds. Tapping a member opens
 * ShareListPersonalActivity for that user, and the header's right title opens PrizeRecordActivity.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.FansAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.Fans;
import com.velriro.pumeido.persenter.personalcenter.FansPersenter;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity<FansActivity, FansPersenter> implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    FansAdapter adapter;
    FansPersenter mpersenter;
    List<Fans.MemberListBean> member_list = new ArrayList<>();
    @BindView(R.id.level)
    TextView level;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的分享");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected FansPersenter createPresenter() {
        mpersenter = new FansPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        // The adapter is given member_list itself, so readRecommendUpdata refills that list in
        // place instead of replacing it.
        adapter = new FansAdapter(R.layout.itme_fans, member_list);
        adapter.setOnChildItemClickListener(new FansAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String userId, String nickName) {
                Bundle bundle = new Bundle();
                // Only the user id is passed on, under the key buy_user_id; nickName is not used.
                bundle.putString("buy_user_id", userId);
                startActivity(ShareListPersonalActivity.class, bundle);

            }
        });
        // Four members per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // This is the only load request, and nothing reloads the grid on resume.
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRightTitlClick(View view) {
        startActivity(PrizeRecordActivity.class);
    }

    public void readRecommendUpdata(Fans fans) {
        // Cleared first so that a repeated load replaces entries instead of appending;
        // getMember_list must not return null or addAll throws.
        member_list.clear();
        level.setText(StringUtils.isEmptyValue(fans.getLevel()));

        member_list.addAll(fans.getMember_list());
        adapter.notifyDataSetChanged();
    }
}
