/*
 * Lists help articles, optionally filtered by a category id and a keyword taken from the launching
 * intent. initData sends only the non-empty filters to the presenter, which hands results back
 * through UpDateReadRecommend, and those results are appended to the list the adapter shows.
 * Tapping an item opens CommonTecentWebX5HtmlActivity with a fixed title and the item's url.
 */
package com.velriro.pumeido.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.ArticleListAdapter;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.Article;
import com.velriro.pumeido.persenter.personalcenter.ArticleListPersenter;
import com.velriro.pumeido.ui.activity.common.CommonTecentWebX5HtmlActivity;

import java.util.ArrayList;
import java.util.List;

/*
* 帮助中心
* */
public class ArticleListActivity extends BaseActivity<ArticleListActivity, ArticleListPersenter> implements View.OnClickListener {
    ArticleListPersenter mpersenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    ArticleListAdapter adapter;
    List<Article.ListBean> list = new ArrayList<>();

    String cate_id;
    String keyword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Extras are optional. Without them both filters stay null and initData skips them.
        if (bundle != null) {
            cate_id = bundle.getString("cate_id");
            keyword = bundle.getString("keyword");

        }
        init();
        setTitleHeader("帮助中心");
        setImmersionBarTextDark(frameHeaderLayout, true);
    }

    @Override
    protected ArticleListPersenter createPresenter() {
        // Created only once, so repeated calls return the same presenter.
        if (mpersenter == null) {
            mpersenter = new ArticleListPersenter();
        }
        return mpersenter;
    }

    @Override
    protected void initView() {
        // list is handed to the adapter here and filled later by UpDateReadRecommend, which then
        // calls notifyDataSetChanged.
        adapter = new ArticleListAdapter(R.layout.item_article_list, list);
        adapter.setOnItemClickListener(new ArticleListAdapter.OnItemClickListener() {
            @Override
            public void Click(String url) {
                Bundle bundle = new Bundle();

                bundle.putString("title", "帮助中心");

                bundle.putString("requestUrl", url);

                startActivity(CommonTecentWebX5HtmlActivity.class, bundle);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
    }


    @Override
    public void initData() {
        // The map is cleared first so that filters from an earlier request do not carry over. A
        // filter is sent only when StringUtils.isEmpty reports it as non-empty.
        mpersenter.requestMap.clear();

        if (!StringUtils.isEmpty(cate_id))
            mpersenter.requestMap.put("cate_id", cate_id);
        if (!StringUtils.isEmpty(keyword))
            mpersenter.requestMap.put("keyword", keyword);
        mpersenter.readRecommendArticleList();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }


    /**
     * Appends rather than replaces, so each call adds to what is already shown. A null model or a
     * null list is ignored.
     */
    public void UpDateReadRecommend(Article model) {
        if (model != null && model.getList() != null) {
            list.addAll(model.getList());
            adapter.notifyDataSetChanged();
        }
    }
}
