/*
 * Backs the member upgrade screen with three requests whose results go to the
 * MemberUpgradedActivity stored by persenterStart: the list of upgrade packages, a check of
 * whether the user may buy an upgrade, and the referrer's nickname. Each sends the inherited
 * requestMap unchanged, so parameters must be set beforehand. Only the package list shows the
 * loading indicator, but all three success callbacks hide it. For the check, the payload itself is
 * never read: a non-null payload only triggers updataCheckUserLevelGoods.
 */
package com.velriro.pumeido.persenter.homepage;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.InviteUser;
import com.velriro.pumeido.model.UpgradePackage;
import com.velriro.pumeido.ui.activity.homepage.MemberUpgradedActivity;

import java.util.List;

public class MemberUpgradePersenter extends BasePersenter<MemberUpgradedActivity> {

    private MemberUpgradedActivity mActivity;

    @Override
    public void persenterStart(MemberUpgradedActivity memberUpgradedActivity) {
        mActivity = memberUpgradedActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
    * 功能描述：会员等级的接口
    */
    public void readRecommend() {
        String fullUrl = APPConfig.getBaseRequest("Home", "api.Goods", "levelGoodsList");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    // parseArray expects the payload to be a JSON array of package objects; two
                    // objects give a two-element list for readRecommendUpdata.
                    List<UpgradePackage> upgradePackageList =  JSONObject.parseArray(data.toString(),UpgradePackage.class);
                    mActivity.readRecommendUpdata(upgradePackageList);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int reuestCode, String msg) {
                mActivity.hideLoading();
                if (null != msg){
                    mActivity.showFailedToast(msg);
                }
            }
        },this);
    }
    /**
     * 功能描述：判断会员等级是否可购买升级的接口
     */
    public void readCheckUserLevelGoods() {
        String fullUrl = APPConfig.getBaseRequest("Home", "api.User", "checkUserLevelGoods");
        // No indicator is shown here, and the check result carries no data to the view.
        MAFMobileRequest.getJsonMapUrlRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    // Success is signalled only by a non-null payload; any failure that carries a
                    // message is toasted instead.
                    mActivity.updataCheckUserLevelGoods();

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
     * 功能描述： 获取推荐人信息
     */
    public void readRecommendGetInviteUser() {
        String fullUrl = APPConfig.getBaseRequest("Home", "api.User", "getInviteUser");
        MAFMobileRequest.getJsonMapUrlRequest(fullUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String s, String msg, Object data) {
                mActivity.hideLoading();
                if(null != data && isViewAttached()){
                    InviteUser inviteUser= JSONObject.parseObject(data.toString(), InviteUser.class);
                    // A null parse result is skipped so getNickname is not called on it.
                    if (null != inviteUser) {
                        mActivity.UpDataShowRecommender(inviteUser.getNickname(), true);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int reuestCode, String msg) {
                if (null != msg){
                    // Code -11 also clears the recommender display before the toast. Here every
                    // failure with a message is toasted, unlike the same call in
                    // GoodsDetailsPersenter.
                    if (reuestCode == -11){
                        mActivity.UpDataShowRecommender("",false);
                    }
                    mActivity.showFailedToast(msg);
                }
            }
        },this);

    }

}
