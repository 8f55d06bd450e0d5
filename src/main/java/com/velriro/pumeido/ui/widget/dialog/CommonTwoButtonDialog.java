/*
 * A reusable dialog with an optional title, optional content and one or two buttons, set up
 * through chained setters before show(). The setters only store values in fields. On the first
 * show, super.show() runs onCreate, which inflates the layout, finds the views and attaches click
 * handlers; refreshView then copies the stored values into those views. A button tap reports its
 * side and text to the OnCommonButtonClickListener and leaves closing the dialog to the caller.
 */
package com.velriro.pumeido.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velriro.baflibrary.utils.StringUtils;
import com.velriro.pumeido.R;

public class CommonTwoButtonDialog extends Dialog {

    private OnCommonButtonClickListener onCommonButtonClickListener;

    private TextView tvTitle;
    private String tvTitleText;

    private TextView tvContent;
    private String tvContentText;
    /**
     * Zero means no colour was set, and refreshView then keeps the layout's own colour; the button
     * colour fields follow the same rule.
     */
    private int tvContentTextColor = 0;

    private Button btLeft;
    private String btLeftText;
    private int btLeftTextColor;

    private Button btRight;
    private String btRightText;
    private int btRightTextColor;

    /**
     * Visible only in the two-button layout, and hidden whenever the right button is hidden.
     */
    private View hengXianView;

    /**
     * 0, or 1 when showButtonCount(1) asked for the one-button layout.
     */
    private int btCount = 0;


    public CommonTwoButtonDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public CommonTwoButtonDialog setOnCommonButtonClickListener(OnCommonButtonClickListener onCommonButtonClickListener) {
        this.onCommonButtonClickListener = onCommonButtonClickListener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commont_twobutton);
        // The back key can still cancel the dialog, because only outside touches are turned off
        // here.
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }


    private void initView() {
        tvTitle = findViewById(R.id.tv_dialog_common_twobutton_title);
        tvContent = findViewById(R.id.tv_dialog_common_twobutton_content);
        btLeft = findViewById(R.id.bt_dialog_common_twobutton_left);
        btRight = findViewById(R.id.bt_dialog_common_twobutton_right);
        hengXianView = findViewById(R.id.view_dialog_common_twobutton_suxianview);
    }


    /**
     * Needs the views found in initView, so it works only after the dialog has been created;
     * show() calls it right after super.show() for that reason, and an earlier call would reach
     * null views.
     */
    public void refreshView() {

        // An empty title or content is set to GONE, so it takes no space in the layout instead of
        // leaving a blank line.
        if (!StringUtils.isEmpty(tvTitleText)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(tvTitleText);
        }else{
            tvTitle.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(tvContentText)) {
            tvContent.setText(tvContentText);
            tvContent.setVisibility(View.VISIBLE);
        }else{
            tvContent.setVisibility(View.GONE);
        }

        // Visible buttons are counted afresh on every show().
        int shownCount = 0;
        if (!StringUtils.isEmpty(btLeftText)) {
            btLeft.setText(btLeftText);
            btLeft.setVisibility(View.VISIBLE);
            shownCount+=1;
        }else{
            btLeft.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(btRightText)) {
            btRight.setText(btRightText);
            btRight.setVisibility(View.VISIBLE);
            shownCount+=1;
        }else{
            btRight.setVisibility(View.GONE);
        }

        // Colours are applied only when non-zero and are never reset, so a colour stays on the
        // view for every later show.
        if (btLeftTextColor != 0) {
            btLeft.setTextColor(btLeftTextColor);
        }
        if (btRightTextColor != 0) {
            btRight.setTextColor(btRightTextColor);
        }
        if (tvContentTextColor != 0) {
            tvContent.setTextColor(tvContentTextColor);
        }

        // With both texts set but showButtonCount(1) called, shownCount is 2 while btCount is 1,
        // which forces the one-button layout, and the left button gets a background rounded on
        // both bottom corners. With two buttons, the left button gets a left-corner background and
        // the divider shows. With no button texts, neither branch runs.
        if(shownCount==1 || btCount==1){
            btRight.setVisibility(View.GONE);
            hengXianView.setVisibility(View.GONE);
            btLeft.setBackground(getContext().getResources().getDrawable(R.drawable.shape_rectangle_solid_white_bottom_leftright_corner5));
        }else if(shownCount==2){
            btRight.setVisibility(View.VISIBLE);
            hengXianView.setVisibility(View.VISIBLE);
            btLeft.setBackground(getContext().getResources().getDrawable(R.drawable.shape_rectangle_solid_white_bottom_leftcorner5));
        }

    }

    /**
     * The handlers only report the tap; neither one dismisses the dialog, and a tap does nothing
     * when no listener is set.
     */
    private void initEvent() {
        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=onCommonButtonClickListener){
                    // btType is 0 for the left button and 1 for the right; the text passes through
                    // StringUtils.isEmptyValue before it reaches the listener.
                    onCommonButtonClickListener.onCommonButtonStatus(0, StringUtils.isEmptyValue(btLeftText));
                }
            }
        });

        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=onCommonButtonClickListener){
                    onCommonButtonClickListener.onCommonButtonStatus(1, StringUtils.isEmptyValue(btRightText));
                }
            }
        });
    }


    public interface OnCommonButtonClickListener {
        /**
         * @param btType 按钮类型
         * @param btText 按钮显示的文字
         */
        void onCommonButtonStatus(int btType, String btText);
    }


    /**
     * Empty text is ignored rather than stored, so a text cannot be cleared once it is set; the
     * other setters treat empty strings and zero colours the same way.
     */
    public CommonTwoButtonDialog setBtLeftText(String btLeftText) {
        if (!StringUtils.isEmpty(btLeftText)) {
            this.btLeftText = btLeftText;
        }
        return this;
    }

    public CommonTwoButtonDialog setBtLeftTextColor(int btLeftTextColor) {
        if (btLeftTextColor != 0) {
            this.btLeftTextColor = btLeftTextColor;
        }
        return this;
    }

    public CommonTwoButtonDialog setBtRightText(String btRightText) {
        if (!StringUtils.isEmpty(btRightText)) {
            this.btRightText = btRightText;
        }
        return this;
    }

    public CommonTwoButtonDialog setBtRightTextColor(int btRightTextColor) {
        if (btRightTextColor != 0) {
            this.btRightTextColor = btRightTextColor;
        }
        return this;
    }

    public CommonTwoButtonDialog setTvContentText(String tvContentText) {
        if (!StringUtils.isEmpty(tvContentText)) {
            this.tvContentText = tvContentText;
        }
        return this;
    }

    public CommonTwoButtonDialog setTvContentTextColor(int tvContentTextColor) {
        if (tvContentTextColor != 0) {
            this.tvContentTextColor = tvContentTextColor;
        }
        return this;
    }

    public CommonTwoButtonDialog setTvTitleText(String tvTitleText) {
        if (!StringUtils.isEmpty(tvTitleText)) {
            this.tvTitleText = tvTitleText;
        }
        return this;
    }

    /**
     * Only 1 changes the stored count, and nothing sets it back, so every later show() keeps the
     * one-button layout.
     */
    public CommonTwoButtonDialog showButtonCount(int btCount){
        if(btCount==1){
            this.btCount=1;
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        refreshView();
    }

}
