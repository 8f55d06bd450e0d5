/*
 * A pull-down refresh header for SmartRefreshLayout, inflated from a layout with a tip label and
 * an icon. onStateChanged shows a static icon and prompt text while pulling and refreshing.
 * onStartAnimator swaps in a frame animation and starts it, and onFinish stops that animation and
 * writes the result text. animationDrawable and hasSetPullDownAnim carry state from the start
 * callback to the finish callback.
 */
package com.velriro.pumeido.ui.widget.supersmartrefreshlayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velriro.pumeido.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RefreshHeaderView extends FrameLayout implements RefreshHeader {


    private TextView tvTip;

    private Context mContext;

    private ImageView iconRefresh;

    private AnimationDrawable animationDrawable;

    private String TAG = RefreshHeaderView.class.getSimpleName();

    public RefreshHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 是否设置了下拉动画
     */
    private boolean hasSetPullDownAnim;

    public RefreshHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The view is inflated with this as the parent, so the returned view is this header and
        // both lookups search its children.
        View view = View.inflate(mContext, R.layout.layout_refresh_header, this);
        tvTip = view.findViewById(R.id.tv_tip);
        iconRefresh = view.findViewById(R.id.icon_refresh);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Log.i(TAG, "onReleased 执行");
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Log.i(TAG, "onStartAnimator 执行");

        // Only while hasSetPullDownAnim is false is the icon replaced with the animation drawable,
        // which is then kept for onFinish and started.
        if (!hasSetPullDownAnim) {
            iconRefresh.setImageResource(R.drawable.anim_refresh);
            // This cast holds only while anim_refresh is a frame-animation resource; any other
            // drawable type throws ClassCastException here.
            animationDrawable = (AnimationDrawable) iconRefresh.getDrawable();
            animationDrawable.start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The drawable is null until the first onStartAnimator, so this check lets a finish
        // without a started animation pass.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        if (success) {
            tvTip.setText("刷新成功");
        } else {
            tvTip.setText("刷新失败");
        }
        // Resetting the flag lets the next onStartAnimator set up and start the animation again.
        hasSetPullDownAnim = false;
        // The layout waits 500 ms before closing the header, which keeps the success or failure
        // text visible for that long.
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Returning false lets the layout open this component itself on autoRefresh/autoLoadMore.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only the pulling and refreshing states are handled; every other state keeps the current
        // text and icon.
        switch (newState) {
            case PullDownToRefresh:
                tvTip.setText("下拉刷新");
                iconRefresh.setImageResource(R.drawable.refresh1);
                break;
            case Refreshing:
                tvTip.setText("正在刷新");
                iconRefresh.setImageResource(R.drawable.refresh1);
                break;
        }

    }
}
