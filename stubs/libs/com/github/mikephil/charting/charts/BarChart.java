// Stand-in for MPAndroidChart (JitPack only, not served): com.github.mikephil.charting.charts.BarChart.
// A plain bar chart: bars scaled to the plot area, axis labels, optional legend, tap-to-highlight
// with a marker. Dragging, zooming and pinching are not supported.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws bar data sets on a single plot area whose value ranges are recomputed on each onDraw. Axis
 * labels and the legend take space from that area before the bars, the grid, the legend and the
 * marker are drawn. Touches pick a bar by its x position and keep it as the highlight, and
 * animateX reveals the bars over time. Both the drawing and the touch lookup rely on the plot
 * bounds saved by the last onDraw.
 */
public class BarChart extends View {
    private static final int Y_LABEL_COUNT = 5;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter barValueFormatter = new ValueFormatter() {
    };
    /**
     * This description is stored but never drawn, unlike the library, which draws an enabled
     * description as text in a corner of the chart.
     */
    private Description description = new Description();
    private IMarker marker;
    private BarData data;
    private Highlight highlight;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled = true;
    private boolean pinchZoom;
    private boolean fitBars;
    private float dragDecelerationFrictionCoef = 0.9f;
    /** Share of the x range drawn so far, animated by animateX. */
    private float phaseX = 1f;
    // plot area and value ranges of the last onDraw
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Kept only: this chart has no drag scrolling. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** Whether moving a finger over the chart moves the highlight along. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /** Kept only: this chart has no zoom. */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Pads the x range by half a bar on each side when no axis limits are set. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    /** Reveals the bars from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /** null hides the description. */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xLabelSize = px(xAxis.getTextSize());
        left = getPaddingLeft() + px(8);
        top = getPaddingTop() + px(8);
        right = getWidth() - getPaddingRight() - px(8);
        bottom = getHeight() - getPaddingBottom() - px(8);
        computeRanges();
        if (legend.isEnabled() && !legend.isDrawInsideEnabled() && data != null) {
            float h = legendHeight();
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += h;
            } else {
                bottom -= h;
            }
        }
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += xLabelSize * 1.5f;
            } else {
                bottom -= xLabelSize * 1.5f;
            }
        }
        if (axisLeft.isEnabled()) {
            left += yLabelWidth(axisLeft);
        }
        if (axisRight.isEnabled()) {
            right -= yLabelWidth(axisRight);
        }
        if (right <= left || bottom <= top) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, axisLeft, left, true);
        drawYAxis(canvas, axisRight, right, false);
        drawXAxis(canvas, xLabelSize);
        drawBars(canvas);
        if (legend.isEnabled() && data != null) {
            drawLegend(canvas);
        }
        Highlight h = highlight;
        BarEntry e = h == null ? null : entryFor(h);
        if (marker != null && e != null) {
            marker.refreshContent(e, h);
            marker.draw(canvas, xToPx(e.getX()), yToPx(Math.max(e.getY(), 0)));
        }
    }

    private void computeRanges() {
        float dataXMin = 0, dataXMax = 0, dataYMin = 0, dataYMax = 0;
        boolean any = false;
        if (data != null) {
            for (IBarDataSet set : data.getDataSets()) {
                for (BarEntry e : set.getEntries()) {
                    dataXMin = any ? Math.min(dataXMin, e.getX()) : e.getX();
                    dataXMax = any ? Math.max(dataXMax, e.getX()) : e.getX();
                    dataYMin = Math.min(dataYMin, e.getY());
                    dataYMax = Math.max(dataYMax, e.getY());
                    any = true;
                }
            }
            float pad = fitBars ? data.getBarWidth() / 2f : 0.5f;
            dataXMin -= pad;
            dataXMax += pad;
        }
        xMin = xAxis.getAxisMinimum(dataXMin);
        xMax = xAxis.getAxisMaximum(dataXMax);
        // Only the left axis sets the y range, and the right axis labels use that same range,
        // whereas the library scales each axis to the data sets bound to it and applies
        // axisRight's own limits.
        yMin = axisLeft.getAxisMinimum(dataYMin);
        yMax = axisLeft.getAxisMaximum(dataYMax);
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(px(axis.getTextSize()));
        paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // The count is fixed: six evenly spaced labels from yMin to yMax, unlike the library,
        // which takes a label count from the axis and rounds the interval between labels.
        for (int i = 0; i <= Y_LABEL_COUNT; i++) {
            float value = yLabelValue(axis, i);
            float y = yToPx(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(px(0.5f));
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), isLeft ? x - px(4) : x + px(4),
                    y + paint.getTextSize() / 3f, paint);
        }
        if (axis.isDrawAxisLineEnabled() && axis.getAxisLineWidth() > 0) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(px(axis.getAxisLineWidth()));
            canvas.drawLine(x, top, x, bottom, paint);
        }
    }

    private float yLabelValue(AxisBase axis, int i) {
        float value = yMin + (yMax - yMin) * i / Y_LABEL_COUNT;
        return axis.isGranularityEnabled() ? Math.round(value) : value;
    }

    private float yLabelWidth(YAxis axis) {
        paint.setTextSize(px(axis.getTextSize()));
        float width = 0;
        for (int i = 0; i <= Y_LABEL_COUNT; i++) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(yLabelValue(axis, i))));
        }
        return width + px(8);
    }

    private void drawXAxis(Canvas canvas, float textSize) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean atTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float lineY = atTop ? top : bottom;
        if (xAxis.isDrawAxisLineEnabled() && xAxis.getAxisLineWidth() > 0) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(px(xAxis.getAxisLineWidth()));
            canvas.drawLine(left, lineY, right, lineY, paint);
        }
        paint.setTextSize(textSize);
        // one label per whole unit, thinned out so that no more than about 12 are shown
        float step = Math.max(1, (float) Math.ceil((xMax - xMin) / 12f));
        if (!xAxis.isGranularityEnabled() && xMax - xMin < 2) {
            step = (xMax - xMin) / 4f;
        }
        for (float v = (float) Math.ceil(xMin / step) * step; v <= xMax; v += step) {
            float x = xToPx(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(px(0.5f));
                canvas.drawLine(x, top, x, bottom, paint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(v);
            float half = paint.measureText(label) / 2f;
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                x = Math.max(left + half, Math.min(x, right - half));
            }
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, x, atTop ? top - textSize * 0.5f : bottom + textSize * 1.2f, paint);
        }
    }

    private void drawBars(Canvas canvas) {
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        float shownTo = xMin + (xMax - xMin) * phaseX;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                if (e.getX() > shownTo) {
                    continue;
                }
                float l = Math.max(left, xToPx(e.getX() - half));
                float r = Math.min(right, xToPx(e.getX() + half));
                float t = Math.max(top, yToPx(Math.max(e.getY(), 0)));
                float b = Math.min(bottom, yToPx(Math.min(e.getY(), 0)));
                if (r <= l || b <= t) {
                    continue;
                }
                paint.setColor(set.getColor());
                canvas.drawRect(l, t, r, b, paint);
                Highlight h = highlight;
                if (h != null && entryFor(h) == e) {
                    paint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
                    canvas.drawRect(l, t, r, b, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    paint.setTextSize(px(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    // The text comes from a fixed default formatter, so a formatter set on the
                    // data set or on BarData is ignored here, unlike in the library.
                    canvas.drawText(barValueFormatter.getFormattedValue(e.getY()), (l + r) / 2f, t - px(2), paint);
                }
            }
        }
    }

    private float legendHeight() {
        float line = px(legend.getTextSize()) * 1.6f;
        return legend.getOrientation() == Legend.LegendOrientation.VERTICAL ? line * data.getDataSets().size() : line;
    }

    private void drawLegend(Canvas canvas) {
        float size = px(legend.getTextSize());
        float gap = size * 0.6f;
        float total = 0;
        paint.setTextSize(size);
        for (IBarDataSet set : data.getDataSets()) {
            float w = size + gap + paint.measureText(set.getLabel() == null ? "" : set.getLabel());
            total = legend.getOrientation() == Legend.LegendOrientation.VERTICAL ? Math.max(total, w) : total + w + gap;
        }
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2f;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - total;
                break;
            default:
                x = getPaddingLeft();
        }
        float y;
        switch (legend.getVerticalAlignment()) {
            case TOP:
                y = getPaddingTop() + size;
                break;
            case CENTER:
                y = (getHeight() - legendHeight()) / 2f + size;
                break;
            default:
                y = getHeight() - getPaddingBottom() - legendHeight() + size;
        }
        float startX = x;
        for (IBarDataSet set : data.getDataSets()) {
            String label = set.getLabel() == null ? "" : set.getLabel();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(px(3));
            switch (legend.getForm()) {
                case LINE:
                    canvas.drawLine(x, y - size / 3f, x + size, y - size / 3f, paint);
                    break;
                case CIRCLE:
                    canvas.drawCircle(x + size / 2f, y - size / 3f, size / 2f, paint);
                    break;
                case SQUARE:
                    canvas.drawRect(x, y - size * 0.8f, x + size, y + size * 0.2f, paint);
                    break;
                default:
                    break;
            }
            paint.setColor(legend.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, x + size + gap, y, paint);
            if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                x = startX;
                y += size * 1.6f;
            } else {
                x += size + gap * 2 + paint.measureText(label);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            // The highlight changes as soon as a finger goes down, while the library changes it on
            // a completed single tap. Tapping the highlighted bar again clears it in both.
            case MotionEvent.ACTION_DOWN:
                Highlight touched = highlightAt(event.getX());
                highlight = touched != null && highlight != null && entryFor(highlight) == entryFor(touched) ? null : touched;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (highlightPerDragEnabled) {
                    Highlight moved = highlightAt(event.getX());
                    if (moved != null) {
                        highlight = moved;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The bar under the given x pixel, if any. */
    private Highlight highlightAt(float px) {
        if (right <= left) {
            return null;
        }
        float x = xMin + (px - left) / (right - left) * (xMax - xMin);
        float half = data.getBarWidth() / 2f;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            for (BarEntry e : data.getDataSets().get(i).getEntries()) {
                if (Math.abs(e.getX() - x) <= half) {
                    return new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return null;
    }

    private BarEntry entryFor(Highlight h) {
        if (data == null || h.getDataSetIndex() >= data.getDataSets().size()) {
            return null;
        }
        for (BarEntry e : data.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) {
                return e;
            }
        }
        return null;
    }

    private float xToPx(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float yToPx(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    private float px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
