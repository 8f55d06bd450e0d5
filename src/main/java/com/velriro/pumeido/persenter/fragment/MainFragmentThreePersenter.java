/*
 * Presenter for the shopping-cart fragment, with four server calls: read the cart, calculate
 * prices, collect goods and delete goods. The cart read clears and sends the map field and parses
 * the response with fastjson into ShoppingCartList. The price, collect and delete calls send the
 * shared requestMap, which the caller fills beforehand. The delete call sends its list map through
 * CustomRequest instead of MAFMobileRequest. After a successful collect or delete,
 * readShoppingCart runs again, so the view shows the cart as the server now holds it. Each
 * callback calls hideLoading before it checks that the view is still attached.
 */
package com.velriro.pumeido.persenter.fragment;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Calculation;
import com.velriro.pumeido.model.ShoppingCartList;
import com.velriro.pumeido.networkpackage.CustomRequest;
import com.velriro.pumeido.ui.fragment.MainFragmentThree;

import dream.style.club.com.My;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragmentThreePersenter extends BasePersenter<MainFragmentThree> {

    private String TAG = MainFragmentThreePersenter.class.getSimpleName();
    private MainFragmentThree fragment;
    @Override
    public void persenterStart(MainFragmentThree fragment) {
        // Stores the view that every request callback updates; it must be set before any read
        // method runs.
        this.fragment = fragment;
    }
    // 请求参数
    private Map<String, String> map = new HashMap<>();
    // 是用gson 来序列化
    private Gson gson = new Gson();
    /**
     * 读取购物车
     */
    public void readShoppingCart() {
        map.clear();
        String baseRequest = APPConfig.getBaseRequest("Home","api.Cart","indexNew");
        MAFMobileRequest.postJsonRequest(baseRequest, map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String request_code, String request_msg, Object data) {
                // hideLoading runs even though this method never calls showLoading, so a spinner
                // started by a calling method gets dismissed when the cart arrives.
                fragment.hideLoading();
                if (!isViewAttached() || data == null){
                    return;
                }
                String s = data.toString();
                My.log("打印购物车数据："+s);
                // The cart is parsed with fastjson from data's string form, while the price
                // response uses the Gson field.
                ShoppingCartList shoppingCartList = JSONObject.parseObject(s, ShoppingCartList.class);
                fragment.ShowShopCartUpData(shoppingCartList);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int request_code, String request_msg) {
                fragment.hideLoading();
                if (!isViewAttached()){
                    return;
                }
                if (request_msg != null) {
                    ToastUtils.showNormalMessage(request_msg);
                }
            }
        }, this);
    }
    /*
    * 计算购物车总价格与平扣
    * */
    public void readShoppingCartCalculation() {
        // No parameters are added here; the selected goods must already be in requestMap when this
        // method is called.
        String baseRequest = APPConfig.getBaseRequest("Home", "api.Cart", "calcCartPrice");
        fragment.showLoading();
        MAFMobileRequest.postJsonRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String request_code, String request_msg, Object data) {
                fragment.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                // The response text is mapped to Calculation with Gson and passed to UpDataPrice.
                Calculation calculation = gson.fromJson(data.toString(),Calculation.class);
                fragment.UpDataPrice(calculation);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int request_code, String request_msg) {
                fragment.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (request_msg != null) {
                    ToastUtils.showNormalMessage(request_msg);
                }
            }
        }, this);

    }

    /*
    * 收藏*/
    public void readShoppingCartCollect() {
        fragment.showLoading();
        String baseRequest = APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods_new");
        String toString = requestMap.toString();
        MAFMobileRequest.postJsonRequest(baseRequest, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String request_code, String request_msg, Object data) {
                fragment.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                // The cart is re-read on success so collected goods are reflected, and the
                // server's message is shown as a toast.
                readShoppingCart();
                fragment.normalToast(request_msg);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int request_code, String request_msg) {
                fragment.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (request_msg != null) {
                    ToastUtils.showNormalMessage(request_msg);
                }
            }
        }, this);

    }

    /**
     * 购物车删除商品
     */
    public void readShoppingCartDelete(Map<String,List<String>> map) {
        fragment.showLoading();
        String baseRequest = APPConfig.getBaseRequest("Home", "api.Cart", "delete");
        String toString = map.toString();
        CustomRequest customRequest = CustomRequest.getInstance();
        customRequest.postArryStringRequest(baseRequest, map, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String request_code, String request_msg, Object data) {
                fragment.hideLoading();
                if (!isViewAttached() || data == null) {
                    return;
                }
                // After a deletion the cart is reloaded, UpDataParameters lets the fragment
                // refresh its own parameters, and the server message is shown.
                readShoppingCart();
                fragment.UpDataParameters();
                fragment.normalToast(request_msg);

            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int request_code, String request_msg) {
                fragment.hideLoading();
                if (!isViewAttached()) {
                    return;
                }
                if (request_msg != null) {
                    ToastUtils.showNormalMessage(request_msg);
                }
            }
        }, this);

    }


    @Override
    public void persenterDestory() {

    }
}
