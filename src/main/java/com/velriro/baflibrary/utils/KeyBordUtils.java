/*
 * Helpers that show and hide the soft keyboard through the input method service, and that guess
 * whether it is visible. The instance is created lazily without locking and holds no state, so
 * each method works only from its arguments. Showing first gives focus to the target view and then
 * asks the input method to show. Hiding uses the window token of the given view or of the
 * currently focused view.
 */
package com.velriro.baflibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBordUtils {
    public static KeyBordUtils keyBordUtils;

    public static KeyBordUtils getInstance() {
        if (null == keyBordUtils) {
            keyBordUtils = new KeyBordUtils();
        }
        return keyBordUtils;
    }

    /**
     * open true focuses et and asks for the keyboard implicitly; open false hides the keyboard for
     * et's window.
     */
    public void popSoftKeyboard(Context context, View et, boolean open) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (open) {
            // Focus comes first because the input method attaches to the focused view.
            et.requestFocus();
            inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        } else {
            inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), 0); //隐藏键盘
        }
    }


    public boolean isSoftShowing(Activity activity) {
        //获取当前屏幕的大小
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Any nonzero gap counts as a visible keyboard, unlike the one-third threshold in
        // KeyBordChangeUtils. Example: decor height 2400 and visible bottom 1500 give 900, so
        // true; equal values give false.
        return screenHeight - rect.bottom != 0;
    }

    /**
     * 显示软键盘
     *
     * @param view The currently focused view, which would like to receive soft keyboard input
     */
    public void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏软键盘
     *
     * @param view The currently focused view, which would like to receive soft keyboard input
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏界面弹输入法
     */
    public void hideSoftKeyBoard(Activity activity) {
        // Acts on whatever view has focus. With no focused view, or no input method service,
        // nothing is hidden.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            // HIDE_NOT_ALWAYS here, while the other hide methods pass 0 as flags.
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
