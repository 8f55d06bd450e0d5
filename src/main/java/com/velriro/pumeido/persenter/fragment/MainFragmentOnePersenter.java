/*
 * Feeds the home tab. Each read builds a URL with APPConfig.getBaseRequest and calls
 * MAFMobileRequest.getJsonMapUrlRequest. When data is non-null and isViewAttached holds, it parses
 * the reply with Gson or fastjson and calls one MainFragmentOne update method. Most reads send the
 * inherited requestMap. Keys that some reads put into it (position_id, p) are never removed by
 * this class, except in readAdvertisingBanner, which clears the map. readCheckLoginProfit is the
 * one read that sends a fresh empty map. Some results are gated on recordsTotal containing '1' or
 * on data equalling '1'. persenterStart must run first, because readRecommendData and the loading
 * calls use the stored fragment directly.
 */
package com.velriro.pumeido.persenter.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Announce;
import com.velriro.pumeido.model.CheckLoginProfit;
import com.velriro.pumeido.model.HomeBannerBeen;
import com.velriro.pumeido.model.HomePageData;
import com.velriro.pumeido.model.HomePopupListBean;
import com.velriro.pumeido.model.MessageNum;
import com.velriro.pumeido.model.SeckillData;
import com.velriro.pumeido.model.ThematicActivitiesBeen;
import com.velriro.pumeido.ui.fragment.MainFragmentOne;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainFragmentOnePersenter extends BasePersenter<MainFragmentOne> {

    private String TAG = MainFragmentOnePersenter.class.getSimpleName();
    /**
     * 首页view
     */
    private MainFragmentOne fragment;
    /**
     * This shared Gson is used by readRecommendData and readRecommendSeckill; the banner, group
     * and popup paths build their own instances.
     */
    private Gson gson = new Gson();

    @Override
    public void persenterStart(MainFragmentOne fragment) {
        this.fragment = fragment;
    }


    @Override
    public void persenterDestory() {
    }

    /**
     * 首页banner
     */
    public void readRecommendBanner() {
        String url = APPConfig.getBaseRequest("Home", "api.Adv", "index");
        // position_id is put into the shared map and is not removed here. It therefore stays in
        // requestMap for later reads until readAdvertisingBanner clears it.
        requestMap.put("position_id", "1");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                if (data != null && isViewAttached()) {
                    // recordsTotal is tested with contains, not equality: '1' or '12' pass, while
                    // '0' or '2' skip the banner update.
                    if (recordsTotal.contains("1")) {
                        List<HomeBannerBeen> recordHomeBanners = new ArrayList<HomeBannerBeen>();
                        Gson gson = new Gson();
                        // TypeToken keeps the ArrayList<JsonObject> element type at runtime, which
                        // a plain class literal cannot express for a generic list.
                        Type type = new TypeToken<ArrayList<JsonObject>>() {
                        }.getType();
                        ArrayList<JsonObject> jsonObjects = gson.fromJson(data.toString(), type);
                        // Each element is converted on its own into a HomeBannerBeen and added in
                        // array order, so the banner order matches the server list.
                        for (JsonObject jsonObject : jsonObjects) {
                            //转成bean放在新的集合中
                            HomeBannerBeen rper = gson.fromJson(jsonObject, HomeBannerBeen.class);
                            recordHomeBanners.add(rper);
                        }
                        //刷新UI
                        fragment.BannerUpdata(recordHomeBanners);
                    }
                }
            }

        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                // A non-null failure message goes straight to a ToastUtils toast; a null message
                // is dropped.
                if (message != null)
                    ToastUtils.showNormalMessage(message);
            }
        }, this);
    }

    /**
     * 主题活动
     */
    public void readRecommendActivities() {
        String url = APPConfig.getBaseRequest("Home", "api.Activity", "cateActList");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                if (data != null && isViewAttached()) {
                    String LEASE = data.toString();
                    // fastjson parses the data text as a JSON array of ThematicActivitiesBeen. The
                    // raw data is also logged at error level under TAG after the fragment is
                    // updated.
                    List<ThematicActivitiesBeen> Activitylist = JSONArray.parseArray(data.toString(), ThematicActivitiesBeen.class);
                    fragment.ActivitiesUpdata(Activitylist);
                    Log.e(TAG, "onRequestSuccess: " + data.toString());
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if (message != null)
                    ToastUtils.showNormalMessage(message);
            }
        }, this);
    }

    /**
     * 首页最新上架数据
     */
    public void readRecommendData() {
        String url = APPConfig.getBaseRequest("Home", "api.Index", "indexNew");
        // The page number comes from the fragment's rcnewGoods paging state, so the fragment must
        // already be set. This put overwrites any p left by readRecommendSeckill, and that
        // method's put overwrites this one.
        requestMap.put("p",String.valueOf(fragment.rcnewGoods.getPageIndex()));
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                if (data != null && isViewAttached()) {
                    String LEASE = data.toString();
                    // This is the same contains('1') gate as the banner: home page data reaches
                    // the fragment only when recordsTotal includes the character 1.
                    if (recordsTotal.contains("1")) {
                        HomePageData homePageData =  gson.fromJson(data.toString(),HomePageData.class);
                         fragment.HomePageUpData(homePageData);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if (message != null)
                    ToastUtils.showNormalMessage(message);
            }
        }, this);
    }

    /**
     * 获取秒杀数据
     */
    public void readRecommendSeckill() {
        String url = APPConfig.getBaseRequest("Home", "api.Goods", "getFlashSalesGoodsList");
        // The seckill read always asks for page 1, replacing whatever p value readRecommendData
        // last put.
        requestMap.put("p","1");
        // UpdataSeckill closes the loading shown here on success; the failure path closes it too.
        fragment.showLoading();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                if (data != null && isViewAttached()) {
                    String LEASE = data.toString();
                    SeckillData seckillData =  gson.fromJson(data.toString(),SeckillData.class);
                    fragment.UpdataSeckill(seckillData);
                } else if (isViewAttached()) {
                    fragment.hideLoading();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                fragment.hideLoading();
                if (message != null)
                    ToastUtils.showNormalMessage(message);
            }
        }, this);
    }


    /**
     * 获取svip
     */
    public void readRecommendAgent() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "getAgentUrl");
        fragment.showFragment();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                fragment.hideLoading();
                if (data != null && isViewAttached()) {
                    JSONObject dataJson1 = JSON.parseObject(data.toString());
                    // Only a reply object that has a url key reaches SVIP. If the key is missing,
                    // the view stays unchanged after loading is hidden.
                    if (dataJson1.containsKey("url")) {
                        String old_url = dataJson1.getString("url");
                        fragment.SVIP(old_url);
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                fragment.hideLoading();
                if (message != null) {
                    fragment.showFailedToast(message);
                    return;
                }
            }
        }, this);
    }

    /**
     * 首页是否是新人礼包
     */
    public void readCheckIsNew() {
        String url = APPConfig.getBaseRequest("Home", "api.Login", "checkIsNew");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                if (data != null && isViewAttached()) {
                    String LEASE = data.toString();
                    // This is an exact string match: only data whose text is '1' triggers
                    // upDataCheckIsNew, while '0', 'true' or ' 1' do nothing.
                    if (LEASE.equals("1")) {
                        fragment.upDataCheckIsNew();
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if (message != null) {
                    fragment.showFailedToast(message);
                    return;
                }
            }
        }, this);
    }


    /**
     * 首页公告
     */
    public void readAnnounce() {
        String url = APPConfig.getBaseRequest("Home", "api.Message", "announce");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                if (data != null && isViewAttached()) {
                    // JSONObject.parseObject is fastjson's static parser reached through the
                    // JSONObject subclass; here it maps the data text onto Announce.
                    Announce announce = JSONObject.parseObject(data.toString(), Announce.class);
                    fragment.upDataAnnounce(announce);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if (message != null) {
                    fragment.showFailedToast(message);
                    return;
                }
            }
        }, this);
    }


    /**
     * 检查登录收益
     */
    public void readCheckLoginProfit() {
        String url = APPConfig.getBaseRequest("Home", "api.User", "checkLoginProfit");
        // A fresh empty HashMap is sent instead of requestMap, so keys such as position_id or p
        // put by other reads are not part of this request.
        MAFMobileRequest.getJsonMapUrlRequest(url, new HashMap<>(), new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                if (data != null && isViewAttached()) {
                    CheckLoginProfit checkLoginProfit = JSONObject.parseObject(data.toString(), CheckLoginProfit.class);
                    fragment.upDateCheckLoginProfit(checkLoginProfit);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if (message != null) {
                    fragment.showFailedToast(message);
                    return;
                }
            }
        }, this);
    }

    /**
     * 首页消息
     */
    public void readRecommenMessageNum() {
        String url = APPConfig.getBaseRequest("Home", "api.Message", "messageNum");
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                if (data != null && isViewAttached()) {
                    // fastjson maps the message counts onto MessageNum. Failures with a message go
                    // to the fragment's own toast, not to ToastUtils.
                    MessageNum messageNum = JSONObject.parseObject(data.toString(), MessageNum.class);
                    fragment.UpDataMessageNum(messageNum);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if (message != null) {
                    fragment.showFailedToast(message);
                    return;
                }
            }
        }, this);
    }


    /**
     * 获取首页广告banner
     */
    public void readAdvertisingBanner() {
        String url = APPConfig.getBaseRequest("Home", "api.Adv", "popup");
        // Clearing runs before the request, so the popup call carries none of the keys that
        // earlier reads put. It also leaves the map empty for whichever read comes next.
        requestMap.clear();
        MAFMobileRequest.getJsonMapUrlRequest(url, requestMap, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String recordsTotal, String recordsFiltered, Object data) {
                if (data != null && isViewAttached()) {
                    // The popup list is passed on only when recordsTotal contains '1'. The
                    // fragment receives the list from inside HomePopupListBean, not the wrapper
                    // object.
                    if (recordsTotal.contains("1")) {
                        HomePopupListBean listBeen = new Gson().fromJson(data.toString(),HomePopupListBean.class);
                        fragment.AdvertisingBannerUpdate(listBeen.getPopup_list());
                    }
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int requestCode, String message) {
                if (message != null)
                    ToastUtils.showNormalMessage(message);
            }
        }, this);
    }

}
