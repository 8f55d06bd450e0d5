/*
 * Loads recommendation pages into the preload list of TestRecyclerFilletTransformActivity.
 * readRecommend refills the inherited request map with the page size and the list's page index,
 * then posts it. On success it parses the payload into RecommendModel items with Gson, then
 * appends them, or stops load-more when the list is empty. Failures are handled only while the
 * view is attached.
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
import com.velriro.pumeido.ui.activity.TestRecyclerFilletTransformActivity;

import java.util.List;

public class TestRecyclerFilletTransformPersenter extends BasePersenter<TestRecyclerFilletTransformActivity> {

    private TestRecyclerFilletTransformActivity mActivity;

    @Override
    public void persenterStart(TestRecyclerFilletTransformActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    public void readRecommend() {
        String urlStr = APPConfig.getBaseRequest("index.php?m=api&c=index&a=recommend");
        // Cleared so that stale entries on the shared map do not go out with this request.
        requestMap.clear();
        requestMap.put("pageNum", "10");
        // The page index comes from preLoadRecyclerView; pageNum is sent as "10".
        requestMap.put("p", String.valueOf(mActivity.preLoadRecyclerView.getPageIndex()));

        MAFMobileRequest.postJsonRequest(urlStr, requestMap,
                new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String state, String msg, Object obj) {

                        // hideLoading runs before the attach check, so loading ends even if the
                        // view has detached.
                        mActivity.hideLoading();
                        if (!isViewAttached()) return;
                        if (null == obj || !isViewAttached()) return;
                        // TypeToken keeps the element type at runtime, so Gson builds
                        // RecommendModel objects rather than maps.
                        List<RecommendModel> modelList = new Gson().fromJson(obj.toString(), new TypeToken<List<RecommendModel>>() {
                        }.getType());
                        if (modelList.size() > 0) {
                            mActivity.preLoadRecyclerView.finishLoad(modelList);
                        } else {
                            mActivity.preLoadRecyclerView.stopLoadMore();
                        }
                    }
                },
                new OnRequestFailListener() {
                    // On failure the loading state is cleared and load-more is ended.
                    @Override
                    public void onReqeustFail(int state, String msg) {
                        if (!isViewAttached()) return;
                        mActivity.hideLoading();
                        mActivity.preLoadRecyclerView.stopLoadMore();
                    }
                }, this);
    }
}
