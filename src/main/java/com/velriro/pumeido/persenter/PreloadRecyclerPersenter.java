/*
 * Loads recommendation pages into the preloading list of PreloadRecyclerViewActivity.
 * readRecommend refills the inherited request map with the page size and the current page index,
 * posts it, and on success parses the payload into RecommendModel items with Gson. Both result
 * branches set the empty-view image first; a non-empty list is then appended, while an empty one
 * stops load-more. Failures are handled only while the view is attached.
 */
package com.velriro.pumeido.persenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.RecommendModel;
import com.velriro.pumeido.ui.activity.PreloadRecyclerViewActivity;

import java.util.List;

public class PreloadRecyclerPersenter extends BasePersenter<PreloadRecyclerViewActivity> {

    private PreloadRecyclerViewActivity mActivity;

    @Override
    public void persenterStart(PreloadRecyclerViewActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String urlStr = APPConfig.getBaseRequest("index.php?m=api&c=index&a=recommend");
        // Cleared first so that parameters left from an earlier request on this shared map are not
        // sent again.
        requestMap.clear();
        requestMap.put("pageNum", "10");
        // p carries the list's current page index; pageNum is sent as "10".
        requestMap.put("p", String.valueOf(mActivity.refreshPreLoadRecyclerView.getPageIndex()));

        MAFMobileRequest.postJsonRequest(urlStr, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String state, String msg, Object obj) {

                        // hideLoading runs before the attach check, so it reaches the activity
                        // even when the rest is skipped.
                        mActivity.hideLoading();
                        if (!isViewAttached()) return;
                        if (null == obj || !isViewAttached()) return;
                        // TypeToken keeps the List element type at runtime, so Gson produces
                        // RecommendModel objects.
                        List<RecommendModel> modelList = new Gson().fromJson(obj.toString(), new TypeToken<List<RecommendModel>>() {
                        }.getType());
                        // The empty-view image is set in both branches, so it is in place whether
                        // or not this page has items.
                        if (modelList.size() > 0) {
                            mActivity.refreshPreLoadRecyclerView.setEmptyViewLaodingImage(mActivity.getResources().getDrawable(R.drawable.kongbaiye_dingdan));
                            mActivity.refreshPreLoadRecyclerView.finishLoad(modelList);
                        } else {
                            mActivity.refreshPreLoadRecyclerView.setEmptyViewLaodingImage(mActivity.getResources().getDrawable(R.drawable.kongbaiye_dingdan));
                            mActivity.refreshPreLoadRecyclerView.stopLoadMore();
                        }
                    }
                },
                new OnRequestFailListener() {
                    // On failure the loading indicator is hidden and load-more is stopped.
                    @Override
                    public void onReqeustFail(int state, String msg) {
                        // Returns before touching the activity once the view has detached.
                        if (!isViewAttached()) return;
                        mActivity.hideLoading();
                        mActivity.refreshPreLoadRecyclerView.stopLoadMore();
                    }
                }, this);
    }
}
