/*
 * Drives the order details screen. readRecommend posts the inherited requestMap to
 * order_detail_new and hands the parsed OrderDetails to the view. readRecommendCancel posts the
 * same map plus an id to a cancel, delete or confirm endpoint. Both reach the screen through
 * mActivity, so persenterStart must run before either request. Response data is used only when it
 * is non-null and isViewAttached() holds.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.OrderDetails;
import com.velriro.pumeido.ui.activity.personalcenter.OrderDetailsActivity;

public class OrderDetailsPersenter extends BasePersenter<OrderDetailsActivity> {
    /**
     * Screen that receives loading state, parsed results and toasts; every callback below
     * dereferences it.
     */
    private OrderDetailsActivity mActivity;

    @Override
    public void persenterStart(OrderDetailsActivity view) {
        this.mActivity = view;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;

    }

    /*
                获取订单详情
         */
    public void readRecommend() {
        final String url = APPConfig.getBaseRequest("Home", "api.Order", "order_detail_new");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                // The spinner is hidden before the data and attachment check, so it also clears
                // when data is null.
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {

                    OrderDetails goodDetailOriginalResult = null;
                    // fastjson maps the data's JSON text onto OrderDetails fields; a null result
                    // sends the parse-error toast instead of updating the view.
                    goodDetailOriginalResult = JSON.parseObject(data.toString(), OrderDetails.class);
                    if (goodDetailOriginalResult != null) {
                        mActivity.readRecommendUpdata(goodDetailOriginalResult);
                    } else {
                        mActivity.showFailedToast("解析失出错");
                        return;
                    }


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                mActivity.hideLoading();
                // With a null errorMsg the failure only hides the spinner and shows no toast.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }


    /*
                type 1: 取消订单, 2: 删除订单, 其他: 确认收货
         */
    public void readRecommendCancel(String type, String id) {
        String apiName = "";
        // These are substring tests in order: a type of "1" or "12" picks cancel_order, "2" picks
        // del_order, and any other value, such as "3", confirms receipt.
        if (type.contains("1")) {
            apiName = "cancel_order";
        } else if (type.contains("2")) {
            apiName = "del_order";
        } else {
            apiName = "order_confirm";
        }
        // The id is added to requestMap without clearing it, so keys already in the map are posted
        // along with it.
        requestMap.put("id", id);
        final String url = APPConfig.getBaseRequest("Home", "api.Order", apiName);
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {
                    // Only an isSuccess containing "1" shows the message and closes the screen;
                    // otherwise this callback changes nothing visible.
                    if (isSuccess.contains("1")) {
                        mActivity.showSuccessToast(message);
                        mActivity.finish();
                    }


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }

}
