/*
 * Shows an invitation QR image and lets the user share it. initData asks the presenter through
 * readRecommend, and Updata later joins the returned domain and path into url and loads the
 * picture with Glide. Tapping the right header icon clears requestMap, sets type "1" and calls
 * readRecommendlinkShare. UpDataShare then puts url on the ShareBeen and opens the share popup
 * anchored on parent.
 */
package com.velriro.pumeido.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.model.ShareBeen;
import com.velriro.pumeido.persenter.user.QRcodePersenter;
import com.velriro.pumeido.ui.widget.popuwindow.ShareBottomPowuWindow;
import com.velriro.pumeido.utils.GlideImageLoadUtils;

public class QRcodeActivity extends BaseActivity<QRcodeActivity, QRcodePersenter> implements View.OnClickListener {
	@BindView(R.id.picture)
	ImageView picture;
	@BindView(R.id.parent)
	LinearLayout parent;
	QRcodePersenter mpersenter;
	ShareBottomPowuWindow sharepopuwindow;
	/**
	 * Set only by Updata; null until then.
	 */
	String url;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		setTitleHeader("邀请码");
		setImageHeaderRight(getResources().getDrawable(R.drawable.icon_share));
		setImmersionBarTextDark(frameHeaderLayout, true);
	}

	@Override
	public void onRightTitlClick(View v) {
		// Cleared first, so no keys from earlier requests are sent along with type.
		mpersenter.requestMap.clear();
		mpersenter.requestMap.put("type", "1");
		mpersenter.readRecommendlinkShare();
	}

	@Override
	protected QRcodePersenter createPresenter() {
		if (mpersenter == null) {
			mpersenter = new QRcodePersenter();
		}
		return mpersenter;
	}

	@Override
	protected void initView() {

	}

	@Override
	public void initData() {
		mpersenter.readRecommend();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_qr_code;
	}

	public void Updata(String domain, String data) {
		// Plain concatenation: domain "a/" and data "q.png" give "a/q.png", so any separator must
		// already be in one of the two parts.
		url = domain + data;
		GlideImageLoadUtils.getInstance().displayImage(Glide.with(this), picture, url);
	}


	public void UpDataShare(ShareBeen shareBeen) {
		// Uses whatever url holds at this moment, which is null if Updata has not run yet.
		shareBeen.setPicture(url);
		sharepopuwindow = new ShareBottomPowuWindow(this, parent, shareBeen, 1);
		sharepopuwindow.showPowuWindow();
	}

	@Override
	public void onClick(View v) {

	}
}
