/*
 * Draws a bordered box with three centred lines of text: the pengZuGan and pengZuZhi sentences in
 * the larger dark paint and pengZuDetail below them in a smaller, lighter paint.
 */
package com.tt.czlcalendar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 罗盘区：显示彭祖百忌的天干、地支两句和说明（由 CalendarFragment 设置三个字段后 invalidate）
 */
public class CompassView extends View {

    public String pengZuGan = "";
    public String pengZuZhi = "";
    public String pengZuDetail = "";

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint detailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // scaledDensity follows the user's font scale, so the border width and both text sizes
        // grow with it; at 3.0 the main text is 45px and the detail text 36px.
        float density = getResources().getDisplayMetrics().scaledDensity;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.parseColor("#C8751A"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(15 * density);
        textPaint.setColor(Color.parseColor("#302B24"));
        detailPaint.setTextAlign(Paint.Align.CENTER);
        detailPaint.setTextSize(12 * density);
        detailPaint.setColor(Color.parseColor("#8A7D6B"));
    }

    /**
     * Step between baselines, 1.4 times the main paint's font spacing; onMeasure and onDraw both
     * use it, so the measured height always fits the drawn lines.
     */
    private float lineHeight() {
        return textPaint.getFontSpacing() * 1.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for three line steps plus one more font spacing below the last baseline, e.g. a
        // font spacing of 50px gives 3 × 70 + 50 = 260px plus padding; resolveSize may still cut
        // this down to the parent's limit.
        int wanted = (int) (getPaddingTop() + getPaddingBottom() + lineHeight() * 3 + textPaint.getFontSpacing());
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is inset by the stroke width, so the half of the stroke that lies outside the
        // rectangle is not clipped at the view's edges.
        float inset = linePaint.getStrokeWidth();
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, linePaint);
        float centerX = getWidth() / 2f;
        float y = getPaddingTop() + lineHeight();
        // Baselines sit at paddingTop plus one, two and three line steps; null fields are drawn as
        // empty text, and long text is not wrapped.
        canvas.drawText(pengZuGan != null ? pengZuGan : "", centerX, y, textPaint);
        y += lineHeight();
        canvas.drawText(pengZuZhi != null ? pengZuZhi : "", centerX, y, textPaint);
        y += lineHeight();
        canvas.drawText(pengZuDetail != null ? pengZuDetail : "", centerX, y, detailPaint);
    }
}
