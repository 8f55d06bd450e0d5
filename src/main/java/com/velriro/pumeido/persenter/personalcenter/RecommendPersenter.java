/*
 * Fills the referral screen. readRecommend posts the inherited requestMap to member under
 * api.Distribute and hands the parsed Member to the view. readRecommendgetIma asks
 * readRecommendAdvert for the adverts of one position and loads each entry's image into the view's
 * advert widget with rounded corners through Glide. Both use mActivity from persenterStart.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Member;
import com.velriro.pumeido.ui.activity.personalcenter.RecommendActivity;
import com.velriro.pumeido.ui.widget.glidetransform.GlideRoundTransform;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

public class RecommendPersenter extends BasePersenter<RecommendActivity> {
    private RecommendActivity mActivity;

    @Override
    public void persenterStart(RecommendActivity view) {
        this.mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }

    /*
                获取推荐会员信息
         */
    public void readRecommend() {
        final String url = APPConfig.getBaseRequest("Home", "api.Distribute", "member");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // fastjson maps the data onto Member, and the view receives it without a null
                    // check.
                    Member dataResult = JSONObject.parseObject(data.toString(), Member.class);
                    mActivity.readRecommendUpdata(dataResult);


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }

    /*
             获取广告图片并显示
      */
    public void readRecommendgetIma() {
        mActivity.showLoading();
        // The position is written into the shared requestMap, and that map is what
        // readRecommendAdvert receives.
        requestMap.put("position_id", " 61");
        readRecommendAdvert(requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                // readRecommendAdvert calls this only with data and an attached view.
                mActivity.hideLoading();
                // The data is read as a JSON array of advert objects; a null or empty array loads
                // nothing.
                JSONArray arry_ad = JSON.parseArray(data.toString());
                if (arry_ad != null && arry_ad.size() > 0) {
                    for (int i = 0; i < arry_ad.size(); i++) {
                        JSONObject jsonObject = arry_ad.getJSONObject(i);
                        // Entries without ad_code are skipped. Each entry that has one builds a
                        // URL through the one-argument getBaseRequest and loads it into the same
                        // advert view, so with several entries every load targets that one view.
                        if (jsonObject.containsKey("ad_code")) {
                            String ad_code = jsonObject.getString("ad_code");
                            String imageUrl = APPConfig.getBaseRequest(ad_code);
                            GlideImageLoadUtils.getInstance().displayAsBitmapCornerImage(Glide.with(mActivity), mActivity.advert, imageUrl,
                                    new GlideRoundTransform(mActivity));
                        }
                    }
                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                // Advert failures only clear the spinner, and no message is shown.
                mActivity.hideLoading();

            }
        });
    }

}
