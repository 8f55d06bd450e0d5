/*
 * Shows up to nine image paths as a grid of fixed-size ImageViews, and leaves image loading and
 * click handling to subclasses through displayImage and onClickImage. The constructor reads sizes
 * and spacing from attributes and creates all nine views once. setImgList copies the paths, and
 * resetLayout re-adds as many of those views as there are paths, sized for either the one-image or
 * the many-image case. onMeasure then sizes the container by rows of three, and onLayout places
 * the children left to right, wrapping when the next child no longer fits.
 */
package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velriro.pumeido.R;
import com.velriro.pumeido.model.FindBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现类似朋友圈图片布局 - 流式布局
 */
public abstract class PengYouQuanFlagView extends ViewGroup {

	/**
	 * Nine reusable views are created once in initAttrs, and resetLayout takes the first
	 * imgList.size() of them, so the same view objects and click listeners persist across
	 * setImgList calls.
	 */
	private List<ImageView> imageViewList;
	/** 自定义的边距 */
	private int customInterval = 15;
	/** 分享图片的高度 */
	private int muiHeight ;
	private int muiWidth = 0;
	private int sinHeight = 0;
	private int sinWidth = 0;

	/** 所有分享图片书库 */
	private List<String> imgList = new ArrayList<String>();

	// 上下文
	private Context mContext = null;

	public PengYouQuanFlagView(Context context) {
		this(context, null);
	}

	public PengYouQuanFlagView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		
	}

	public PengYouQuanFlagView(Context mContext, AttributeSet attrs, int defStyleAttr) {
		super(mContext, attrs, defStyleAttr);
		this.mContext = mContext;
		initAttrs(this.mContext, attrs);
	}

	/**
	 * 解析自定义属性
	 */
	private void initAttrs(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PengYouQuanFlagView);
			// 属性下标: 0 多图高度, 1 多图宽度, 2 间距
			customInterval = (int) ta.getDimension(2, getResources().getDimensionPixelSize(R.dimen.dp_7));
			muiHeight = (int) ta.getDimension(0, getResources().getDimensionPixelSize(R.dimen.dp_93));
			muiWidth = (int) ta.getDimension(1, getResources().getDimensionPixelSize(R.dimen.dp_93));
			sinWidth = (int) ta.getDimension(0, getResources().getDimensionPixelSize(R.dimen.dp_230));
		    sinHeight = (int) ta.getDimension(0, getResources().getDimensionPixelSize(R.dimen.dp_193));

		imageViewList = new ArrayList<>();
		// The views are created only after the sizes above are read, so creatImageView sees the
		// parsed widths and heights.
		for (int cou = 0; cou < 9; cou++) {
			imageViewList.add(creatImageView(cou));
		}
		ta.recycle();
	}

	/**
	 * 添加图片
	 */
	public void setImgList(FindBean findBean) {
		// Clearing first makes each call replace the shown paths rather than append to them.
		imgList.clear();
		imgList.addAll(findBean.getImgs());
		resetLayout();
	}

	/** 重新设置布局 */
	protected void resetLayout() {
		removeAllViews();
		// Only nine views exist, so a list of more than nine paths makes imageViewList.get throw
		// IndexOutOfBoundsException. An empty list leaves the container with no children.
		for (int cou = 0; cou < imgList.size(); cou++) {
			ImageView imageView = imageViewList.get(cou);
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			// A single image gets the sin size, while two or more images all share the mui size.
			params.width = imgList.size() == 1 ? sinWidth : muiWidth;
			params.height = imgList.size() == 1 ? sinHeight : muiHeight;
			addView(imageView);
			displayImage(cou, imageView, imgList.get(cou));
		}
	}

	/** 显示图片的回调 */
	protected abstract void displayImage(int cou, ImageView imageView, String path);

	public ImageView creatImageView(int cou) {
		// This runs from initAttrs, before setImgList has filled imgList, so screenSize is 0 here
		// and every view starts with the multi-image size; resetLayout sets the size to use.
		int screenSize = imgList.size();
		ImageView imageView = new ImageView(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		if (screenSize == 1){
			params.width = sinWidth;
			params.height = sinHeight;
		}else {
			params.width = muiWidth;
			params.height = muiHeight;
		}
		imageView.setLayoutParams(params);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The path is looked up when the click happens, so it comes from the current
				// imgList rather than the list at the time the view was created.
				onClickImage(cou, imgList.get(cou), (ImageView) v, imgList);
			}
		});
		return imageView;
	}

	/** 点击图片的回调 */
	protected abstract void onClickImage(int cou, String path, ImageView imageView,
			List<String> imglist);

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int lineWidthUsed = 0; //记录这行已经使用了多宽的size
		int lineHeight = 0;

		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int high = 0;
		int size = getChildCount();
		// With no children, the measured size stays whatever super.onMeasure set.
		if (size <= 0) {
			return;
		}
		int lineCount = 1;
		// 遍历每个子View
		for (int index = 0; index < size; index++) {
			View childView = getChildAt(index);

			// 测量子View的宽高
			measureChild(childView, widthMeasureSpec, heightMeasureSpec);

			int childWidth = 0;

			// Indexes 1, 4 and 7 are the middle column of a three-wide grid, so they are charged a
			// gap on both sides.
			if (index == 1 || index == 4 || index == 7) {
				childWidth = childView.getMeasuredWidth() + customInterval * 2;
			} else {
				childWidth = childView.getMeasuredWidth();
			}

			int childHeight = childView.getMeasuredHeight() + customInterval * 2;

			// Example: with width 320, child width 93 and interval 7, the used width goes 93, then
			// 200, then 293. The fourth child needs 93 but only 27 remains, so it starts line two.
			if (width - lineWidthUsed >= childWidth) {
				lineHeight = childHeight;
				lineWidthUsed += childWidth;
			} else {
				lineHeight = childHeight;
				lineCount += 1;
				lineWidthUsed = 0;
			}

		}
		View childView = getChildAt(0);
		// The expected height assumes rows of three. For example, five children 93 px high with a
		// 7 px interval give (93 + 14) * 2 = 214.
		if (size >= 0 && size <= 3) {
			high = (childView.getMeasuredHeight() + customInterval * 2) * 1;
		} else if (size >= 4 && size <= 6) {
			high = (childView.getMeasuredHeight() + customInterval * 2) * 2;
		} else if (size >= 7) {
			high = (childView.getMeasuredHeight() + customInterval * 2) * 3;
		}

		// When the wrap count disagrees with that row count, the row count wins, so the final
		// height follows the number of children rather than the container width.
		if (high != lineHeight * lineCount) {
			if (size >= 0 && size <= 3) {
				lineCount = 1;
			} else if (size >= 4 && size <= 6) {
				lineCount = 2;
			} else if (size >= 7) {
				lineCount = 3;
			}
		}
		// 设置容器的测量宽高
		setMeasuredDimension(parentWidth, lineHeight * lineCount);
	}

	/**
	 * 布局的时候会掉这个方法。加载layout的时候会掉菠菜这个方法来实现 排列图片在哪儿
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 获取该容器总共有多少个子view
		int size = getChildCount();
		int left = 0, top = 0, width = getMeasuredWidth();
		for (int index = 0; index < size; index++) {
			View childView = getChildAt(index);

			int childHeight = childView.getMeasuredHeight();
			int childWidth = childView.getMeasuredWidth();

			// Placement puts a single interval after each child. With width 320, child width 93
			// and interval 7, the left edges are 0, 100 and 200; the fourth child wraps to top 100
			// because 320 - 300 < 93.
			if (width - left >= childWidth) {
				childView.layout(left, top, left + childWidth, top + childHeight);
				left = left + childWidth + customInterval;
			} else {
				top = top + childHeight + customInterval;
				left = 0;
				childView.layout(left, top, left + childWidth, top + childHeight);
				left = left + childWidth + customInterval;
			}
		}
	}

}
