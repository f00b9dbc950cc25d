/*
 * Draws each scatter point as one of two bitmaps, with the bitmap's bottom center on the point.
 * The entry-aware overload picks the bitmap from the entry's weather data and records its height
 * in imageHeight, which MyScatterChartRenderer reads to shorten its vertical highlight line.
 */
package com.tt.czlcalendar.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RainScatterShapeRenderer implements IShapeRenderer {
    private Bitmap noRainBitmap;
    private Bitmap rainBitmap;

    public float getImageHeight() {
        return imageHeight;
    }

    /**
     * Starts as the no-rain bitmap's height, then tracks the height of the last bitmap drawn by
     * the entry-aware overload.
     */
    private float imageHeight;

    public RainScatterShapeRenderer(Bitmap noRainBitmap, Bitmap rainBitmap) {
        this.noRainBitmap = noRainBitmap;
        this.rainBitmap = rainBitmap;
        imageHeight = noRainBitmap.getHeight();
    }

    @Override
    public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler, float posX, float posY, Paint renderPaint) {
        // The interface overload has no entry, so it always draws the no-rain bitmap.
        Bitmap bitmap = this.noRainBitmap;
        c.drawBitmap(bitmap, posX - bitmap.getWidth() / 2f, posY - bitmap.getHeight(), renderPaint);
    }

    public void renderShape(Canvas canvas, Entry entry, IScatterDataSet dataSet, ViewPortHandler viewPortHandler, float posX, float posY, Paint renderPaint) {
        FortyWeatherBean.WeatherDataBean data = (FortyWeatherBean.WeatherDataBean) entry.getData();
        Bitmap bitmap = this.noRainBitmap;
        // Entry data must be a WeatherDataBean with a non-null image code; either of the two codes
        // selects the rain bitmap.
        if (data.getWea_img().equals("yu") || data.getWea_img().equals("lei")) {
            bitmap = this.rainBitmap;
        }
        canvas.drawBitmap(bitmap, posX - bitmap.getWidth() / 2f, posY - (imageHeight = bitmap.getHeight()), renderPaint);
    }
}
