/*
 * Stand-in for BGA QRCode (cn.bingoogolapple.qrcode), which no registry serves.
 * Written from the app's calls; only the members the app uses.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Scanner view. Scanning needs a camera, which this build has none of: the view keeps the
 * camera/detection state the screen asks for and reports no result until one is handed in
 * through {@link #handleScanResult(String)}.
 */
public abstract class QRCodeView extends FrameLayout {
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    /**
     * Stops detection and closes the camera.
     */
    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
    }

    /**
     * Starts detection (opening the camera first if needed); detection stops after each result.
     */
    public void startSpot() {
        startCamera();
        spotting = true;
    }

    /**
     * Starts detection with the scan frame shown.
     */
    public void startSpotAndShowRect() {
        startSpot();
    }

    /**
     * Closes the camera and forgets the delegate.
     */
    public void onDestroy() {
        spotting = false;
        cameraOpen = false;
        delegate = null;
    }

    /**
     * Hands in the text of a scanned code. While detection runs, it stops detection and passes
     * the text to the delegate; returns whether it was passed on.
     */
    public boolean handleScanResult(String result) {
        if (!cameraOpen || !spotting || delegate == null) {
            return false;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
