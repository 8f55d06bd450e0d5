/*
 * Drives the shopping cart screen: loading the cart, computing checkout totals, moving goods to
 * favourites, and deleting goods. Loading posts its own cleared map, so it sends no parameters;
 * the other three post the inherited requestMap, and deletion also sends lists of strings keyed by
 * name through CustomRequest. Collect and delete both call readShoppingCart on success, so the
 * list is fetched again after each change. Replies are parsed with fastjson, except the totals,
 * which use Gson; failures with a message are toasted through ToastUtils while the view is
 * attached.
 */
package com.velriro.pumeido.persenter.shoppingcart;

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
import com.velriro.pumeido.ui.activity.shoppingcart.ShopingCartActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopingCartPersenter extends BasePersenter<ShopingCartActivity> {
    private ShopingCartActivity mActivity;
    private String TAG = ShopingCartPersenter.class.getSimpleName();
    /**
     * Reused by every readShoppingCart call and cleared first, so the cart request always goes out
     * with an empty parameter map.
     */
    private Map<String, String> map = new HashMap<String, String>();
    /**
     * Used only to parse calcCartPrice replies into Calculation.
     */
    private Gson gson=new Gson();

    @Override
    public void persenterStart(ShopingCartActivity shopingCartActivity) {
        mActivity = shopingCartActivity;
    }

    @Override
    public void persenterDestory() {

    }

    //获取购物车商品数据
    public void readShoppingCart() {
        // Clearing keeps entries from any earlier call out of this request.
        map.clear();
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Cart", "indexNew"),
                map, new OnRequestSuccessListener() {
                    @Override
                    public void onRequestSuccess(String code, String message, Object data) {
                        mActivity.hideLoading();
                        if (!isViewAttached()) return;
                        // A success reply with null data leaves the current cart display as it is.
                        if (data != null) {
                            ShoppingCartList testList = JSONObject.parseObject(data.toString(), ShoppingCartList.class);
                            mActivity.ShowShopCartUpData(testList);
                        }
                    }
                }, new OnRequestFailListener() {
                    @Override
                    public void onReqeustFail(int status, String message) {
                        mActivity.hideLoading();
                        if (!isViewAttached()) return;
                        if (message != null) {
                            ToastUtils.showNormalMessage(message);
                        }
                    }
                }, this);
    }

    //购物车结算信息
    public void readShoppingCartCalculation() {

        // Fetches the totals for the current selection, which travels in requestMap, and passes
        // the parsed Calculation to UpDataPrice.
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "calcCartPrice");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                if (!isViewAttached()) return;
                if (data != null) {
                    Calculation calculation=gson.fromJson(data.toString(), Calculation.class);
                    mActivity.UpDataPrice(calculation);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int status, String message) {
                mActivity.hideLoading();
                if (!isViewAttached()) return;
                if (message != null) {
                    ToastUtils.showNormalMessage(message);
                }
            }
        }, this);
    }

    //购物车移除收藏
    public void readShoppingCartCollect() {
        mActivity.showLoading();
        // Posts requestMap to collect_goods_new; on success the cart is reloaded and the server's
        // message is toasted.
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "collect_goods_new");
        requestMap.toString();
        MAFMobileRequest.postJsonRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                if (!isViewAttached()) return;
                if (data != null) {
                    // The reload runs before the toast, so the list reflects the change as soon as
                    // the reply returns.
                    readShoppingCart();
                    mActivity.normalToast(message);
                }
            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int status, String message) {
                mActivity.hideLoading();
                if (!isViewAttached()) return;
                if (message != null) {
                    ToastUtils.showNormalMessage(message);
                }
            }
        }, this);
    }

    // 方式二： map, 当参数有数组的时候 使用Map<String,List<String>> 这种方式
    public void readShoppingCartDelete(Map<String, List<String>> datacache) {
        mActivity.showLoading();
        String url = APPConfig.getBaseRequest("Home", "api.Cart", "delete");
        // datacache values are string lists, which postArryStringRequest sends alongside the plain
        // requestMap entries.
        CustomRequest.getInstance().postArryStringRequest(url, datacache, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String code, String message, Object data) {
                mActivity.hideLoading();
                if (!isViewAttached()) return;
                if (data != null) {
                    // Besides reloading the cart, a delete clears the select-all checkbox and runs
                    // the activity's UpDataParameters before toasting the message.
                    readShoppingCart();
                    mActivity.cbCheckall.setChecked(false);
                    mActivity.UpDataParameters();
                    mActivity.normalToast(message);
                }
            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int status, String message) {
                // Failure hides the loading view and shows the message.
                mActivity.hideLoading();
                if (!isViewAttached()) return;
                if (message != null) {
                    ToastUtils.showNormalMessage(message);
                }

            }
        }, this);
    }

}
