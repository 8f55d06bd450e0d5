/*
 * Drives the order list screen. readRecommend posts the inherited requestMap to order_list_new and
 * gives the view the parsed list of OrderListBeen. readRecommendCancel resets the map to a single
 * id and posts it to a cancel, delete or confirm endpoint, then asks the view to refresh.
 * mActivity, set in persenterStart, is used by every callback, so it must be set before any
 * request.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.OrderListBeen;
import com.velriro.pumeido.ui.activity.personalcenter.OrderListActivity;

import java.util.List;

public class OrderListPersenter extends BasePersenter<OrderListActivity> {
    private OrderListActivity mActivity;

    @Override
    public void persenterStart(OrderListActivity view) {
        this.mActivity = view;
    }

    @Override
    public void persenterDestory() {
        mActivity = mActivity;

    }

    /*
                获取订单列表
         */
    public void readRecommend() {
        final String url = APPConfig.getBaseRequest("Home", "api.Order", "order_list_new");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                // hideLoading runs before the null and attachment check, so null data still clears
                // the spinner.
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {


                    // parseArray turns the data's JSON array text into list items, and the list
                    // reaches the view with no null or empty check.
                    List<OrderListBeen> goodDetailOriginalResult = JSON.parseArray(data.toString(), OrderListBeen.class);


                    mActivity.UpdataReadRecommend(goodDetailOriginalResult);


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
                type 1: 取消订单, 2: 删除订单, 其他: 确认收货
         */
    public void readRecommendCancel(String type, String id) {
        String apiName = "";
        // Because the tests run in this order, a type of "21" still takes the cancel branch, since
        // it contains "1".
        if (type.contains("1")) {
            apiName = "cancel_order";
            // Each branch clears the shared map first so only the one id key is sent, as "id"
            // (the order details screen sends the same endpoints "id" too).
            requestMap.clear();
            requestMap.put("id", id);
        } else if (type.contains("2")) {
            apiName = "del_order";
            requestMap.clear();
            requestMap.put("id", id);
        } else {
            apiName = "order_confirm";
            requestMap.clear();
            requestMap.put("id", id);
        }

        final String url = APPConfig.getBaseRequest("Home", "api.Order", apiName);
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String isSuccess, String message, Object data) {
                mActivity.hideLoading();
                if (data != null && isViewAttached()) {

                    // Any non-null data counts as success here, and isSuccess is not consulted:
                    // the view refreshes through UpDataOperation and shows the server message.
                    mActivity.UpDataOperation();
                    mActivity.showSuccessToast(message);


                }

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int errorCode, String errorMsg) {

                // Failures leave the spinner as it is and toast only a non-null errorMsg.
                if (errorMsg != null) {
                    mActivity.showFailedToast(errorMsg);
                    return;
                }

            }
        }, this);
    }

}
