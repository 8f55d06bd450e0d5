/*
 * Watches an activity's window for the soft keyboard appearing or disappearing and tells
 * registered listeners about each change. The constructor stores the activity weakly, records the
 * display height and registers a global-layout listener on the decor view. On each layout pass
 * that listener compares the visible frame height with the stored display height. Listeners are
 * called only when the inferred state flips, and they get the number of pixels the window lost.
 * onDestory undoes the registration made in the constructor and drops all listeners.
 */
package com.velriro.baflibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class KeyBordChangeUtils {
    /**
     * Held weakly so this helper alone does not keep the activity alive; every use calls get() and
     * expects the activity to still be there.
     */
    private WeakReference<Activity> weakReference;
    private ArrayList<OnSoftKeyboardStateChangedListener> mKeyboardStateListeners;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener;
    /**
     * Last reported state. It starts false, so the first layout with a large gap is reported as
     * the keyboard being shown.
     */
    private boolean mIsSoftKeyboardShowing;
    /**
     * Display height in pixels, read once in init and used as the baseline for every layout check.
     */
    int screenHeight = 0;


    public void addSoftKeyboardChangedListener(KeyBordChangeUtils.OnSoftKeyboardStateChangedListener listener) {
        if (listener != null) {
            // Null listeners are ignored. A listener added twice is stored twice and notified
            // twice.
            mKeyboardStateListeners.add(listener);
        }
    }

    public void removeSoftKeyboardChangedListener(KeyBordChangeUtils.OnSoftKeyboardStateChangedListener listener) {
        if (listener != null) {
            // ArrayList.remove removes only the first matching entry.
            mKeyboardStateListeners.remove(listener);
        }
    }

    public KeyBordChangeUtils(Activity context) {
        // On a freshly constructed object the field is always null, so the given activity is
        // always stored.
        if(weakReference==null){
            weakReference = new WeakReference<Activity>(context);
        }
        init();
    }

    private void init() {
        WindowManager wm = (WindowManager) weakReference.get().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
        mIsSoftKeyboardShowing = false;
        mKeyboardStateListeners = new ArrayList<>();

        mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                weakReference.get().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                int otherKeyboardHeight = (screenHeight - (rect.bottom - rect.top));
                // The keyboard counts as shown only when the missing height is more than a third
                // of the display, so thin bars do not trigger it. Example: screenHeight 2400 and a
                // visible frame from 0 to 1500 give 900, and 900 > 800, so it is shown.
                boolean isSoftKeyboardShowing = otherKeyboardHeight > (screenHeight / 3);
                // Notifies only when the state actually changes, so repeated layout passes with
                // the keyboard still up reach no listener.
                if ((mIsSoftKeyboardShowing && !isSoftKeyboardShowing) || (!mIsSoftKeyboardShowing && isSoftKeyboardShowing)) {
                    mIsSoftKeyboardShowing = isSoftKeyboardShowing;
                    for (int i = 0; i < mKeyboardStateListeners.size(); i++) {
                        KeyBordChangeUtils.OnSoftKeyboardStateChangedListener listener = mKeyboardStateListeners.get(i);
                        listener.OnSoftKeyboardStateChanged(mIsSoftKeyboardShowing, otherKeyboardHeight);
                    }
                }
            }
        };


        weakReference.get().getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(mLayoutChangeListener);
    }

    /**
     * Clears listeners first so no callback runs during teardown, then removes the same listener
     * object added in init. The removal method exists from Jelly Bean on; older releases use the
     * deprecated spelling.
     */
    public void onDestory(){
        if(mKeyboardStateListeners!=null) mKeyboardStateListeners.clear();
        if(weakReference!=null){
            //判断SDK版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                weakReference.get().getWindow().getDecorView().getViewTreeObserver()
                        .removeOnGlobalLayoutListener(mLayoutChangeListener);
            }
            else{
                weakReference.get().getWindow().getDecorView().getViewTreeObserver()
                        .removeGlobalOnLayoutListener(mLayoutChangeListener);
            }
        }
    }


    public interface OnSoftKeyboardStateChangedListener {
        void OnSoftKeyboardStateChanged(boolean softShow, int height);
    }
}
