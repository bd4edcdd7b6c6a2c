// Stand-in for MPAndroidChart's PieChart (not served by the registries): a View that draws one
// slice per entry of its PieData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Pie chart: each entry with a positive value gets a slice whose angle is its share of the sum,
 * in the data set's colour for its index, starting at the top and going clockwise. Values (and
 * entry labels, if enabled) are written on the slices. The legend is not drawn.
 */
public class PieChart extends View {

    // region variables
    private PieData data;
    private Description description;
    private final Legend legend = new Legend();
    private boolean drawEntryLabels = true;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    // endregion

    // region init
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    // endregion

    // region get/set
    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Kept for the caller; this chart draws no description.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    /**
     * This chart does not respond to touch, so there is nothing to switch.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }
    // endregion

    // region draw
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        final PieDataSet set = data.getDataSet();
        final List<PieEntry> entries = set.getEntries();
        float sum = 0;
        for (PieEntry entry : entries) {
            sum += Math.max(0, entry.getValue());
        }
        final float density = getResources().getDisplayMetrics().density;
        final float bottom = getHeight() - getPaddingBottom();
        if (sum <= 0) {
            return;
        }
        final float left = getPaddingLeft();
        final float top = getPaddingTop();
        final float right = getWidth() - getPaddingRight();
        final float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0) {
            return;
        }
        final float centerX = (left + right) / 2f;
        final float centerY = (top + bottom) / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        textPaint.setTextSize(set.getValueTextSize() * density);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Slices start at 12 o'clock and go clockwise.
        float start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            final PieEntry entry = entries.get(i);
            if (entry.getValue() <= 0) {
                continue;
            }
            final float sweep = entry.getValue() / sum * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, slicePaint);

            // Texts sit at 70 % of the radius on the slice's middle angle.
            final double middle = Math.toRadians(start + sweep / 2f);
            final float x = centerX + (float) Math.cos(middle) * radius * 0.7f;
            float y = centerY + (float) Math.sin(middle) * radius * 0.7f;
            if (data.isDrawValuesEnabled()) {
                final String text = data.getFormattedValue(entry.getValue());
                if (text != null && !text.isEmpty()) {
                    canvas.drawText(text, x, y, textPaint);
                    y += textPaint.getTextSize();
                }
            }
            if (drawEntryLabels && entry.getLabel() != null && !entry.getLabel().isEmpty()) {
                canvas.drawText(entry.getLabel(), x, y, textPaint);
            }
            start += sweep;
        }
    }

    // endregion
}
