/*
 * Lists upgrade packages in a two-column grid and sends a chosen package on to
 * GoodsDetailsActivity. The grid starts empty and readRecommendUpdata fills it. A tap calls
 * readCheckUserLevelGoods, which puts the goods id into the presenter's requestMap and starts the
 * check. After that, updataCheckUserLevelGoods, or the confirm button of the recommender popup
 * shown by UpDataShowRecommender, opens the details page with good_id. createPresenter must set
 * mpersenter before initData runs, and initView must create adapter before readRecommendUpdata
 * runs.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.decoration.GridLayoutSpaceItemDecoration;
import com.velriro.pumeido.adapter.homepage.UpgradePackageAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.UpgradePackage;
import com.velriro.pumeido.persenter.homepage.MemberUpgradePersenter;
import com.velriro.pumeido.ui.activity.user.RecommenderNumberActivity;
import com.velriro.pumeido.ui.widget.popuwindow.GoldenCardApplyPopuWindow;
import com.velriro.pumeido.ui.widget.popuwindow.RecommenderPowuWindow;

import java.util.ArrayList;
import java.util.List;

public class MemberUpgradedActivity extends BaseActivity<MemberUpgradedActivity, MemberUpgradePersenter> implements View.OnClickListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.parent)
    RelativeLayout parent;

    /**
     * Assigned only in createPresenter, and both initData and readCheckUserLevelGoods dereference
     * it, so it must be set before either of them runs.
     */
    MemberUpgradePersenter mpersenter;
    UpgradePackageAdapter adapter;
    GoldenCardApplyPopuWindow popuWindow = null;
    List<UpgradePackage> list = new ArrayList<>();
    /**
     * Both itmeClick and byClick write this field before running the check, so it holds the id of
     * the latest tapped package. It is null before any tap.
     */
    String good_id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_upgrade;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("会员升级");
        setTitleHeaderTextViewColor(getResources().getColor(R.color.white));
        setImageHeaderLeft(R.drawable.icon_white_arrow);
        setImmersionBarTextDark(frameHeaderLayout, true);
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
    }

    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";

    @Override
    protected MemberUpgradePersenter createPresenter() {
        mpersenter = new MemberUpgradePersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recycler.setLayoutManager(manager);
        recycler.addItemDecoration(new GridLayoutSpaceItemDecoration(10, 2));
        adapter = new UpgradePackageAdapter(R.layout.itme_member_upgrade, list);
        adapter.setOnItmeClickListener(new UpgradePackageAdapter.OnItmeClickListener() {
            @Override
            public void itmeClick(String goods_id) {
                //检测是否可以购买
                good_id=goods_id;
                readCheckUserLevelGoods(goods_id);
            }

            @Override
            public void byClick(String goods_id) {
                good_id=goods_id;
                readCheckUserLevelGoods(goods_id);
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        mpersenter.readRecommend();
    }

    /*返回升级套餐数据*/
    public void readRecommendUpdata(List<UpgradePackage> data) {
        // Appends instead of replacing: two calls with 4 packages each leave 8 items in the grid.
        // A null argument makes addAll throw NullPointerException.
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /*检测是否可以给他人升级套餐*/
    public void readCheckUserLevelGoods(String goods_id) {
        // The id reaches the presenter through its requestMap under "goods_id", so it must be put
        // there before the request starts.
        mpersenter.requestMap.put("goods_id", goods_id);
        mpersenter.readCheckUserLevelGoods();
    }

    /*返回检测是否可以给他人升级套餐*/
    public void updataCheckUserLevelGoods() {
        Bundle bundle = new Bundle();
        // The value keeps its leading space, so a receiver must compare against that exact text.
        // GOODS_ID is null if no package was tapped.
        bundle.putString("TYPE_KEY", " MEMBERUPGRADED");
        bundle.putString("GOODS_ID", good_id);
        startActivity(GoodsDetailsActivity.class, bundle);
    }

    /*显示Popu界面*/
    RecommenderPowuWindow recommenderpop;

    /* 根据标记 显示绑定推荐人，显示推荐信息*/
    public void UpDataShowRecommender(String recommender, boolean min) {
        // The popup is built on every call, so it always shows the current recommender and min.
        recommenderpop = new RecommenderPowuWindow(this, parent, recommender, min);
        recommenderpop.setOnDataClickListener(new RecommenderPowuWindow.OndataClickListener() {
            @Override
            public void bindingClick() {
                //跳转到填写绑定推荐人信息
                startActivity(RecommenderNumberActivity.class);
            }

            @Override
            public void confirmClick() {
                //跳转到详情，传递套餐ID
                Bundle bundle = new Bundle();
                // good_id is read when confirm is tapped, so confirm sends the id from the
                // latest tap, not the one current when the popup was built.
                bundle.putString("TYPE_KEY", " MEMBERUPGRADED");
                bundle.putString("GOODS_ID", good_id);
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        recommenderpop.showPowuWindow();
    }

}
