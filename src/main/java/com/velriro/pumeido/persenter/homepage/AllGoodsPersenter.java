/*
 * Fetches one page of the more-goods list for AllGoodsActivity. persenterStart stores the view,
 * and readRecommend then reads the page index of rcAllGoods from it. The request is posted as JSON
 * to a path given as one full query string. On success the payload is mapped with Gson to
 * AllGoodsBeen and passed to readRecommendUpData; on failure the message is toasted. Both
 * callbacks hide the loading indicator that readRecommend shows.
 */
package com.velriro.pumeido.persenter.homepage;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.AllGoodsBeen;
import com.velriro.pumeido.ui.activity.homepage.AllGoodsActivity;

/**
 * 功能描述：更多商品的presenter层
 */

public class AllGoodsPersenter extends BasePersenter<AllGoodsActivity>{

    private AllGoodsActivity mActivity;

    @Override
    public void persenterStart(AllGoodsActivity allGoodsActivity) {
        mActivity = allGoodsActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 更多商品
     */
    public void readRecommend() {
        requestMap.put("p", String.valueOf(mActivity.rcAllGoods.getPageIndex()));
        // getBaseRequest is called here with one string holding the whole path and query, not with
        // separate module, controller and action arguments.
        String fullUrl = APPConfig.getBaseRequest("/index.php?m=Home&c=api.Goods&a=goodsListNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    Gson gson=new Gson();
                    // The empty AllGoodsBeen is replaced at once by the Gson result, so the view
                    // receives whatever fromJson returns.
                    AllGoodsBeen inviteUser=new AllGoodsBeen();
                    inviteUser=gson.fromJson(data.toString(),AllGoodsBeen.class);
                    mActivity.readRecommendUpData(inviteUser);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String error) {
                mActivity.hideLoading();
                if (null != error){
                    mActivity.showFailedToast(error);
                }
            }
        },this);
    }
}
