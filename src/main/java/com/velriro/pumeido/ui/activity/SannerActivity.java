/*
 * Runs a QR-code scanner screen on a ZXingView and receives scan events by acting as the view's
 * delegate. initView sets the delegate, opens the camera and starts detection. Each successful
 * scan is logged and shown in the title, causes a short vibration, and then restarts detection so
 * the next code can be read. onDestroy releases the scanner view before the activity is torn down.
 */
package com.velriro.pumeido.ui.activity;

import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.base.BaseActivity;
import com.velriro.pumeido.base.BasePersenter;

public class SannerActivity extends BaseActivity implements QRCodeView.Delegate {
    private String TAG = SannerActivity.class.getSimpleName();
    @BindView(R.id.sanner_zxingview)
    ZXingView mZXingView;
    @Override
    protected BasePersenter createPresenter() {
        return null;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sanner;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setTitleHeader("扫描二维码");
    }
    @Override
    protected void initView() {
        // The delegate is set before the camera starts, so no early result or camera error is
        // missed.
        mZXingView.setDelegate(this);
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }
    @Override
    public void initData() {
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }
    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        // The scanner view is released before super.onDestroy, while the activity is still intact.
        super.onDestroy();
    }
    @Override
    public void onCameraAmbientBrightnessChanged(boolean b) {
    }
    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        // Puts the decoded text after a fixed prefix in the activity title; a new result replaces
        // the previous one.
        setTitle("扫描结果为：" + result);
        vibrate();
        // Starts detection again after each result, so the same code can trigger this callback
        // repeatedly while it stays in view.
        mZXingView.startSpot();
    }
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }
    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open failure is only logged; the screen stays open and does not retry.
        Log.e(TAG, "打开相机出错");
    }
}
