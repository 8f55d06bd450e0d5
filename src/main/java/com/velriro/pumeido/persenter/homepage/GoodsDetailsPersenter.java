/*
 * Drives the goods detail screen through five separate requests whose results go to the stored
 * GoodsDetailsActivity: the detail itself, the referrer's nickname, share content, claiming a red
 * packet, and the cart count. persenterStart must run before any of them, because every callback
 * writes to mActivity. Each call sends the inherited requestMap, and this class puts no keys into
 * it, so any request parameters must already be in the map. Only readRecommend shows the loading
 * indicator, yet every success callback hides it.
 */
package com.velriro.pumeido.persenter.homepage;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.InviteUser;
import com.velriro.pumeido.model.ShareBeen;
import com.velriro.pumeido.ui.activity.homepage.GoodsDetailsActivity;

public class GoodsDetailsPersenter extends BasePersenter<GoodsDetailsActivity> {
    private GoodsDetailsActivity mActivity;
    @Override
    public void persenterStart(GoodsDetailsActivity goodsDetailsActivity) {
        mActivity = goodsDetailsActivity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
    * 功能描述：商品详情
    */
    public void readRecommend() {
        String fullUrl = APPConfig.getBaseRequest("index.php?m=Home&c=api.Goods&a=goodsInfoNew");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    data.toString();
                    // The detail is kept as a generic fastjson JSONObject, not a model class;
                    // parseObject returns null for an empty string, and the next check stops that
                    // before the view is updated.
                    JSONObject jsonObject=JSONObject.parseObject(data.toString());
                    if (null!=jsonObject){
                        mActivity.readRecommendUpData(jsonObject);
                    }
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

    /**
     * 功能描述： 获取推荐人信息
     */
    public void readRecommendGetInviteUser() {
        // No loading indicator is shown for this request, though the success path still calls
        // hideLoading.
        String fullUrl = APPConfig.getBaseRequest("Home", "api.User", "getInviteUser");
        MAFMobileRequest.getJsonMapUrlRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    InviteUser inviteUser= JSONObject.parseObject(data.toString(), InviteUser.class);
                    // Nickname is read from the parsed InviteUser only when an empty payload
                    // did not parse to null.
                    if (null != inviteUser){
                        mActivity.UpDataShowRecommender(inviteUser.getNickname(), true);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int reuestCode, String msg) {
                if (null != msg){
                    // Only request code -11 resets the recommender display, to an empty name with
                    // the false flag. Other failures, and any failure with a null message, change
                    // nothing and show no toast.
                    if (reuestCode == -11){
                        mActivity.UpDataShowRecommender("",false);
                    }
                }
            }
        },this);

    }
    /**
    * 功能描述： 分享 请求
    */
    public void readRecommendShare() {
        String fullUrl = APPConfig.getBaseRequest("Home", "api.Share", "linkShare");
        MAFMobileRequest.getJsonMapUrlRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    // Unlike the referrer call, the parsed ShareBeen is passed to UpDataShare
                    // without a null check on the parse result.
                    ShareBeen shareBeen= JSONObject.parseObject(data.toString(), ShareBeen.class);
                    mActivity.UpDataShare(shareBeen);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int reuestCode, String msg) {
                if (null != msg){
                    // When a message is present, code -11 also resets the recommender display, and
                    // the message is then toasted for every code.
                    if (reuestCode == -11){
                        mActivity.UpDataShowRecommender("",false);
                    }
                    mActivity.showFailedToast(msg);
                }
            }
        },this);

    }
    /**
     * 功能描述： 红包领取 请求
     */
    public void readRecommendReceive() {
        String fullUrl = APPConfig.getBaseRequest("Home", "api.Coupon", "couponReceive");
        MAFMobileRequest.postJsonRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String msg, Object data) {
               mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    // The view gets the server's msg text, not the data; data only has to be
                    // non-null for that message to be shown.
                    mActivity.UpdataTost(msg);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int reuestCode, String msg) {
                if (null != msg){
                    mActivity.showFailedToast(msg);
                }
            }
        },this);

    }
    /**
    * 功能描述： 购物车数量 请求
    */
    public void readRecommendGetCartNum() {
        String fullUrl = APPConfig.getBaseRequest("Home", "api.Cart", "getCartNum");
        MAFMobileRequest.getJsonMapUrlRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    // The cart count reaches the view as the string form of data, so a numeric
                    // payload of 3 arrives as "3".
                    String number= data.toString();
                    mActivity.UpdataNumber(number);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int reuestCode, String msg) {
                if (null != msg){
                    mActivity.showFailedToast(msg);
                }
            }
        },this);

    }
}
