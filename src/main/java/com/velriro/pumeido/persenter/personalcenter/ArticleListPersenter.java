/*
 * Loads an article list for ArticleListActivity. After persenterStart stores the activity,
 * readRecommendArticleList sends requestMap through getJsonMapUrlRequest, parses the payload as
 * one Article object and passes it to UpDateReadRecommend.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Article;
import com.velriro.pumeido.ui.activity.personalcenter.ArticleListActivity;

public class ArticleListPersenter extends BasePersenter<ArticleListActivity> {
     private ArticleListActivity mActivity;
    @Override
    public void persenterStart(ArticleListActivity mActivity) {
        this.mActivity=mActivity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommendArticleList() {
        String baseURL= APPConfig.getBaseRequest("Home", "api.Article", "articleListNew");
        mActivity.showLoading();//显示加载框

        // Both callbacks hide the loading dialog shown above as their first step, before the
        // payload or error is looked at.
        MAFMobileRequest.getJsonMapUrlRequest(baseURL, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
                mActivity.hideLoading();
                // A null payload or a detached view leaves the list unchanged. The payload is read
                // as one object, not as an array.
                if(data!=null&&isViewAttached()){
                    Article article= JSON.parseObject(data.toString(),Article.class);
                    mActivity.UpDateReadRecommend(article);
                }

            }


        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String error) {
                mActivity.hideLoading();//隐藏等待框
                if (error != null) {
                    mActivity.showFailedToast(error);
                }

            }
        }, this);
    }
}
