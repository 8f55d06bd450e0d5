/*
 * Runs three server reads for the fourth main tab: order counts, SVIP application info and Gxn
 * task status. Each method builds a URL with APPConfig.getBaseRequest and sends the inherited
 * requestMap through MAFMobileRequest. On success it parses the data text with fastjson into a
 * model and passes that model to one MainFragmentFour update method. persenterStart must run
 * before any read, because the callbacks and the loading calls use the stored fragment. Only the
 * SVIP and Gxn reads show a loading indicator, and each closes it in both callbacks.
 */
package com.velriro.pumeido.persenter.fragment;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.GoldCardApply;
import com.velriro.pumeido.model.GxnBean;
import com.velriro.pumeido.model.OrderNum;
import com.velriro.pumeido.ui.fragment.MainFragmentFour;

public class MainFragmenForePersenter extends BasePersenter<MainFragmentFour> {

    private String TAG = MainFragmenForePersenter.class.getSimpleName();
    /**
     * 页面view
     */
    private MainFragmentFour fragment;

    @Override
    public void persenterStart(MainFragmentFour fragment) {
        // Every callback and loading call below writes to this stored reference, so it must be set
        // before any read starts.
        this.fragment = fragment;
    }


    @Override
    public void persenterDestory() {
    }

    /**
     * 获取订单数量
     */
    public void readRecommendOrderNum() {
        String url = APPConfig.getBaseRequest("Home", "api.Order", "getOrderNum");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                // Parsing and the UI update are skipped when data is null or isViewAttached
                // returns false, so the fragment receives no order count in those cases.
                if (data != null && isViewAttached()) {
                    OrderNum orderNum = JSON.parseObject(data.toString(), OrderNum.class);
                    fragment.UpdataOrderNum(orderNum);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                // A null message keeps the failure silent; otherwise a plain toast goes through
                // ToastUtils, not through the fragment.
                if (message != null)
                    ToastUtils.showNormalMessage(message);
            }
        }, this);
    }


    /**
     * 获取SVIP申请信息
     */
    public void readRecommendSvipApplyinfo() {
        String url = APPConfig.getBaseRequest("Home", "api.Apply", "info");
        // Loading is shown before the request so that either callback can close it. hideLoading
        // runs before the attachment check, so it is called even when no update follows.
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                fragment.hideLoading();
                if (data != null && isViewAttached()) {
                    GoldCardApply goldCardApply = JSON.parseObject(data.toString(), GoldCardApply.class);
                    fragment.UpdatareadRecommend(goldCardApply);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                fragment.hideLoading();
                if (message != null)
                    fragment.showFailedToast(message);
            }
        }, this);
    }


    /**
     * 检查Gxn任务状态
     */
    public void readGxnTask() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "checkNote");
        // This uses the same loading pattern as the SVIP read: the indicator is shown here and is
        // closed first in each callback.
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                fragment.hideLoading();
                if (data != null && isViewAttached()) {
                    // fastjson maps the data text onto GxnBean fields, and the whole bean is
                    // handed to the fragment in one call.
                    GxnBean gxnBean = JSON.parseObject(data.toString(), GxnBean.class);
                    fragment.UpdatareadGxnTask(gxnBean);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                fragment.hideLoading();
                if (message != null)
                    fragment.showFailedToast(message);
            }
        }, this);
    }


}
