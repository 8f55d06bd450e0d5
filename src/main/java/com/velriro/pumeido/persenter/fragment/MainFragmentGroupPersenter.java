/*
 * Loads the group-buy goods list for its tab with a single request. readRecommend sends the
 * inherited requestMap to the getGroupBuyGoodsList endpoint, parses the reply with Gson into one
 * GroupBuying object and hands it to UpDataRecommend2. persenterStart must store the fragment
 * first. No loading indicator is shown, and failures appear only as a plain toast.
 */
package com.velriro.pumeido.persenter.fragment;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.GroupBuying;
import com.velriro.pumeido.ui.fragment.MainFragmentGroupBuying;

public class MainFragmentGroupPersenter extends BasePersenter<MainFragmentGroupBuying> {

    private String TAG = MainFragmentGroupBuying.class.getSimpleName();
    /**
     * 团购页面view
     */
    private MainFragmentGroupBuying fragment;
    private Gson gson = new Gson();

    @Override
    public void persenterStart(MainFragmentGroupBuying fragment) {
        this.fragment = fragment;
    }


    @Override
    public void persenterDestory() {
    }

    /**
     * 获取团购商品列表
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "getGroupBuyGoodsList");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                // The update runs only when data is non-null and isViewAttached holds; otherwise
                // the response is dropped without notice.
                if (data != null && isViewAttached()) {
                    // A new Gson instance maps the whole data text onto one GroupBuying object.
                    GroupBuying groupBuying = new Gson().fromJson(data.toString(),GroupBuying.class);
                    fragment.UpDataRecommend2(groupBuying);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                // When the message is null, nothing is shown to the user.
                if (message != null)
                    ToastUtils.showNormalMessage(message);
            }
        }, this);
    }




}
