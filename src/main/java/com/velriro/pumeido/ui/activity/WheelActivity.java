/*
 * Demo screen that fills a WheelView with ten labels, sets its offset and selected-item color, and
 * attaches a selection listener.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BasePersenter;
import com.velriro.pumeido.ui.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelActivity extends BaseActivity {


    @BindView(R.id.activity_wheel)
    WheelView wheelView;

    private List<String> stringList;


    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wheel;
    }

    @Override
    protected void initView() {
        stringList = new ArrayList<>();
        // Produces ten items, "啦啦啦0" through "啦啦啦9", each the loop index appended to a fixed
        // prefix.
        for (int i = 0; i < 10; i++) {
            stringList.add("啦啦啦" + i);
        }
        wheelView.setOffset(2);
        // The color resource is resolved once here and handed to the wheel, like the offset,
        // before setItems supplies the list.
        wheelView.setChoiseColor(getResources().getColor(R.color.blue_00AAFF));
        wheelView.setItems(stringList);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads wheelView, so init runs only after super.onCreate, with the title set
        // last.
        init();
        setTitleHeader("滚动");
    }


}
