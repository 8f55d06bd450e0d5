/*
 * A load-more footer for SmartRefreshLayout, built in code as a small progress spinner followed by
 * a gray status label, laid out horizontally and centered. The layout calls setNoMoreData,
 * onStateChanged and onFinish as a load moves through its states, and each of these only rewrites
 * the label or toggles the spinner. The drag and animation callbacks do nothing. The spinner's
 * look comes from an app animation drawable instead of the platform default.
 */
package com.velriro.pumeido.ui.widget.supersmartrefreshlayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velriro.baflibrary.utils.DensityUtil;
import com.velriro.pumeido.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class LoadMoreFooterView extends LinearLayout implements RefreshFooter {

    private TextView mHeaderText;
    private Context mContext;
    private ProgressBar progressBar;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //设置下拉出现的 横向属性
        setOrientation(LinearLayout.HORIZONTAL);
        //设置组建的对其方式
        setGravity(Gravity.CENTER);
        // The spinner is built with the small progress style, then given the custom indeterminate
        // drawable so it plays the app's loading animation.
        progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleSmall);
        //设置进度圈的图样
        Drawable d = mContext.getResources().getDrawable(R.drawable.anim_loding);
        //设置加载图
        progressBar.setIndeterminateDrawable(d);
        //设置圈圈 大小
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBar.setLayoutParams(lp);


        //设置 下拉刷新时候 刷新状体显示文本的控件属性
        LinearLayout.LayoutParams hp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mHeaderText = new TextView(mContext);
        // setTextSize with a single argument is in sp, so 14 scales with the user's font setting.
        mHeaderText.setTextColor(mContext.getResources().getColor(R.color.gray_A8A8A8));
        mHeaderText.setTextSize(14);
        mHeaderText.setText("");
        mHeaderText.setLayoutParams(hp);

        //下拉刷新时候的视图
        addView(progressBar);
        addView(mHeaderText);

        //设置参数
        LinearLayout.LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        // The params come back as the LinearLayout.LayoutParams set above. A right margin of 4dp,
        // converted to pixels, separates the spinner from the label.
        layoutParams.setMargins(0, 0, DensityUtil.getInstance().dip2px(4.0f), 0);
        progressBar.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParamsTv = (LayoutParams) mHeaderText.getLayoutParams();
        // The label gets the same 4dp right margin.
        layoutParamsTv.setMargins(0, 0, DensityUtil.getInstance().dip2px(4.0f), 0);
        mHeaderText.setLayoutParams(layoutParamsTv);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // When noMoreData is true, the spinner is hidden and a no-more-items message is shown.
        // When it is false, the spinner comes back with the load-complete text. Returning true
        // tells the layout that the footer handles this state itself.
        if (noMoreData) {
            progressBar.setVisibility(GONE);
            mHeaderText.setText("没有更多商品了");
        } else {
            progressBar.setVisibility(VISIBLE);
            mHeaderText.setText("加载完成");
        }
        return true;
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
        // Translate makes the footer move with the content as it is dragged, instead of being
        // stretched or fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {


    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Only the label changes here. The returned 0 is the delay in milliseconds the layout
        // waits before closing the footer, so there is no extra pause to show the result text.
        if (success) {
            mHeaderText.setText("加载完成");
        } else {
            mHeaderText.setText("加载失败");
        }
        return 0;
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
        // None and PullUpToLoad clear the label, while Loading and ReleaseToLoad both show the
        // loading text. Any other state keeps the last text, such as a finish or no-more-data
        // message.
        switch (newState) {
            case None:
            case PullUpToLoad:
                mHeaderText.setText("");
                break;
            case Loading:
                mHeaderText.setText("正在加载中...");
                break;
            case ReleaseToLoad:
                mHeaderText.setText("正在加载中...");
                break;
        }

    }
}
