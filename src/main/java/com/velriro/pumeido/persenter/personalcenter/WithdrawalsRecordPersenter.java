/*
 * Loads one page of withdrawal records for the withdrawals record screen. readRecommend puts the
 * page index of the screen's recycler into requestMap as p and sends it with getJsonMapUrlRequest
 * to the withdrawal endpoint. It then passes the parsed Withdrawal back through
 * UpDataReadRecommend.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Withdrawal;
import com.velriro.pumeido.ui.activity.personalcenter.WithdrawalsRecordActivity;

public class WithdrawalsRecordPersenter extends BasePersenter<WithdrawalsRecordActivity> {
    private WithdrawalsRecordActivity mActivity;

    @Override
    public void persenterStart(WithdrawalsRecordActivity mainActivity) {
        this.mActivity = mainActivity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend( ){
        // p is refreshed from the recycler on every call, so paging relies on the recycler
        // updating its index before this runs. For example, index 3 sends p=3.
        requestMap.put("p",String.valueOf(mActivity.recycler.getPageIndex()));
        String url= APPConfig.getBaseRequest("Home", "api.User", "withdrawal");

        mActivity.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String requestUrl, String tag, Object value) {
                mActivity.hideLoading();
                // Hiding loading comes first, so a null body or a false isViewAttached still
                // clears the indicator before returning.
                if (value == null || !isViewAttached()) return;

                Withdrawal withdrawal= JSON.parseObject(value.toString(), Withdrawal.class);
                mActivity.UpDataReadRecommend(withdrawal);
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int code, String desc) {
                mActivity.hideLoading();
                // Only a non-null desc is toasted; otherwise the failure just ends loading.
                if (desc != null) mActivity.showFailedToast(desc);
            }
        }, this);
    }
}
