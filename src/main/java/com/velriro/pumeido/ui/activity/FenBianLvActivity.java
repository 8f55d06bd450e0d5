/*
 * Test screen that shows the device screen's resolution and density: the full size in pixels,
 * the density factor and dpi, and the size in dp.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BasePersenter;

import java.util.Locale;

public class FenBianLvActivity extends BaseActivity {

    @Override
    protected BasePersenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fenbianlv;
    }

    @Override
    protected void initView() {
        // The real metrics include the status and navigation bars.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        TextView tvFenBianLv = findViewById(R.id.tv_fenbianlv);
        tvFenBianLv.setText(String.format(Locale.getDefault(),
                "分辨率：%d × %d px\n密度：%.2f\ndpi：%d\n宽高：%d × %d dp",
                metrics.widthPixels, metrics.heightPixels, metrics.density, metrics.densityDpi,
                Math.round(metrics.widthPixels / metrics.density), Math.round(metrics.heightPixels / metrics.density)));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("分辨率");
    }
}
