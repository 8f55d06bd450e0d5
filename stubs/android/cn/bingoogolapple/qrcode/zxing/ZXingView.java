/*
 * Stand-in for BGA QRCode (cn.bingoogolapple.qrcode), which no registry serves.
 * Written from the app's calls; only the members the app uses.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * The QR-code scanner view placed in layouts (see {@link QRCodeView}).
 */
public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
