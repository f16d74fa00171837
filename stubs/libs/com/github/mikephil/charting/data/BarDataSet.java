// Stand-in for MPAndroidChart (JitPack only, not served): com.github.mikephil.charting.data.BarDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int barBorderColor = Color.BLACK;
    private int barShadowColor = Color.rgb(215, 215, 215);
    private int highLightAlpha = 120;
    private boolean drawValues = true;
    private float valueTextSize = 17f;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
        this.label = label;
    }

    @Override
    public List<BarEntry> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    /** Kept for a border, which this chart does not draw (border width 0). */
    public void setBarBorderColor(int color) {
        barBorderColor = color;
    }

    /** Kept for the bar shadow, which this chart does not draw. */
    public void setBarShadowColor(int color) {
        barShadowColor = color;
    }

    /** Alpha (0-255) of the dark overlay on the highlighted bar. */
    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }
}
