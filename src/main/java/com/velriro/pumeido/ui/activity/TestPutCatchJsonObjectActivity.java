/*
 * Test screen for storing JSON values through ACacheUtils and reading them back into tvCatchShow.
 * Two buttons write: one an array under "jsArray" with no extra argument, one an object under
 * "jsObject" passed 60 as a third argument. The other two read those keys back and show the JSON
 * text, with a fixed fallback message when the object read returns null.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.utils.ACacheUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestPutCatchJsonObjectActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catchjson;
    }

    @Override
    protected void initView() {

    }

    @BindView(R.id.tv_catchjson_show)
    TextView tvCatchShow;


    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleHeader("测试存放");
    }

    @OnClick({R.id.bt_catchjson_put_jsonobject, R.id.bt_catchjson_put_jsonarray, R.id.bt_catchjson_put_red_jsonobject, R.id.bt_catchjson_put_red_jsonarray})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_catchjson_put_jsonarray:
                ACacheUtils aCacheUtils = ACacheUtils.get();
                JSONArray jsonArray = new JSONArray();
                try {
                    // JSONArray.put(index, value) replaces rather than inserts, so the second call
                    // overwrites slot 0 and the stored array is [1], not [1,0].
                    jsonArray.put(0, 0);
                    jsonArray.put(0, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This put sits outside the try, so the array is saved even if a put above threw.
                aCacheUtils.put("jsArray", jsonArray);
                break;
            case R.id.bt_catchjson_put_jsonobject:
                ACacheUtils aCacheUtils1 = ACacheUtils.get();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("name", "张三");
                    jsonObject.put("age",12);
                    jsonObject.put("nv",false);
                    // Storing is inside the try, so if any field put threw, nothing is written
                    // under jsObject.
                    aCacheUtils1.put("jsObject", jsonObject, 60);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bt_catchjson_put_red_jsonobject:
                ACacheUtils aCacheUtils2 = ACacheUtils.get();
                // A null read takes the else branch and shows the fixed message instead of JSON;
                // the cache is read twice, once to test and once to use.
                if (aCacheUtils2.getAsJSONObject("jsObject")!=null){
                    JSONObject jsonObject1 = aCacheUtils2.getAsJSONObject("jsObject");
                    // Worked example: the object written by the other button shows as
                    // {"name":"张三","age":12,"nv":false}.
                    String show = jsonObject1.toString();
                    tvCatchShow.setText(show);
                }else{
                    tvCatchShow.setText("过期啦");
                }
                break;
            case R.id.bt_catchjson_put_red_jsonarray:
                ACacheUtils aCacheUtils3 = ACacheUtils.get();
                // Unlike the object branch, a null array read leaves the TextView showing whatever
                // it had before.
                if (aCacheUtils3.getAsJSONArray("jsArray")!=null){
                    JSONArray jsonArray1 = aCacheUtils3.getAsJSONArray("jsArray");
                    String show = jsonArray1.toString();
                    tvCatchShow.setText(show);
                }
                break;
        }

    }
}
