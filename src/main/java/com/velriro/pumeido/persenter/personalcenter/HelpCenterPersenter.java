/*
 * Loads the help-center article category list from api.Article/articleCateList and passes it to
 * the activity as a list of HelpCenter items. persenterStart must be called first to store the
 * activity. The GET sends the inherited requestMap and passes this presenter as its last argument.
 * The indicator is shown when the request starts and hidden first on both success and failure.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.alibaba.fastjson.JSON;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.HelpCenter;
import com.velriro.pumeido.ui.activity.personalcenter.HelpCenterActivity;

import java.util.List;

/**
 * 页面上的逻辑
 */
public class HelpCenterPersenter extends BasePersenter<HelpCenterActivity> {
    private HelpCenterActivity mActivity;

    @Override
    public void persenterStart(HelpCenterActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void persenterDestory() {

    }

    /**
     * 获取文章分类列表
     */
        public void readRecommend(){
            String url = APPConfig.getBaseRequest("Home","api.Article","articleCateList");
            mActivity.showLoading();
            MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
                @Override
                public void onRequestSuccess(String responseCode, String ResponseMassage,Object data) {
                    mActivity.hideLoading();
                    if (data !=null && isViewAttached()){
                        // parseArray expects the data string to be a JSON array, and each element
                        // becomes one HelpCenter; an empty array gives an empty list.
                        List<HelpCenter> list= JSON.parseArray(data.toString(),HelpCenter.class);
                        mActivity.UpDateReadRecommend(list);

                    }
                }
            }, new OnRequestFailListener() {

                @Override
                public void onReqeustFail(int statusCode, String responseString) {
                    mActivity.hideLoading();
                    // A null message leaves the screen with no toast, though the indicator is
                    // already hidden.
                    if(responseString!=null){
                        mActivity.showFailedToast(responseString);
                    }
                }
            },this);
        }




}
