/*
 * Shows a full-width bottom popup for picking a region one level at a time: province, then city,
 * then district. getData loads the top-level list, and SetData puts it in the RecyclerView with
 * this object as the row listener. Each row tap in OnItemChild fills the first tab whose text
 * still contains 请选择 and requests the children of the tapped id. When a reply comes back empty,
 * the joined names and the three ids go to the SetText callback and the popup closes. The names
 * and ids picked so far are held in fields that these steps share.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velriro.baflibrary.networkpackge.apiservice.MAFMobileRequest;
import com.velriro.baflibrary.networkpackge.apiservice.OnDisposablesListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestFailListener;
import com.velriro.baflibrary.networkpackge.apiservice.OnRequestSuccessListener;
import com.velriro.baflibrary.utils.ToastUtils;
import com.velriro.pumeido.R;
import com.velriro.pumeido.adapter.personalcenter.AreaAdapter;
import com.velriro.pumeido.base.appconfig.APPConfig;
import com.velriro.pumeido.model.Area;
import com.velriro.pumeido.utils.ScreentUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPowuWindow implements AreaAdapter.OnChildItemClickListener {
    private Activity mContext;
    private View drowView;
    private PopupWindow popupWindow;

    ImageView close;
    LinearLayout province;
    LinearLayout city;
    LinearLayout area;
    TextView tvProvince;
    TextView tvCity;
    TextView tvArea;

    AreaAdapter adapter;
    RecyclerView rcAddressList;
    LinearLayout parent;
    /**
     * Holds the list parsed from the latest server reply; each successful reply swaps in a newly
     * parsed list rather than editing this one.
     */
    List<Area> areaList = new ArrayList<>();

    /**
     * Registers the receiver of the final choice. OnItemChild calls it only when a tapped item has
     * no children, so it must be set before the user reaches the last level.
     */
    public void setdismissListener(SetText setText) {
        this.setText = setText;
    }

    private SetText setText;

    /**
     * Builds the popup and starts the top-level request at once, so the list may fill in before or
     * after showPowuWindow is called.
     */
    public AddressPowuWindow(Activity context, View drowView) {
        this.mContext = context;
        this.drowView = drowView;
        init();
    }

    private void init() {
        // 初始化弹窗
        View view = mContext.getLayoutInflater().inflate(R.layout.popuwindow_address, null, false);
        close = (ImageView) view.findViewById(R.id.close);
        province = (LinearLayout) view.findViewById(R.id.province);
        city = (LinearLayout) view.findViewById(R.id.city);
        area = (LinearLayout) view.findViewById(R.id.area);
        tvProvince = (TextView) view.findViewById(R.id.tv_province);
        tvCity = (TextView) view.findViewById(R.id.tv_city);
        tvArea = (TextView) view.findViewById(R.id.tv_area);
        city.setVisibility(View.GONE);
        area.setVisibility(View.GONE);
        rcAddressList = (RecyclerView) view.findViewById(R.id.rc_address_list);
        parent = (LinearLayout) view.findViewById(R.id.parent);
        // Pads the bottom by the system navigation bar height, because the popup is as tall as the
        // value ScreentUtil.getRealHeight returns.
        parent.setPadding(0,0,0,getNavigationBarHeight());
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, ScreentUtil.getInstance().getRealHeight(mContext), true);
        // 设置PopupWindow的弹出和消失效果
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);//设置为false，可以盖住状态栏
        }
        // A touch delivered to the root view's own listener closes the popup; returning false
        // leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));
        // 获取数据
        getData();
    }

    /**
     * Toggles the popup: a call while it is showing dismisses it instead of showing it again.
     */
    public void showPowuWindow() {
        // 判断弹窗状态
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // 显示在指定视图的底部
            popupWindow.showAtLocation(drowView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 获取省市区
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        // The top-level request sends an empty map with no parent_id; a null or empty result
        // leaves the list unset, and a failure shows its message.
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Address", "getRegion"), map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String strResult, String strTag, Object object) {
                if (object == null) {
                    return;
                }
                Gson gson = new Gson();
                areaList = gson.fromJson(object.toString(), new TypeToken<List<Area>>() {
                }.getType());
                if (areaList.size() > 0) {
                    SetData(areaList);
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int type, String msg) {
                ToastUtils.showNormalMessage(msg);
            }
        }, new OnDisposablesListener() {
            @Override
            public void onDisposable(Disposable disposable) {
            }
        });
    }

    // 省名字
    String provinceStr = "";
    /**
     * Names start empty so that a level never picked leaves a blank slot in the result. For
     * example, province P and city C with no districts give "P  C  ".
     */
    String cityStr = "";
    String areaStr = "";
    // 省id
    String provinceID;
    // 市id
    String cityID;
    // 区id
    String areaID;

    /**
     * AreaAdapter calls this for a tapped row, passing that row's id and name.
     */
    @Override
    public void OnItemChild(final String pid, final String name) {
        // Picks the first tab still showing 请选择, falling back to tvArea when all three are filled.
        // The tab and its current text are saved so the failure handler can put the text back.
        final TextView pickedTab = tvProvince.getText().toString().contains("请选择") ? tvProvince
                : tvCity.getText().toString().contains("请选择") ? tvCity : tvArea;
        final CharSequence pickedText = pickedTab.getText().toString();
        // Same test order as above: the province is filled first and reveals the city tab, then
        // the city reveals the district tab. A tap after the district is filled changes no field
        // but still sends a request.
        if (tvProvince.getText().toString().contains("请选择")) {
            city.setVisibility(View.VISIBLE);
            provinceStr = name;
            provinceID = pid;
            tvProvince.setText(name);
        } else if (tvCity.getText().toString().contains("请选择")) {
            area.setVisibility(View.VISIBLE);
            cityStr = name;
            cityID = pid;
            tvCity.setText(name);
        } else if (tvArea.getText().toString().contains("请选择")) {
            areaStr = name;
            areaID = pid;
            tvArea.setText(name);
        }
        Map<String, String> map = new HashMap<>();
        // Asks for the children of the tapped id; the reply decides whether another level follows.
        map.put("parent_id", pid);
        MAFMobileRequest.postJsonRequest(APPConfig.getBaseRequest("Home", "api.Address", "getRegion"), map, new OnRequestSuccessListener() {
            @Override
            public void onRequestSuccess(String strResult, String strTag, Object object) {
                if (object == null) {
                    return;
                }
                Gson gson = new Gson();
                areaList = gson.fromJson(object.toString(), new TypeToken<List<Area>>() {
                }.getType());
                // 判断是否有下一级
                if (areaList.size() > 0) {
                    SetData(areaList);
                } else {
                    // 下一级无数据 回传已选地址
                    String s = String.format("%s  %s  %s", provinceStr, cityStr, areaStr);
                    setText.Text(s, provinceID, cityID, areaID);
                    popupWindow.dismiss();
                }
            }
        }, new OnRequestFailListener() {
            @Override
            public void onReqeustFail(int type, String msg) {
                // Restores the tab's earlier text and hides the tab this tap opened, so the next
                // tap targets the same level again.
                pickedTab.setText(pickedText);
                if (pickedTab == tvProvince) {
                    city.setVisibility(View.GONE);
                } else if (pickedTab == tvCity) {
                    area.setVisibility(View.GONE);
                }
                ToastUtils.showNormalMessage(msg);
            }
        }, new OnDisposablesListener() {
            @Override
            public void onDisposable(Disposable disposable) {
            }
        });
    }

    /**
     * 显示数据
     *
     * @param areaList 省市区集合
     */
    public void SetData(List<Area> areaList) {
        // Creates a new layout manager and adapter on every call, so the previous level's rows are
        // replaced, not appended. Registering this object keeps taps routed to OnItemChild.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcAddressList.setLayoutManager(linearLayoutManager);
        adapter = new AreaAdapter(R.layout.popuwindow_item_area, areaList);
        adapter.setOnChildItemClickListener(this);
        rcAddressList.setAdapter(adapter);
    }

    private int getNavigationBarHeight() {
        Resources resources = mContext.getResources();
        // Looks up the platform dimension by name in the android package; its pixel size becomes
        // the bottom padding set in init.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    // 接口回调
    public interface SetText {
        /**
         * Receives the joined display text followed by the province, city and district ids, in
         * that order.
         */
        void Text(String s, String s1, String s2, String s3);
    }
}
