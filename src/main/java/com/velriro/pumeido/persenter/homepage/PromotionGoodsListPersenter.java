/*
 * Loads goods lists for PromotionGoodsListActivity from two endpoints, recommended goods and flash
 * sales. Both methods put the page index of rcAllGoods under "p" and send the inherited requestMap
 * with getJsonMapUrlRequest. Each parses the payload with Gson into AllGoodsBeen and passes it to
 * the same readRecommendUpData, so the view renders both lists through one method. persenterStart
 * must store the view first. Only readRecommend shows the loading indicator, though both success
 * callbacks hide it.
 */
package com.velriro.pumeido.persenter.homepage;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AllGoodsBeen;
import com.velriro.pumeido.ui.activity.homepage.PromotionGoodsListActivity;

public class PromotionGoodsListPersenter extends BasePersenter<PromotionGoodsListActivity> {
    private PromotionGoodsListActivity mActivity;

    @Override
    public void persenterStart(PromotionGoodsListActivity promotionGoodsListActivity) {
        mActivity = promotionGoodsListActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 推荐商品列表
     */
    public void readRecommend() {
        // The page index is read from rcAllGoods when the call is made, so the view must set it
        // first.
        requestMap.put("p", String.valueOf(mActivity.rcAllGoods.getPageIndex()));
        String fullUrl = APPConfig.getBaseRequest("Home", "api.Goods", "getRecommendGoodsList");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if (null != data && isViewAttached()) {
                    Gson gson = new Gson();
                    AllGoodsBeen inviteUser = new AllGoodsBeen();
                    inviteUser = gson.fromJson(data.toString(), AllGoodsBeen.class);
                    mActivity.readRecommendUpData(inviteUser);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String error) {
                mActivity.hideLoading();
                if (null != error) {
                    mActivity.showFailedToast(error);
                }
            }
        }, this);
    }

    /**
     * 限时购
     */
    public void readRecommendFlashSales() {
        // put replaces any "p" already in the map, so each call sends the current page: page 2
        // followed by page 3 replaces "2" with "3".
        requestMap.put("p", String.valueOf(mActivity.rcAllGoods.getPageIndex()));
        String fullUrl = APPConfig.getBaseRequest("Home", "api.Goods", "getFlashSalesGoodsList");
        // Unlike readRecommend, no loading indicator is shown before this request.
        MAFMobileRequest.getJsonMapUrlRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if (null != data && isViewAttached()) {
                    Gson gson = new Gson();
                    AllGoodsBeen inviteUser = new AllGoodsBeen();
                    inviteUser = gson.fromJson(data.toString(), AllGoodsBeen.class);
                    mActivity.readRecommendUpData(inviteUser);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String error) {
                // On failure nothing is hidden, because this request never showed the indicator; a
                // message, if present, is toasted.
                if (null != error) {
                    mActivity.showFailedToast(error);
                }
            }
        }, this);
    }
}
