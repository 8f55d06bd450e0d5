/*
 * Loads one page of the user's earnings from api.User/wealth and hands the parsed MyProfit to the
 * activity. The activity's recycler sets the page: each call reads its current index, puts it into
 * the inherited requestMap as "p", and sends a map-style GET. The same presenter therefore serves
 * first loads and later pages, depending on the index the recycler reports at call time.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.MyProfit;
import com.velriro.pumeido.ui.activity.personalcenter.MyProfitActivity;

/**
 * 页面上的逻辑
 */
public class MyProfitPersenter extends BasePersenter<MyProfitActivity> {
    private MyProfitActivity mActivity;

    @Override
    public void persenterStart(MyProfitActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 获取收益数据
     */
        public void readRecommend(){

            // Read directly from the activity's recycler field, so persenterStart must have run
            // and recycler must be set; an index of 2, for example, is sent as "p"="2".
            int p = mActivity.recycler.getPageIndex();

            requestMap.put("p", String.valueOf(p));

            String url = APPConfig.getBaseRequest("Home","api.User","wealth");
            mActivity.showLoading();
            MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                    mActivity.hideLoading();

                    // The view gets data only when the reply is non-null and still attached, after
                    // the indicator is already hidden.
                    if (data !=null && isViewAttached()){
                        /**
                         * 对获取数据的逻辑处理
                         */
                       MyProfit profit=JSON.parseObject(data.toString(),MyProfit.class);
                        mActivity.UpDataReadRecommend(profit);

                    }
                }
            }, new OnRequestFailListener() {

                @Override
                public void onReqeustFail(int statusCode, String responseString) {
                    mActivity.hideLoading();
                    if(responseString!=null){
                        mActivity.showFailedToast(responseString);
                    }
                }
            },this);
        }


}
