/*
 * Presenter for the category fragment, which loads the full category tree. persenterStart stores
 * the view. readRecommendCategory shows loading, then sends requestMap as a GET to the
 * all_category action. On success it parses the response with Gson into AllCategoryBeen and passes
 * it to AllCategoryUpdata.
 */
package com.velriro.pumeido.persenter.fragment;

import android.util.Log;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AllCategoryBeen;
import com.velriro.pumeido.ui.fragment.MainFragmentTwo;

public class MainFragmentTwoPersenter extends BasePersenter<MainFragmentTwo> {

    private String TAG = MainFragmentTwoPersenter.class.getSimpleName();
    private MainFragmentTwo fragment;

    @Override
    public void persenterStart(MainFragmentTwo fragment) {
        this.fragment = fragment;
    }


    // 是用gson 来序列化
    private Gson gson = new Gson();
    /**
     * 读取所有分类
     */
    public void readRecommendCategory() {
        fragment.showLoading();
        String baseRequest = APPConfig.getBaseRequest("Home","api.Goods","all_category");
        MAFMobileRequest.getJsonMapUrlRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String request_code, String request_msg, Object data) {
                fragment.hideLoading();
                // hideLoading has already run, and the method returns before parsing if the
                // payload is null or the view has detached.
                if (data == null || !isViewAttached()){
                    return;
                }
                String s = data.toString();
                Log.e(TAG, "onRequestSuccess: "+data.toString() );
                AllCategoryBeen allCategoryBeen = gson.fromJson(data.toString(),AllCategoryBeen.class);
                fragment.AllCategoryUpdata(allCategoryBeen);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int request_code, String request_msg) {
                // Unlike the success path, the failure path does not check isViewAttached; it
                // hides loading and shows any server message as a toast.
                fragment.hideLoading();
                if (request_msg != null) {
                    ToastUtils.showNormalMessage(request_msg);
                }
            }
        }, this);
    }

    @Override
    public void persenterDestory() {

    }
}
