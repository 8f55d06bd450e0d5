/*
 * Shows an activity list with two tabs, one hosting a group-buying fragment and one a discounted
 * set-meal fragment, and lets the user search it from a header popup. The starting tab comes from
 * the type string in the launch extras. Tab clicks switch fragments; the first load, popup item
 * clicks, refresh and load-more all read the tab that shows. Switching runs one fragment transaction that hides both fragments and then
 * either adds the chosen one under its tag on first use or shows it again, so each fragment is
 * created lazily and kept.
 */
package com.velriro.pumeido.ui.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.GroupBuying;
import com.velriro.pumeido.model.SetMeal;
import com.velriro.pumeido.persenter.homepage.GroupBuyingPersenter;
import com.velriro.pumeido.ui.fragment.MainFragmentDiscountSuit;
import com.velriro.pumeido.ui.fragment.MainFragmentGroupBuying;
import com.velriro.pumeido.ui.fragment.MainFragmentOne;
import com.velriro.pumeido.ui.widget.popuwindow.SearchTopPowuWindow;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMALoadMoreListener;
import com.velriro.pumeido.ui.widget.supersmartrefreshlayout.OnMARefreshListener;

public class GroupBuyingActivity extends BaseActivity<GroupBuyingActivity, GroupBuyingPersenter>
        implements View.OnClickListener, OnMALoadMoreListener,OnMARefreshListener {

    public static final int REQUEST_CODE_APP_INSTALL = 10;
    public static final String SELECT_INDEX = "selectIndex";
    @BindView(R.id.set_meal)
    TextView SetMeal;
    @BindView(R.id.group_buying)
    TextView GroupBuying;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * These tags are what each fragment is added under, which lets onCreate find the same
     * instances again after the activity is recreated.
     */
    private final String FRAGMENTNAMEONE = "fragmentOne";
    private final String FRAGMENTNAMETWO = "fragmentTwo";
    private FragmentManager fragmentManager;
    private MainFragmentDiscountSuit mainOneFragment = null;
    private MainFragmentGroupBuying mainTwoFragment = null;
    /**
     * Read from the launch extras under MainFragmentOne.ICON_TYPE and left null when there are no
     * extras.
     */
    String type;
    public static final int TAG_INDEX_ONE = 0;
    public static final int TAG_INDEX_TWO = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type must be set before initView and initData run, since both of them read it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString(MainFragmentOne.ICON_TYPE);
        }
        // After recreation the manager already holds the fragments added earlier; picking them up
        // by tag keeps onTabSelected from adding a second copy. This takes effect only if
        // fragmentManager is already set at this point, so it is assigned here ahead of initView.
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            if (fragmentManager != null) {
                if (fragmentManager.findFragmentByTag(FRAGMENTNAMEONE) != null) {
                    mainOneFragment = (MainFragmentDiscountSuit) fragmentManager.findFragmentByTag(FRAGMENTNAMEONE);
                }
                if (fragmentManager.findFragmentByTag(FRAGMENTNAMETWO) != null) {
                    mainTwoFragment = (MainFragmentGroupBuying) fragmentManager.findFragmentByTag(FRAGMENTNAMETWO);
                }
            }
        }
        this.init();
        this.setTitleHeader("活动列表");
        this.setImageHeaderRight(R.drawable.icon_search);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    public void onRightTitlClick(View view) {
        //热门词条
        SearchTopPowuWindow searchTopPowuWindow = new SearchTopPowuWindow(this, parent);
        // Picking a popup entry writes sort, sort direction and the search term into the
        // presenter's requestMap and then re-requests the list of the tab that is showing.
        searchTopPowuWindow.setOnStaleyRenewItemClickListener(new SearchTopPowuWindow.OnStaleyRenewItemClickListener() {
            @Override
            public void OnItemClick(String search) {
                mpersenter.requestMap.put("sort","sales_sum");
                mpersenter.requestMap.put("sort_asc","desc");
                mpersenter.requestMap.put("search", StringUtils.isEmptyValue(search));
                mpersenter.readRecommend(shownType());
            }
        });
        searchTopPowuWindow.showPowuWindow();
    }


    /**
     * Index numbering and field numbering differ: TAG_INDEX_ONE shows mainTwoFragment
     * (MainFragmentGroupBuying) and TAG_INDEX_TWO shows mainOneFragment
     * (MainFragmentDiscountSuit). It needs fragmentManager, which onCreate assigns before
     * init().
     */
    public void onTabSelected(int index) {
        clearSelection(index);
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // An index other than 0 or 1 hides both fragments and commits with nothing shown.
        switch (index) {
            case TAG_INDEX_ONE:
                clearSelection(TAG_INDEX_ONE);
                if (mainTwoFragment == null) {
                    // 如果mainTwoFragment为空，则创建一个并添加到界面上
                    mainTwoFragment = new MainFragmentGroupBuying();
                    transaction.add(R.id.content, mainTwoFragment, FRAGMENTNAMETWO);
                } else {
                    // 如果mainTwoFragment不为空，则直接将它显示出来
                    transaction.show(mainTwoFragment);
                    // Only a fragment that is shown again gets showFragment(); a newly added one
                    // does not.
                    mainTwoFragment.showFragment();
                }
                break;
            case TAG_INDEX_TWO:
                clearSelection(TAG_INDEX_TWO);
                if (mainOneFragment == null) {
                    // 如果mainOneFragment为空，则创建一个并添加到界面上
                    mainOneFragment = new MainFragmentDiscountSuit();
                    transaction.add(R.id.content, mainOneFragment, FRAGMENTNAMEONE);
                } else {
                    // 如果mainOneFragment不为空，则直接将它显示出来
                    transaction.show(mainOneFragment);
                    mainOneFragment.showFragment();
                }
                break;
            default:
                break;
        }
        // Hide, add and show are applied together in this single commit, so there is no frame with
        // two fragments visible.
        transaction.commit();
    }


    /**
     * Only fragments that already exist are hidden; on the first switch both are still null, so
     * nothing is hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mainOneFragment != null) {
            transaction.hide(mainOneFragment);
        }
        if (mainTwoFragment != null) {
            transaction.hide(mainTwoFragment);
        }
    }

    /**
     * Assigned only in createPresenter, which returns this same instance on every call.
     */
    GroupBuyingPersenter mpersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_buying;
    }

    @Override
    protected GroupBuyingPersenter createPresenter() {
        if (mpersenter == null)
            mpersenter = new GroupBuyingPersenter();
        return mpersenter;
    }


    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        // Matching is by containment, not equality: "0" or "10" opens the group-buying tab and "1"
        // opens the set-meal tab.
        if (type.contains(String.valueOf(0))) {
            onTabSelected(TAG_INDEX_ONE);
            clearSelection(TAG_INDEX_ONE);
        } else {
            onTabSelected(TAG_INDEX_TWO);
            clearSelection(TAG_INDEX_TWO);
        }
        GroupBuying.setOnClickListener(this);
        SetMeal.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mpersenter.readRecommend(shownType());
    }

    /** "1" (group buys) while the group-buying tab shows, else "2" (set meals). */
    private String shownType() {
        return mainTwoFragment == null || mainTwoFragment.isHidden() ? "2" : "1";
    }

    public void UpDataRecommend2(GroupBuying t) {
        mainTwoFragment.UpDataRecommend2(t);
    }

    public void UpDataRecommend(SetMeal t) {
        mainOneFragment.UpDataRecommend(t);
    }

    /**
     * group_buying maps to index 0 and set_meal to index 1, matching the fragment choice in
     * onTabSelected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_buying:
                onTabSelected(TAG_INDEX_ONE);
                break;
            case R.id.set_meal:
                onTabSelected(TAG_INDEX_TWO);
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more and refresh issue the same call as initData; no page or offset is set here.
        mpersenter.readRecommend(shownType());
    }

    @Override
    public void onRefresh() {
        mpersenter.readRecommend(shownType());
    }
    /**
     * Paints both tab labels orange_g99FC7362, then repaints the one for the given index
     * orange_FE5C48; any other index leaves both in the first color.
     */
    private void clearSelection(int index) {

        SetMeal.setBackgroundColor(getResources().getColor(R.color.orange_g99FC7362));
        GroupBuying.setBackgroundColor(getResources().getColor(R.color.orange_g99FC7362));

        switch (index) {
            case TAG_INDEX_ONE:
                GroupBuying.setBackgroundColor(getResources().getColor(R.color.orange_FE5C48));
                break;
            case TAG_INDEX_TWO:
                SetMeal.setBackgroundColor(getResources().getColor(R.color.orange_FE5C48));
                break;
        }
    }
}
