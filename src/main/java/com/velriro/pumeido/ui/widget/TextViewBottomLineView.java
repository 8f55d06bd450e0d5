/*
 * A TextView that draws a horizontal line beneath its text, centred horizontally and inset from
 * the ends of the text. Attributes set the line's color, thickness, inset and gap below the text.
 * onMeasure grows the view by that gap plus the thickness, and onDraw positions the line from the
 * text's bounds and the font metrics.
 */
package com.velriro.pumeido.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velriro.pumeido.R;

//底部带下划线的TextView
public class TextViewBottomLineView extends AppCompatTextView {

    private Context mContext;
    private Paint mPaint;
    /*在构造函数中定义如下属性*/
    /** 底部线条高度 */
    private int bottlineHeight = 0;
    /** 底部线条颜色 */
    private int bottlineColor = 0;
    /** 线条左右缩进像素 */
    private int bottlineLeftRightReduce = 0;
    /** 线条距离顶部位置像素 */
    private int bottlineTop = 0;

    public TextViewBottomLineView(Context context) {
        this(context, null);
    }

    public TextViewBottomLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewBottomLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        // 属性下标: 0 颜色, 1 高度, 2 左右缩进, 3 顶部距离
        TypedArray ta_one = mContext.obtainStyledAttributes(attrs, R.styleable.TextViewBottomLineView);
        bottlineLeftRightReduce = ta_one.getDimensionPixelOffset(2, getResources().getDimensionPixelOffset(R.dimen.dp_2));
        // The top gap defaults to zero pixels.
        bottlineTop = ta_one.getDimensionPixelOffset(3, dip2px(0));
        bottlineColor = ta_one.getColor(0, getResources().getColor(R.color.zi_8C75B3));
        bottlineHeight = ta_one.getDimensionPixelOffset(1, getResources().getDimensionPixelOffset(R.dimen.dp_2));
        ta_one.recycle();

        mPaint = new Paint();
        mPaint.setColor(bottlineColor);
        mPaint.setAntiAlias(true);
        // For a drawn line, the stroke width is the line's thickness, centred on the y value it is
        // drawn at.
        mPaint.setStrokeWidth(bottlineHeight);
        mPaint.setStyle(Paint.Style.FILL);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int itemHeight = getMeasuredHeight();//父类测量出的高度
        // The measured height is the text's own measured height plus room for the line below the text.
        itemHeight += bottlineTop + bottlineHeight;
        setMeasuredDimension(getMeasuredWidth(), itemHeight);

    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        Rect mBounds = new Rect();
        TextPaint mTextPaint = this.getPaint();
        mTextPaint.getTextBounds(this.getText().toString(), 0, this.getText().toString().length(), mBounds);
        // This works out to measured height / 2 + (bottom - top) / 2 - bottom, and the next line
        // adds bottom back. The result is height / 2 plus half the font's full height, which is
        // the y of the font bottom when the text is centred vertically.
        int baseLine = (int) (this.getMeasuredHeight() / 2 + (mTextPaint.getFontMetrics().bottom - mTextPaint.getFontMetrics().top) / 2.0f - mTextPaint.getFontMetrics().bottom);
        baseLine += mTextPaint.getFontMetrics().bottom;

        // The line starts from the left edge of the centred text and moves in by twice the inset,
        // and the end takes four insets off the text width, so each side loses 2 * inset. Example:
        // width 200, text width 80 and inset 4 give a line from 68 to 132. Text narrower than 4 *
        // inset puts the end to the left of the start.
        int lineStartX = (getMeasuredWidth() - mBounds.width()) / 2 + bottlineLeftRightReduce * 2;
        int lineEndX = lineStartX + mBounds.width() - bottlineLeftRightReduce * 4;
        // The line sits bottlineTop below the font bottom computed above.
        int lineY = baseLine + bottlineTop;

        c.drawLine(lineStartX, lineY, lineEndX, lineY, mPaint);

    }

    public int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer. The
        // density comes from the system display metrics, not from this view's context.
        return (int) (dpValue * scale + 0.5f);
    }
}
