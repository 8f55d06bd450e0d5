/*
 * Test screen that plays an animated GIF, decoded by Glide from the app's raw resources.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BasePersenter;

/**
 * A screen with no presenter; its layout comes from getLayoutId and its header is set in onCreate.
 */
public class LoadGifActivity extends BaseActivity {

    @Override
    protected BasePersenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_gif;
    }

    @Override
    protected void initView() {
        ImageView ivLoadGif = findViewById(R.id.iv_load_gif);
        // asGif() makes Glide decode the raw resource as an animated GIF, so the view plays it
        // rather than showing one frame; Glide.with(this) ties the load to this activity's
        // lifecycle.
        Glide.with(this).asGif().load(R.raw.load_gif).into(ivLoadGif);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("加载GIF");
    }
}
