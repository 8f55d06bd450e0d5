/*
 * Shows a download progress dialog at 80% of the width returned by getPhoneWidth, and onCreate
 * starts an APK download from the given url on a background thread. Progress is kept in
 * currentLong against maxLong. Each message that DownHandler receives moves the progress forward
 * by a fixed step and writes it to the text and the progress bar. DownHandler and DownRunnable
 * hold the dialog only through weak references.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.APPDownLoadProgressbar;
import com.velriro.pumeido.utils.APPDownUpdateUtils;
import com.velriro.pumeido.utils.ScreentUtil;

import java.lang.ref.WeakReference;

/**
 * Download dialog that starts the download once when created; dismissing clears shwoDissDialog.
 */
public class DownAppDialog extends Dialog implements DialogInterface.OnDismissListener {

    /**
     * The progress scale: with steps of 10000, 100 messages take currentLong from 0 to this value.
     */
    private long maxLong = 1000000;
    private long currentLong = 0;

    private String url;
    private Context mContext;
    private APPDownLoadProgressbar progressbar;
    private TextView tvDownprogressdesc;

    private DownHandler downHandler;
    private DownRunnable downRunnable;

    private boolean shwoDissDialog = true;


    public DownAppDialog(@NonNull Context context, String url) {
        super(context, R.style.TransParent_CommonDialog);
        this.mContext = context;
        this.url = url;
        setCanceledOnTouchOutside(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downapp);
        progressbar = findViewById(R.id.dialog_downapp_progressbar);
        tvDownprogressdesc = findViewById(R.id.tv_dialog_downapp_downprogressdesc);
        // Starts the bar at 0 of 1000000 before any message arrives.
        progressbar.setCurrentValue(currentLong, maxLong);

        // Created on the thread that runs onCreate, so its messages are handled on that thread's
        // looper, where the views may be changed.
        downHandler = new DownHandler(this);

        downRunnable = new DownRunnable(this, url);

        setOnDismissListener(this);

        // The download runs once on its own thread.
        new Thread(downRunnable).start();

    }

    static class DownHandler extends Handler {
        private WeakReference<DownAppDialog> weakReference;

        public DownHandler(DownAppDialog dialog) {
            if (weakReference == null) {
                weakReference = new WeakReference<>(dialog);
            }

        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Every message adds 10000, whatever the message contains.
            weakReference.get().currentLong += 10000L;

            // At exactly 1000000 the text and bar still update; the next message reaches 1010000
            // and only clears shwoDissDialog, so the display keeps its last value.
            if (weakReference.get().currentLong <= weakReference.get().maxLong) {
                // Shows the current and total values in KB, for example "10000KB/总1000000KB" after
                // the first message.
                weakReference.get().tvDownprogressdesc.setText(String.format("%sKB/总%sKB", weakReference.get().currentLong, weakReference.get().maxLong));
                weakReference.get().progressbar.setCurrentValue(weakReference.get().currentLong, weakReference.get().maxLong);
            } else {
                weakReference.get().shwoDissDialog = false;
            }
        }
    }


    static class DownRunnable implements Runnable {

        private WeakReference<DownAppDialog> weakReference;
        private String url;

        public DownRunnable(DownAppDialog dialog, String url) {
            if (weakReference == null) {
                weakReference = new WeakReference<>(dialog);
            }
            this.url = url;
        }

        @Override
        public void run() {
            // Starts the download once; nothing here moves the progress bar.
            APPDownUpdateUtils.getInstance().downAPKFileFromService(url);
        }
    }


    @Override
    public void show() {
        super.show();
        int windowWidth = ScreentUtil.getInstance().getPhoneWidth(mContext);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // A screen 1080 pixels wide gives a dialog width of 864; the cast drops any fraction.
        layoutParams.width = (int) (windowWidth * 0.8);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        shwoDissDialog = false;
    }
}
