/*
 * Loads one page of discount-suit goods. readRecommend puts the fragment's current page index into
 * the inherited requestMap as p and sends it to getSeriesGoodsList through postJsonRequest. On
 * success it parses the reply with Gson into SetMeal for UpDataRecommend. persenterStart must run
 * first, since the page index is read from the stored fragment before the request is built. Both
 * callbacks call hideLoading, and failures with a message go to showFailedToast.
 */
package com.velriro.pumeido.persenter.fragment;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.SetMeal;
import com.velriro.pumeido.ui.fragment.MainFragmentDiscountSuit;

public class MainFragmentSuitPersenter extends BasePersenter<MainFragmentDiscountSuit> {

    private String TAG = MainFragmentDiscountSuit.class.getSimpleName();
    /**
     * 优惠套餐页面view
     */
    private MainFragmentDiscountSuit fragment;
    private Gson gson = new Gson();

    @Override
    public void persenterStart(MainFragmentDiscountSuit fragment) {
        this.fragment = fragment;
    }


    @Override
    public void persenterDestory() {
    }
    /**
     * 获取套餐商品列表
     */
    public void readRecommend() {
        // p comes from goodlist.getPageIndex(), so advancing or resetting that paging state before
        // the call decides which page is fetched. For example, a page index of 3 sends p as "3".
        requestMap.put("p",String.valueOf(fragment.goodlist.getPageIndex()));
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "getSeriesGoodsList");
        // Unlike the other reads in these presenters, this one goes through postJsonRequest rather
        // than getJsonMapUrlRequest.
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                // hideLoading runs on success even if the view has detached, as on failure.
                fragment.hideLoading();
                if (data != null && isViewAttached()) {
                    // A new Gson maps the whole data text onto one SetMeal, which is handed to the
                    // fragment as a single update.
                    SetMeal setMeal = new Gson().fromJson(data.toString(),SetMeal.class);
                    fragment.UpDataRecommend(setMeal);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                fragment.hideLoading();
                if (message != null)
                    fragment.showFailedToast(message);
            }
        }, this);
    }


}
