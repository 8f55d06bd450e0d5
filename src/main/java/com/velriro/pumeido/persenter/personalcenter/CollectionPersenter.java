/*
 * Loads the user's collected goods for CollectionActivity and moves a collected item into the
 * cart, refreshing the list afterward. A reply is acted on only when the server code contains the
 * character "1". The collection payload is parsed with Gson into CollectionResult and kept in a
 * public field, so other code can read the last result. The add-to-cart request reports through
 * the Context passed in, not through the activity.
 */
package com.velriro.pumeido.persenter.personalcenter;

import android.content.Context;

import com.google.gson.Gson;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.CollectionResult;
import com.velriro.pumeido.ui.activity.personalcenter.CollectionActivity;

import java.util.Map;

public class CollectionPersenter extends BasePersenter<CollectionActivity> {
    private CollectionActivity mActivity;
    /**
     * Holds the last parsed collection reply. It is replaced on each accepted readRecommend and is
     * null before the first one.
     */
    public CollectionResult collectionResult;
    @Override
    public void persenterStart(CollectionActivity activity) {
        mActivity=activity;
    }

    @Override
    public void persenterDestory() {
        mActivity=mActivity;

    }

    public void readRecommend(){
        String TypeUrl = APPConfig.getBaseRequest("Home","api.User","goods_collect");
        mActivity.showLoading();
        MAFMobileRequest.postJsonRequest(TypeUrl, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                mActivity.hideLoading();
                if (mDatas != null) {
                    if (isViewAttached()) {
                        // Any code containing that digit passes, such as "1" or "10"; a code such
                        // as "0" leaves the list untouched and shows no message.
                        if (Code.contains("1")){
                            Gson gson = new Gson();
                            collectionResult =  gson.fromJson(mDatas.toString(),CollectionResult.class);
                            // Gson returns null for input such as an empty string, so a null
                            // result shows a fixed failure toast instead of updating the list.
                            if (collectionResult != null)
                                mActivity.readRecommendUpdata(collectionResult.getLists());
                            else
                                mActivity.showFailedToast("解析失败");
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
     * Posts the caller's map instead of requestMap, so the shared map is left as it is. On an
     * accepted reply it shows info as a success toast and calls readRecommend again, which sends
     * requestMap with its current contents.
     */
    public void readRecommendAddToCart(Map<String,String> map , final Context context){
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home","api.User","collect_goods_cart"), map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String Code, String info, Object mDatas) {
                if (mDatas != null) {
                    if (isViewAttached()) {
                        if (Code.contains("1")){
                            SuccessToast(info,context);
                            readRecommend();
                        }

                    }

                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int Code, String Msg) {
                // Every failure goes to FailedToast with the raw message, which may be null; this
                // request never touches the loading indicator.
                FailedToast(Msg,context);

            }
        }, this);
    }
}
