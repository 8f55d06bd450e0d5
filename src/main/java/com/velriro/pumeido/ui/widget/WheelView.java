/*
 * Makes a scrolling picker from one vertical LinearLayout of text rows. setItems fills it with
 * offset blank rows, then the items, then offset blank rows, so item i sits between the lines when
 * the scroll is i * itemHeight. Each scroll change recolours the row nearest the lines. When a
 * touch ends, scrollerTask polls every 50 ms until the scroll stops, rounds to the nearest item,
 * snaps there and reports it. The height of one row fixes the snap grid and the view's height, and
 * setOffset only takes full effect at the next setItems.
 */
package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows offset items above and below the chosen one, snaps to whole items
 * when scrolling stops and reports the item between the two lines.
 */
public class WheelView extends ScrollView {

    /**
     * Told which item is chosen each time the wheel comes to rest.
     */
    public interface OnWheelViewListener {
        /**
         * selectedIndex counts within the items only, leaving out the blank rows.
         */
        void onSelected(int selectedIndex, String item);
    }

    /**
     * Holds the blank rows too, so a child's index is its item index plus offset.
     */
    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Items shown above and below the chosen one. */
    private int offset = 1;
    /**
     * Stays 0 until setItems measures a row; while it is 0, snapping, colouring, sizing and the
     * lines are all skipped.
     */
    private int itemHeight;
    private int selectedIndex;
    private int choiseColor = 0xFF0288CE;
    private int normalColor = 0xFFBBBBBB;
    private int lastScrollY;
    private OnWheelViewListener onWheelViewListener;

    /** Polls the scroll position after a touch ends; once it stops moving the wheel snaps. */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // If the scroll has moved since the last check, a fling is still running, so check
            // again in 50 ms.
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            if (itemHeight == 0 || items.isEmpty()) {
                return;
            }
            // Rounds to the nearest item: with itemHeight 100, a y of 260 gives 2 with 60 left
            // over, which is more than 50, so 3; a y of 250 stays at 2.
            int index = y / itemHeight;
            if (y % itemHeight > itemHeight / 2) {
                index++;
            }
            // Clamps into the item range, so an overscroll can't point past the ends.
            index = Math.max(0, Math.min(items.size() - 1, index));
            if (y != index * itemHeight) {
                smoothScrollTo(0, index * itemHeight);
            }
            // Reported at once, before the smooth scroll finishes, and on every rest, even if the
            // index is unchanged.
            selectedIndex = index;
            if (onWheelViewListener != null) {
                onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Lets onDraw run so the two selection lines get drawn.
        setWillNotDraw(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        linePaint.setColor(0xFFCCCCCC);
        // A line width of 1dp.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOffset(int offset) {
        // Negative values become 0; the blank rows come from offset only when setItems runs, so
        // set this first.
        this.offset = Math.max(0, offset);
    }

    public void setChoiseColor(int choiseColor) {
        this.choiseColor = choiseColor;
        refreshItemColors();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Replaces the shown items; the first one starts chosen.
     */
    public void setItems(List<String> list) {
        // Copied into the wheel's own list, so later changes to the caller's list do not show.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        views.removeAllViews();
        // The blank rows above and below let the first and last items scroll between the lines.
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView(""));
        }
        for (String item : items) {
            views.addView(createItemView(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createItemView(""));
        }
        // This is null only when offset is 0 and the list is empty; then itemHeight keeps its
        // previous value.
        TextView first = (TextView) views.getChildAt(0);
        if (first != null) {
            // Every row shares one style, so the first row's unconstrained height stands for all
            // of them.
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = first.getMeasuredHeight();
        }
        selectedIndex = 0;
        lastScrollY = 0;
        // Goes back to the first item; the explicit recolour below covers the case where the
        // scroll was already 0 and no scroll change fires.
        scrollTo(0, 0);
        refreshItemColors();
        // Re-measures so onMeasure picks up the new itemHeight.
        requestLayout();
    }

    private TextView createItemView(String text) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        textView.setTextColor(normalColor);
        return textView;
    }

    /** Colours the item that sits between the lines at the current scroll position. */
    private void refreshItemColors() {
        if (itemHeight == 0) {
            return;
        }
        int y = getScrollY();
        // Uses the same rounding as scrollerTask, plus offset to land on the child index: offset
        // 1, itemHeight 100 and y 260 give 2 + 1 + 1 = child 4, which is item 3.
        int position = y / itemHeight + (y % itemHeight > itemHeight / 2 ? 1 : 0) + offset;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == position ? choiseColor : normalColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // Shows exactly 2 * offset + 1 rows, three when offset is 1; before setItems, the
            // parent's spec stands.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemColors();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Sets the first poll's baseline, and clears any earlier poll so repeated touches
            // leave only one running.
            lastScrollY = getScrollY();
            removeCallbacks(scrollerTask);
            postDelayed(scrollerTask, 50);
        }
        // A fling can carry on after ACTION_UP, which is why scrollerTask waits for the scroll to
        // stop.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight > 0) {
            // The canvas scrolls with the content, so adding getScrollY keeps the lines fixed on
            // screen, offset rows from the top.
            float top = getScrollY() + itemHeight * offset;
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }
}
