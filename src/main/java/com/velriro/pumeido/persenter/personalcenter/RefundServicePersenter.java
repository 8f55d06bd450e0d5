/*
 * Runs the return-goods flow. readRecommend GETs return_goods_new and gives the view a parsed
 * ApplyBackSale. readRecommendUploadImage posts image parts to Uploadify/imageUpArr and passes the
 * returned URL list to the view's readRecommendApply. readRecommendApply POSTs return_goods_new to
 * file the request and, when the reply holds a return_id, hands it to the view's
 * readRecommendJump; readRecommendDelete posts del_refund_goods. Every call sends the inherited
 * requestMap, so the caller fills it before each one, and mActivity from persenterStart must be
 * set first.
 */
package com.velriro.pumeido.persenter.personalcenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.ApplyBackSale;
import com.velriro.pumeido.model.ImageUpArr;
import com.velriro.pumeido.ui.activity.personalcenter.RefundServiceActivity;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.FormUrlEncoded;

public class RefundServicePersenter extends BasePersenter<RefundServiceActivity> {
    private RefundServiceActivity mActivity;

    @Override
    public void persenterStart(RefundServiceActivity view) {
        this.mActivity = view;
    }

    @Override
    public void persenterDestory() {

    }

    /*
                获取退货信息
         */
    public void readRecommend() {
        final String url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_new");
        mActivity.showLoading();
        // readRecommendApply posts to the same endpoint to submit; this GET only reads the return
        // details.
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    String data1 = data.toString();
                    Log.i("111111111", "" + data.toString());
                    // fastjson maps the data onto ApplyBackSale, and the view gets the result
                    // without a null check.
                    ApplyBackSale backSaleResult = JSONObject.parseObject(data.toString(), ApplyBackSale.class);
                    mActivity.readRecommendUpdata(backSaleResult);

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
                删除退货申请
         */
    public void readRecommendDelete() {
        final String url = APPConfig.getBaseRequest("Home", "api.Order", "del_refund_goods");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // Only a message that StringUtils.isEmpty does not reject is toasted;
                    // otherwise the deletion completes with no feedback.
                    if (!StringUtils.isEmpty(message)) {
                        mActivity.normalToast(message);
                        return;
                    }


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {

                // The toast is skipped when StringUtils.isEmpty reports errorMsg as empty, and the
                // spinner is not touched here.
                if (!StringUtils.isEmpty(errorMsg)) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }


    /*
                提交退货申请
         */
    public void readRecommendApply() {
        final String url = APPConfig.getBaseRequest("Home", "api.Order", "return_goods_new");
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    if (!StringUtils.isEmpty(message)) {
                        mActivity.normalToast(message);
                    }
                    // The data is read as a JSON object. return_id is optional, and without it the
                    // message is the only feedback.
                    JSONObject jsonObject = JSONObject.parseObject(data.toString());
                    if (jsonObject.containsKey("return_id")) {
                        String return_id = jsonObject.getString("return_id");
                        // getString gives return_id as text even when the server sends it as a
                        // number.
                        mActivity.readRecommendJump(return_id);
                    }

                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {

                if (!StringUtils.isEmpty(errorMsg)) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }


    /*
            上传图片
     */
    @FormUrlEncoded
    public void readRecommendUploadImage(List<MultipartBody.Part> parts) {
        // Uploadify and imageUpArr form the path, and the image parts are sent together with
        // requestMap in one request.
        final String url = APPConfig.getBaseRequest("Home", "Uploadify", "imageUpArr");
        mActivity.showLoading();
        MAFMobileRequest.postUploadImagesRequest(url, parts, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    if (!StringUtils.isEmpty(message)) {
                        mActivity.normalToast(message);
                    }
                    // The URL list from ImageUpArr goes to the view's readRecommendApply, which
                    // links the upload to the next step of the return.
                    ImageUpArr imageUpArr = JSONObject.parseObject(data.toString(), ImageUpArr.class);
                    List<String> url = imageUpArr.getUrl();
                    mActivity.readRecommendApply(url);


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                // An upload failure hides the spinner and toasts errorMsg unless
                // StringUtils.isEmpty reports it as empty.
                mActivity.hideLoading();
                if (!StringUtils.isEmpty(errorMsg)) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }
}
