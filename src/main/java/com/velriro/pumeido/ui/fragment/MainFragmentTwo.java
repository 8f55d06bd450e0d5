/*
 * Shows a category screen: a left RadioGroup with one button per top-level category and a right
 * RecyclerView with one row per category, each row holding a banner and a nested list of
 * subcategories. initView wires the views and list listeners, initData asks the presenter to load,
 * and AllCategoryUpdata rebuilds both sides from a loaded tree. The two sides stay in step through
 * shared state: button ids equal row positions, curClickPosition records the last checked button,
 * and isScroll tells whether the user is dragging the list. Tapping a button scrolls the list to
 * that row, while dragging the list checks the button for the first visible row.
 */
package com.velriro.pumeido.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.Category.CategoryContentAdapter;
import com.velriro.pumeido.base.BaseFragment;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AllCategoryBeen;
import com.velriro.pumeido.persenter.fragment.MainFragmentTwoPersenter;
import com.velriro.pumeido.ui.activity.MainActivity;
import com.velriro.pumeido.ui.activity.homepage.AllGoodsActivity;
import com.velriro.pumeido.ui.activity.homepage.SearchdActivity;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

import dream.style.club.com.My;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentTwo extends BaseFragment<MainFragmentTwo,MainFragmentTwoPersenter> {
    /**
     * Set in onAttachToContext; also used as the Context for layout managers, buttons and image
     * loading.
     */
    public MainActivity mainActivity;

    @BindView(R.id.category_left)
    RadioGroup CategoryLeft;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_classification)
    RelativeLayout rlClassification;


    @BindView(R.id.empty_rlayout)
    RelativeLayout EmptyRlayout;
    @BindView(R.id.empty_imgv)
    ImageView EmptyImgv;
    @BindView(R.id.empty_txtv)
    TextView EmptyTxtv;
    @BindView(R.id.refresh_btn)
    Button RefreshBtn;
    @BindView(R.id.iv_header_fragmentone_envelopes)
    ImageView ivHeaderFragmentoneEnvelopes;

    /**
     * Kept in a field as well as returned so initData can call it directly.
     */
    public MainFragmentTwoPersenter persenter;
    private CategoryRightAdapter rightAdapter;
    /**
     * Cleared and refilled in place by AllCategoryUpdata, and its indices are the button ids and
     * row positions.
     */
    private List<AllCategoryBeen.GoodsCategoryTree> goodsCategorys = new ArrayList<>();
    /**
     * Index of the most recently checked button; compared with the first visible row while
     * dragging.
     */
    private int curClickPosition;
    private View headerSearchView;

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // Cast throws ClassCastException if the fragment is attached to any other host.
        mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_main_two, container, false);
        // Replaces the inflated root's params with match-parent RelativeLayout params, whatever
        // container is.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(layoutParams);
        return inflate;
    }

    @Override
    protected MainFragmentTwoPersenter createPresenter() {
        persenter = new MainFragmentTwoPersenter();
        return persenter;
    }

    /**
     * True only while the finger drags the list; set from onScrollStateChanged.
     */
    private boolean isScroll;
    private View headerView;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        showFragment();
        headerSearchView = view.findViewById(R.id.rl_header_fragmentone_seachre);
        headerSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchdActivity.class);
            }
        });
        GlideImageLoadUtils.getInstance().displayImageLocal(Glide.with(mainActivity), ivHeaderFragmentoneEnvelopes, R.drawable.icon_redenvpo);
        rightAdapter = new CategoryRightAdapter(R.layout.layout_simple_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        recycler.setLayoutManager(layoutManager);
        // goodsCategorys is empty on first creation, so the list shows nothing until
        // AllCategoryUpdata runs.
        rightAdapter.addData(goodsCategorys);
        recycler.setAdapter(rightAdapter);

        recycler.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        recycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0, 1 and 2 are RecyclerView's idle, dragging and settling states; settling
                // leaves isScroll unchanged, so a fling after a drag keeps syncing the menu until
                // the list is idle.
                switch (newState){
                    case 0://即静止状态
                        isScroll=false;
                        break;
                    case 1://手指拖动滚动
                        isScroll=true;
                        break;
                    case 2://惯性滚动
                        My.log("hhhh");
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only user drags move the left selection; scrolls started by a button tap run
                // with isScroll false and so never feed back here.
                if (isScroll){
                    LinearLayoutManager layoutManager=(LinearLayoutManager)recyclerView.getLayoutManager();
                   int firstVisibleItemPosition= layoutManager.findFirstVisibleItemPosition();
                    // Skips check() when the selection already matches, so steady scrolling does
                    // not re-check the same button each frame.
                    if (curClickPosition != firstVisibleItemPosition) {
                        // Works because each button's id is its row index: dragging until row 3 is
                        // first with curClickPosition 1 checks id 3, whose listener sets
                        // curClickPosition to 3 but, with isScroll true, does not scroll.
                        CategoryLeft.check(firstVisibleItemPosition);
                    }
                }


            }
        });
    }

    @Override
    public void initData() {
       // Starts loading the category tree through the presenter.
       persenter.readRecommendCategory();
    }


    public void showFragment() {
        setImmersionBarTextDark(null,true);
    }



    /**
     * Rebuilds the right list and the left buttons from the tree; rightAdapter exists only after
     * initView, and a null tree makes addAll throw.
     */
    public void AllCategoryUpdata(AllCategoryBeen allCategoryBeen) {
        goodsCategorys.clear();
        goodsCategorys.addAll(allCategoryBeen.getGoods_category_tree());
        // setNewData replaces what the adapter holds, and the old buttons are removed before the
        // new ones are added.
        rightAdapter.setNewData(goodsCategorys);
        rightAdapter.notifyDataSetChanged();
        // Needed because the new buttons reuse ids 0..n-1: RadioGroup.check ignores an id equal to
        // its current checked id, so without clearing, check(0) below would not select the new
        // first button when 0 was checked before.
        CategoryLeft.clearCheck();
        CategoryLeft.removeAllViews();
        //设置左侧菜单按钮
        for (int i = 0; i < goodsCategorys.size(); i++) {
            RadioButton radioButton = new RadioButton(mainActivity);
            // Ids start at 0 and follow the list order, which is what lets check(position) and
            // curClickPosition map straight to rows.
            radioButton.setId(i);
            // Effectively-final copy of the loop index for the listener.
            int finalI = i;
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Recorded before scrolling so the drag listener sees this button as
                        // current.
                        curClickPosition = finalI;
                        radioButton.setTextColor(mainActivity.getResources().getColor(R.color.white));

                        //手指滚动RecyclerView的时候不需要滚动到当前点击的位置
                        if (!isScroll&&curClickPosition != -1) {
                            recycler.scrollToPosition(curClickPosition);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recycler.getLayoutManager();
                            // scrollToPosition only brings the row into view; the offset call pins
                            // it to the top, e.g. tapping button 4 puts row 4 at the top edge.
                            layoutManager.scrollToPositionWithOffset(curClickPosition, 0);
                        }
                    } else {
                        radioButton.setTextColor(mainActivity.getResources().getColor(R.color.gray_666666));
                    }
                }
            });
            radioButton.setBackground(mainActivity.getResources().getDrawable(R.drawable.select_bg_category));
            radioButton.setTextSize(14.0F);
            radioButton.setTextColor(mainActivity.getResources().getColor(R.color.gray_666666));
            //去除button 的默认图片--drawableLeft
            radioButton.setButtonDrawable(new BitmapDrawable((Bitmap) null));
            radioButton.setText(goodsCategorys.get(i).getMobile_name());
            radioButton.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_2),
                    getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_2));
            radioButton.setGravity(Gravity.CENTER);
            // Full-width buttons with 10 dp horizontal and 15 dp vertical margins, stacked in the
            // group.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_15), getResources().getDimensionPixelOffset(R.dimen.dp_10),
                    getResources().getDimensionPixelOffset(R.dimen.dp_15));
            CategoryLeft.addView(radioButton, layoutParams);
        }
        // Checking the first button fires its listener, which colours it white and scrolls the
        // list to row 0 when not dragging.
        CategoryLeft.check(0);
    }

    /**
     * Inner, non-static class so its callbacks can reach mainActivity and getActivity of the
     * fragment.
     */
    private class CategoryRightAdapter extends BaseQuickAdapter<AllCategoryBeen.GoodsCategoryTree, BaseViewHolder> {
        private CategoryContentAdapter adapter;

        private CategoryRightAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, AllCategoryBeen.GoodsCategoryTree item) {


            // A new subcategory adapter is made on every bind, so the adapter field only ever
            // refers to the most recently bound row's.
            adapter = new CategoryContentAdapter(R.layout.itme_category_right, item.getTmenu());
            ImageView bannerImg = helper.getView(R.id.banner);

            // The item's image value is passed through APPConfig.getBaseRequest before loading
            // with rounded corners.
            String imgUrl = APPConfig.getBaseRequest(item.getImage());
            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mContext),
                    bannerImg, imgUrl, new GlideRoundTransform(mContext));

            adapter.setOnChildItemClickListener(new CategoryContentAdapter.OnChildItemClickListener() {
                @Override
                public void OnItemChild(String id, String name) {
                    // A subcategory tap opens the goods list with the clicked name and id and the
                    // type "CATEGORY".
                    AllGoodsActivity.launchByNameIdType(getActivity(),name,id,"CATEGORY");
                }
            });
            // Each nested RecyclerView gets its own layout manager because one instance cannot be
            // attached to two RecyclerViews.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mainActivity);


            RecyclerView rv = helper.getView(R.id.rv);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(adapter);
        }
    }
}
