/*
 * Loads a paged list of return-goods records for BackSaleActivity and deletes a record, turning
 * server replies into calls on the activity. persenterStart must run first because both requests
 * go through the stored activity. Each request shows the loading indicator, sends the inherited
 * requestMap, and hides the indicator in both callbacks before deciding what to show.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.BackSale;
import com.velriro.pumeido.ui.activity.personalcenter.BackSaleActivity;

import java.util.List;

public class BackSalePersenter extends BasePersenter<BackSaleActivity> {
    /**
     * Set by persenterStart and not cleared by the empty persenterDestory, so a late reply still
     * reaches this activity.
     */
    private BackSaleActivity mActivity;

    @Override
    public void persenterStart(BackSaleActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }
    /**
     * Writes the list view's current page index into requestMap under "p" before the GET, so the
     * page the recycler view reports is the one fetched; a page index of 2 sends p=2.
     */
    public void readRecommend(){
        requestMap.put("p",String.valueOf(mActivity.recyclerview.getPageIndex()));
        String TypeUrl = APPConfig.getBaseRequest("Home","api.Order","return_goods_list_new");
        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                // A null payload or a detached view skips the update and leaves the list as it
                // was.
                if (mDatas != null) {
                    if (isViewAttached()) {
                        // The payload must be a JSON array; fastjson turns each element into a
                        // BackSale.
                        List<BackSale> model = JSONObject.parseArray(mDatas.toString(),BackSale.class);
                        mActivity.readRecommendUpdata(model);
                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                mActivity.hideLoading();
                // A null message shows no toast, and the loading indicator has already been
                // hidden.
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
    /**
     * Posts requestMap as it stands, so the caller must already have put the identifiers of the
     * record to delete into it.
     */
    public void readRecommendDelete(){
        String Url = APPConfig.getBaseRequest("Home","api.Order","del_refund_goods");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(Url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                if (mDatas != null) {
                    if (isViewAttached()) {
                        // The toast and the reload through initData both need a non-empty info
                        // string, so an empty info skips the refresh even when the server returned
                        // data.
                        if (!StringUtils.isEmpty(info)){
                            mActivity.normalToast(info);
                            mActivity.initData();
                        }
                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                mActivity.hideLoading();
                if (StringUtils.isEmpty(Msg))
                    return;
                mActivity.showFailedToast(Msg);


            }
        }, this);
    }
}
