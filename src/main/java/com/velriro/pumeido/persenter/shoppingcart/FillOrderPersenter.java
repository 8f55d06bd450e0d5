/*
 * Drives the order-filling screen: it fetches pre-order details, re-prices the order when the
 * goods lists change, and submits the order. Each of the three methods builds an api.Order
 * endpoint URL with APPConfig, shows the activity's loading view, posts the inherited requestMap,
 * and on reply hides loading and parses the data with fastjson into a model passed back to the
 * activity. The activity is stored by persenterStart, so that call must come before any request
 * method. The last two methods also send the datalist goods lists through CustomRequest; their
 * datacache argument is not read.
 */
package com.velriro.pumeido.persenter.shoppingcart;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.model.ExtraGoods;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CreateOrder;
import com.velriro.pumeido.model.GetOrderInformation;
import com.velriro.pumeido.model.RenewalPrice;
import com.velriro.pumeido.networkpackage.CustomRequest;
import com.velriro.pumeido.ui.activity.shoppingcart.FillOrderActivity;

import java.util.List;
import java.util.Map;

public class FillOrderPersenter extends BasePersenter<FillOrderActivity> {
    /**
     * Set in persenterStart; every request method and callback calls into it.
     */
    private FillOrderActivity mActivity;

    @Override
    public void persenterStart(FillOrderActivity fillOrderActivity) {
     mActivity =fillOrderActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * Loads the pre-order information for the screen; when a failure carries a message, it is
     * toasted and the page is closed.
     */
    public void readRecommend() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "orderBeforeInfo");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                // Loading is hidden before this check, so the spinner is cleared even when parsing
                // is skipped for a detached view.
                if (!isViewAttached()) return;
                GetOrderInformation getOrderInformation= JSONObject.parseObject(data.toString(), GetOrderInformation.class);
                mActivity.UpDataReadRecommend(getOrderInformation);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int status, String message) {
                mActivity.hideLoading();
                if (message != null) {
                    if (mActivity != null) {
                        mActivity.normalToast(message);
                        mActivity.ClosePage();
                    }
                }
            }
        }, this);
    }
    /**
     * Re-prices the order through orderBeforeInfo2, posting datalist (goods lists keyed by name)
     * together with requestMap, and hands the parsed RenewalPrice to the activity.
     */
    public  void readRecommendLower(Map<String,String> datacache,Map<String,List<ExtraGoods>> datalist){
        String url = APPConfig.getBaseRequest("Home", "api.Order", "orderBeforeInfo2");
        mActivity.showLoading();
        CustomRequest.getInstance().postJsonRequest(url, datalist, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                data.toString();
                if(data!=null){
                if (!isViewAttached()) return;
                RenewalPrice renewalPrice =JSONObject.parseObject(data.toString(),RenewalPrice.class);
                mActivity.RenewalPrice(renewalPrice);}
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int status, String message) {
                mActivity.hideLoading();
                if (message != null) {
                    if (mActivity != null) {
                        // Failures with status 1000 stay silent; any other status with a message
                        // shows a failure toast.
                        if(status!=1000){
                        mActivity.showFailedToast(message);}
                    }
                }
            }
        }, this);
    }
    /**
     * Submits the order with the same body layout as readRecommendLower; the reply's code decides
     * which activity method receives the result.
     */
    public void readRecommendCreateOrder(Map<String,String> datacache,Map<String,List<ExtraGoods>> datalist){
        String url = APPConfig.getBaseRequest("Home", "api.Order", "createOrder");
        mActivity.showLoading();
      CustomRequest.getInstance().postJsonRequest(url, datalist, requestMap, new OnRequestSuccessListener() {
          @Override
          public void onRequestSuccess(String code, String message, Object data) {
              mActivity.hideLoading();
              data.toString();
              if (!isViewAttached()) return;
              CreateOrder createOrder= JSONObject.parseObject(data.toString(), CreateOrder.class);
              // Code "11" routes the parsed CreateOrder to InterfaceJumpResult, and any other
              // success code routes it to InterfaceJump.
              if(code.equals("11"))
            {
                mActivity.InterfaceJumpResult(createOrder);
            } else {
                mActivity.InterfaceJump(createOrder);
            }}
      }, new OnRequestFailListener() {
          @Override
          public void onReqeustFail(int int_status, String message) {
              mActivity.hideLoading();
              if (message != null) {
                  if (mActivity != null) {
                      mActivity.showFailedToast(message);
                  }
              }
          }
      }, this);
    }
}
