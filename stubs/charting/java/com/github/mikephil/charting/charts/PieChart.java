// Stand-in for MPAndroidChart's PieChart (not served by the registries): a View that draws one
// slice per entry of its PieData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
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
 * entry labels, if enabled) are written on the slices; an enabled legend sits under the pie. With
 * touch enabled a drag turns the pie, and with drag deceleration it keeps turning after release.
 */
public class PieChart extends View {

    // region variables
    private static final float LEGEND_TEXT_SIZE_DP = 10f;
    private static final float DECELERATION_PER_SECOND = 0.1f;

    private PieData data;
    private Description description;
    private final Legend legend = new Legend();
    private boolean drawEntryLabels = true;
    private boolean touchEnabled = true;
    private boolean dragDecelerationEnabled = true;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /** Angle of the first slice's start, in degrees clockwise from 3 o'clock. */
    private float rotationAngle = 270f;
    private float touchAngleOffset;
    private float lastTouchAngle;
    private long lastTouchTime;
    /** Turning speed in degrees per second, while decelerating. */
    private float angularVelocity;
    private long lastFrameTime;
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

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        this.dragDecelerationEnabled = enabled;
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
        float bottom = getHeight() - getPaddingBottom();
        if (legend.isEnabled() && !entries.isEmpty()) {
            bottom -= drawLegend(canvas, set, bottom, density);
        }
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
        float start = rotationAngle;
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

    /**
     * Draws one row of colour squares with the entries' labels above {@code bottom}; returns the
     * height it takes.
     */
    private float drawLegend(Canvas canvas, PieDataSet set, float bottom, float density) {
        textPaint.setTextSize(LEGEND_TEXT_SIZE_DP * density);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        final float size = textPaint.getTextSize();
        final float gap = size / 2f;
        float x = getPaddingLeft();
        final List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, bottom - size, x + size, bottom, slicePaint);
            x += size + gap;
            final String label = entries.get(i).getLabel();
            if (label != null && !label.isEmpty()) {
                canvas.drawText(label, x, bottom - textPaint.descent(), textPaint);
                x += textPaint.measureText(label) + gap;
            }
        }
        return size + gap;
    }
    // endregion

    // region touch
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        final float angle = angleAt(event.getX(), event.getY());
        final long now = event.getEventTime();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                angularVelocity = 0;
                touchAngleOffset = angle - rotationAngle;
                break;
            case MotionEvent.ACTION_MOVE:
                if (now > lastTouchTime) {
                    angularVelocity = wrap(angle - lastTouchAngle) * 1000f / (now - lastTouchTime);
                }
                rotationAngle = angle - touchAngleOffset;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (dragDecelerationEnabled && angularVelocity != 0) {
                    lastFrameTime = SystemClock.uptimeMillis();
                    postOnAnimation(this::decelerate);
                } else {
                    angularVelocity = 0;
                }
                break;
            default:
                break;
        }
        lastTouchAngle = angle;
        lastTouchTime = now;
        return true;
    }

    /**
     * One animation frame of the turn after a drag: the speed falls to 10 % per second and stops
     * below one degree per second.
     */
    private void decelerate() {
        final long now = SystemClock.uptimeMillis();
        final float seconds = (now - lastFrameTime) / 1000f;
        lastFrameTime = now;
        rotationAngle += angularVelocity * seconds;
        angularVelocity *= (float) Math.pow(DECELERATION_PER_SECOND, seconds);
        invalidate();
        if (Math.abs(angularVelocity) >= 1f) {
            postOnAnimation(this::decelerate);
        } else {
            angularVelocity = 0;
        }
    }

    private float angleAt(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - oval.centerY(), x - oval.centerX()));
    }

    /** The angle step in -180..180, so crossing 9 o'clock does not read as a full turn. */
    private static float wrap(float degrees) {
        return ((degrees % 360f) + 540f) % 360f - 180f;
    }
    // endregion
}
