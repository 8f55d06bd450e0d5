/*
 * Loads the visit log for FootPrintActivity and deletes entries, reloading the list after each
 * delete. Both requests post the inherited requestMap. readRecommend adds the page number from the
 * field p, while the delete relies on whatever the activity put in the map. Every delete success
 * callback ends with a fresh readRecommend call.
 */
package com.velriro.pumeido.persenter.personalcenter;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.FootPrintBeen;
import com.velriro.pumeido.ui.activity.personalcenter.FootPrintActivity;

public class FootPrintPersenter extends BasePersenter<FootPrintActivity> {
    private FootPrintActivity mActivity;
    /**
     * Page number sent with each load. It starts at 1 and nothing in this class changes it, so
     * each load asks for page 1.
     */
    private int p=1;

    @Override
    public void persenterStart(FootPrintActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {

    }
    public void readRecommend(){
        String TypeUrl = APPConfig.getBaseRequest("Home","api.User","visit_log_new");
        // Stored under the key "P", so p=1 sends P=1. Because requestMap is shared, the key stays
        // in the map for later requests, including the delete.
        requestMap.put("P",String.valueOf(p));
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                if (mDatas != null) {
                    if (isViewAttached()) {
                        // Only a code containing "1" is parsed. A null Gson result is skipped
                        // without a message.
                        if (Code.contains("1")){
                            FootPrintBeen footPrintBeen = new Gson().fromJson(mDatas.toString(),FootPrintBeen.class);
                            if (footPrintBeen != null){
                                mActivity.updateRecommend(footPrintBeen);
                            }
                        }

                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                mActivity.hideLoading();
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
    /**
     * Does not show the loading indicator; readRecommend, called from the success path, shows and
     * hides it itself.
     */
    public void readRecommendDel(){
        String TypeUrl = APPConfig.getBaseRequest("Home","api.User","del_visit_log");
        MAFMobileRequest.postJsonRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                if (Code.contains("1")){
                    mActivity.showSuccessToast(info);
                }
                // Runs whatever the code, so the activity gets the fixed status text and the list
                // reloads even when the success toast was skipped.
                mActivity.UpdataReadRecommendDel("完成");
                readRecommend();
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                if (Msg==null)
                    return;
                mActivity.showFailedToast(Msg);

            }
        }, this);
    }
}
