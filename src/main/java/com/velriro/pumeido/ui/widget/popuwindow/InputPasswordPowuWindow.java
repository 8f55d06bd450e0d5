/*
 * Shows a full-height popup with a password entry field and a content text at the bottom of the
 * anchor's window. When the field reports that input is finished, it hands the entered text to an
 * InputComplete listener and closes. The constructor builds everything through init, and
 * setmContext fills the content text. setInputCompleteListener must be called before input can
 * finish, because onFinishInput calls the listener without a null check.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.ui.widget.InputEditViewLayout;
import com.velriro.pumeido.utils.ScreentUtil;

public class InputPasswordPowuWindow {
    private PopupWindow popupWindow;

    private Activity mContext;
    /**
     * Anchor passed to showAtLocation, held as a strong reference.
     */
    private View drowView;
    private TextView content;

    public InputPasswordPowuWindow(Activity context, View drowView) {
        mContext = context;
        this.drowView = drowView;
        init();
    }
    private InputPasswordPowuWindow.InputComplete inputComplete;

    public void setInputCompleteListener(InputPasswordPowuWindow.InputComplete inputComplete){
        this.inputComplete = inputComplete;
    }
    private void init() {
        View view = mContext.getLayoutInflater().inflate(R.layout.input_password, null, false);
        InputEditViewLayout password = view.findViewById(R.id.password);
        content = view.findViewById(R.id.content);
        password.setFocusable(true);
        password.setOnInputPassworEditListener(new InputEditViewLayout.OnInputPassworEditListener() {
            @Override
            public void onFinishInput() {
                // Reads the whole text at the moment input finishes, so the listener receives
                // exactly what the field holds then.
                String trim = password.getText().toString();
                inputComplete.payment(trim);
                popupWindow.dismiss();
            }
        });
        // Sized to the real screen height and focusable, so the password field inside can receive
        // keyboard input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ScreentUtil.getInstance().getRealHeight(mContext), true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT > 21) {
            popupWindow.setClippingEnabled(false);
        }
        // Runs only for touches that no child view consumes, and each such touch dismisses the
        // popup; returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //如果点击了popupwindow的外部，popupwindow也会消息
                if (view != null && view.isShown()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));

    }
    public interface  InputComplete{
        void payment(String trim);
    }

    /**
     * Shows the popup at the bottom of the anchor's window when it is hidden, and dismisses it
     * when it is showing.
     */
    public void showPowuWindow() {
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow.showAtLocation(drowView, Gravity.BOTTOM, 0, 0);

        } else {
            popupWindow.dismiss();

        }

    }
    /**
     * Sets the content TextView to the given value as is, empty strings included; content is set
     * in init, which runs in the constructor.
     */
    public void setmContext(String remarkNumber) {
        if (content != null) {
            content.setText(remarkNumber);
        }
    }
}
