/*
 * Shows a search popup, as tall as the real screen, with a text field, a search button and a back
 * area. A TextWatcher copies the field's text into inputContent after every edit, and a search
 * click hands that text to the registered listener. Every click handled by onClick ends by
 * dismissing the window. The window is created in the constructor, and showPowuWindow toggles it
 * open or closed.
 */
package com.velriro.pumeido.ui.widget.popuwindow;

import android.app.ActionBar;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velriro.pumeido.R;
import com.velriro.pumeido.utils.ScreentUtil;

public class SearchTopPowuWindow implements View.OnClickListener {

    /**
     * Starts empty, so a search before any typing reports "".
     */
    String inputContent = "";
    private Activity mContext;
    private PopupWindow popupWindow;
    private TextView cancleTextView;
    private OnStaleyRenewItemClickListener onStaleyRenewItemClickListener;
    /**
     * Anchor passed to showAtLocation; held strongly for the popup's lifetime.
     */
    private View drowView;

    public interface OnStaleyRenewItemClickListener {
        void OnItemClick(String content);
    }

    public void setOnStaleyRenewItemClickListener(OnStaleyRenewItemClickListener onStaleyRenewItemClickListener) {
        this.onStaleyRenewItemClickListener = onStaleyRenewItemClickListener;

    }

    public SearchTopPowuWindow(Activity mContext, View view) {
        this.mContext = mContext;
        drowView = view;
        init();
    }

    private void init() {

        View view = mContext.getLayoutInflater().inflate(R.layout.popuwindow_search_top, null, false);
        RelativeLayout relativeLayout = view.findViewById(R.id.parent);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fr_back);
        EditText editText = (EditText) view.findViewById(R.id.input);
        TextView cancle = (TextView) view.findViewById(R.id.search);
        int h1 = ScreentUtil.getInstance().getActionBarHeight(mContext);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the whole current text, not just the changed range.
                inputContent = editable.toString();
            }
        });
        frameLayout.setOnClickListener(this);
        cancle.setOnClickListener(this);
        int h = ScreentUtil.getInstance().getRealHeight(mContext);
        // Focusable is true so the EditText can take keyboard input inside the popup.
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, h, true);
        popupWindow.setAnimationStyle(R.style.PowuWindwnFromBottomTTop);
        // Clipping is turned off only when SDK_INT is 22 or higher; on 21 and below the window
        // stays clipped to the screen.
        if (android.os.Build.VERSION.SDK_INT > 21) {//设置遮罩透明，可以盖住导航栏
            popupWindow.setClippingEnabled(false);
        }

        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dra_gray_6600000));


    }


    public void showPowuWindow() {
        // Calling this while the window is open closes it instead of showing it again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        popupWindow.showAtLocation(drowView, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // The listener is optional; without it a search click only closes the window.
                if (onStaleyRenewItemClickListener != null) {
                    onStaleyRenewItemClickListener.OnItemClick(inputContent);
                }
                break;
            case R.id.fr_back:
                popupWindow.dismiss();
                break;

        }
        // Runs after every case, so both the search and back clicks close the window.
        popupWindow.dismiss();
    }


}
