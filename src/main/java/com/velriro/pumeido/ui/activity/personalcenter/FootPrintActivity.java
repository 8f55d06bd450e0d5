/*
 * Browsing-history screen: loads visit records through FootPrintPersenter and shows them as a
 * sectioned list, where each date header is followed by that day's goods. The header's right title
 * toggles an edit mode that shows the delete bar. Deleting sends the selected visit ids to the
 * presenter, drops the selected entries locally and reloads. Tapping an entry opens
 * GoodsDetailsActivity with its goods id.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.FootPrintAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.ExamCourseSection;
import com.velriro.pumeido.model.FootPrintBeen;
import com.velriro.pumeido.persenter.personalcenter.FootPrintPersenter;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FootPrintActivity extends BaseActivity<FootPrintActivity, FootPrintPersenter> implements View.OnClickListener {
    public static final String SETTINGS_ACTION = "android.settings.APPLICATION_DETAILS_SETTINGS";
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;

    /**
     * Shared with the adapter, which renders both header and item entries from it; only
     * updateRecommend and the delete path change it.
     */
    List<ExamCourseSection> listbeen = new ArrayList<>();

    @BindView(R.id.rl_shanchu)
    RelativeLayout rl_shanchu;
    @BindView(R.id.shanchu)
    TextView shanchu;
    @BindView(R.id.ckb_quanxuan)
    CheckBox ckbQuanxuan;

    FootPrintPersenter mpersenter;
    FootPrintAdapter mAdapter;

    String[] toBeStored;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("我的足迹");
        setHeaderRightText("编辑", R.color.black_333333);
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_footprint;
    }

    @Override
    protected FootPrintPersenter createPresenter() {
        mpersenter = new FootPrintPersenter();
        return mpersenter;
    }

    @Override
    protected void initView() {
        shanchu.setOnClickListener(this);
        ckbQuanxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecyclerview.setLayoutManager(layoutManager);
        // Takes both the item layout and the date-header layout, matching the two kinds of entry
        // that initList produces.
        mAdapter = new FootPrintAdapter(R.layout.itme_footprint, R.layout.activity_header_footprint, listbeen);
        mAdapter.setOnChildItemClickListener(new FootPrintAdapter.OnChildItemClickListener() {
            @Override
            public void OnItemChild(String goodsId) {
                Bundle bundle = new Bundle();
                bundle.putString("GOODS_ID", goodsId);
                startActivity(GoodsDetailsActivity.class, bundle);
            }
        });
        rvRecyclerview.setAdapter(mAdapter);
        // The load is requested only after the adapter is attached, so updateRecommend always
        // finds mAdapter set.
        mpersenter.readRecommend();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shanchu:
                List visitlist = mAdapter.getVisitIds();
                toBeStored = (String[]) visitlist.toArray(new String[visitlist.size()]);
                // Turns the id list into comma-separated text: a list printing as [5, 9] becomes "
                // 5, 9 " and, after trim, 5, 9.
                String temvisit = visitlist.toString().replace("]", " ").replace("[", " ");
                mpersenter.requestMap.put("id", temvisit.trim());
                mpersenter.readRecommendDel();
                // The selected entries are removed locally and the selection is cleared at once;
                // the full list is requested again once the delete has answered.
                listbeen.removeAll(mAdapter.getExamCourseSectionList());
                mAdapter.getExamCourseSectionList().clear();
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRightTitlClick(View view) {
        // The current label decides the mode, so whatever UpdataReadRecommendDel writes into
        // tvHeaderRight also decides which branch the next tap takes.
        if (tvHeaderRight.getText().toString().equals("编辑")) {
            // Status 10 goes with showing the delete bar and 20 with hiding it; the refresh below
            // redraws the rows with the new status.
            mAdapter.setStatus("10");
            setHeaderRightText("完成", R.color.black_333333);
            rl_shanchu.setVisibility(View.VISIBLE);
        } else {
            mAdapter.setStatus("20");
            setHeaderRightText("编辑", R.color.black_333333);
            rl_shanchu.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void updateRecommend(FootPrintBeen listbeens) {
        listbeen.clear();
        // A null result or an empty visit_log leaves the list empty.
        if (listbeens != null && listbeens.getVisit_log().size() != 0) {
            listbeen.addAll(initList(listbeens));
        }
        mAdapter.notifyDataSetChanged();
    }

    private List<ExamCourseSection> initList(FootPrintBeen listbeen) {
        List<ExamCourseSection> newlist = new ArrayList<>();
        List<FootPrintBeen.VisitLog.DataBean> groupsList = new ArrayList<>();
        if (listbeen.getVisit_log().size() == 0) {
            return newlist;
        }
        List<FootPrintBeen.VisitLog> tt = listbeen.getVisit_log();

        // Example: two dates with 2 and 1 visits give five entries, in input order: header, item,
        // item, header, item.
        for (int i = 0; i < tt.size(); i++) {
            newlist.add(new ExamCourseSection(true, tt.get(i).getDate()));
            List<FootPrintBeen.VisitLog.DataBean> itemList = tt.get(i).getData();
            if (itemList.size() > 0) {
                for (int j = 0; j < itemList.size(); j++) {
                    ExamCourseSection test = new ExamCourseSection(itemList.get(j));
                    newlist.add(test);
                }
            }
        }
        return newlist;
    }

    public void UpdataReadRecommendDel(String name) {
        tvHeaderRight.setText(name);
    }
}
