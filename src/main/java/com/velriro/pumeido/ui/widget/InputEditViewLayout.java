/*
 * The digits live in one EditText laid over a row of TextView cells inside this FrameLayout. The
 * field's text is transparent and its cursor hidden, so only the cells underneath show. A
 * TextWatcher repaints every cell after each change and calls the listener when the length reaches
 * six. The field accepts numbers only, and a length filter caps it at six characters.
 */
package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Payment-password box: a row of six cells over an invisible number field. Each typed digit shows
 * as a dot in its cell, and the listener is told once all six are in.
 */
public class InputEditViewLayout extends FrameLayout {

    /** Number of digits in a payment password. */
    private static final int PASSWORD_LENGTH = 6;

    /**
     * Told when the last digit has been typed.
     */
    public interface OnInputPassworEditListener {
        void onFinishInput();
    }

    private final EditText editText;
    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    private OnInputPassworEditListener onInputPassworEditListener;

    public InputEditViewLayout(Context context) {
        this(context, null);
    }

    public InputEditViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputEditViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The cell row and the field both use this 45dp height, so the field covers the cells
        // exactly.
        int cellHeight = (int) (45 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // The border width is the density cast to int, about 1dp; for example, density 2.75
            // gives 2 px.
            border.setStroke((int) density, 0xFF999999);
            cell.setBackground(border);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Width 0 with weight 1 splits the row evenly among the six cells.
            row.addView(cell, new LinearLayout.LayoutParams(0, cellHeight, 1));
            cells[i] = cell;
        }
        // The row is added before the field, so the field sits on top and receives the taps.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter blocks a seventh digit, so the watcher never has more characters than
        // cells.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Long click is turned off, which keeps the text-selection and paste menu from opening.
        editText.setLongClickable(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    // Every cell is repainted on each change, so a deleted digit also clears its
                    // dot; for example, with length 4, cells 0 to 3 show a dot and cells 4 and 5
                    // are blank.
                    cells[i].setText(i < s.length() ? "●" : "");
                }
                // Fires on every change that leaves six digits, so deleting and retyping the last
                // digit calls the listener again.
                if (s.length() == PASSWORD_LENGTH && onInputPassworEditListener != null) {
                    onInputPassworEditListener.onFinishInput();
                }
            }
        });
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
    }

    /**
     * Only one listener is kept; setting a new one replaces the old, and passing null stops the
     * callbacks.
     */
    public void setOnInputPassworEditListener(OnInputPassworEditListener onInputPassworEditListener) {
        this.onInputPassworEditListener = onInputPassworEditListener;
    }

    /**
     * The digits typed so far.
     */
    public Editable getText() {
        // Returns the field's live Editable, so editing it also updates the cells through the
        // watcher.
        return editText.getText();
    }
}
