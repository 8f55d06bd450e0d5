/*
 * Loads pages of recommendations into the refreshing list of ReyclerViewActivity. readRecommend
 * refills the inherited request map with the page size and the current page index, then posts it.
 * On success it parses the payload into RecommendModel items and either appends them or stops
 * load-more. A failure that carries a message ends loading and shows a toast.
 */
package com.velriro.pumeido.persenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.RecommendModel;
import com.velriro.pumeido.ui.activity.ReyclerViewActivity;

import java.util.List;

public class ListPersenter extends BasePersenter<ReyclerViewActivity> {

    private ReyclerViewActivity mActivity;

    @Override
    public void persenterStart(ReyclerViewActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {
        mActivity = null;
    }

    public void readRecommend() {
        String urlStr = APPConfig.getBaseRequest("index.php?m=api&c=index&a=recommend");
        // The map is shared presenter state, cleared first so entries from an earlier request are
        // not sent again.
        requestMap.clear();
        requestMap.put("pageNum", "10");
        // pageNum is sent as "10" and p as the list's current page index.
        requestMap.put("p", String.valueOf(mActivity.refreshRecyclerView.getPageIndex()));

        MAFMobileRequest.postJsonRequest(urlStr, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String state, String msg, Object obj) {
                        mActivity.hideLoading();
                        if (null == obj || !isViewAttached()) return;
                        // TypeToken keeps the List element type at runtime, so Gson builds
                        // RecommendModel objects rather than generic maps.
                        List<RecommendModel> modelList = new Gson().fromJson(obj.toString(), new TypeToken<List<RecommendModel>>() {
                        }.getType());
                        // An empty or null result stops load-more instead of appending.
                        if (null != modelList && modelList.size() > 0) {
                            mActivity.refreshRecyclerView.finishLoad(modelList);
                        } else {
                            mActivity.refreshRecyclerView.stopLoadMore();
                        }
                    }
                },
                new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int state, String msg) {
                        // A null message returns without calling finishLoad or showing a toast.
                        if (null == msg) return;
                        mActivity.refreshRecyclerView.finishLoad();
                        mActivity.showFailedToast(msg);
                    }
                }, this);
    }
}
