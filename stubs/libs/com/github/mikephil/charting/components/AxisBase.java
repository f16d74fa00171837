// Stand-in for MPAndroidChart (JitPack only, not served): com.github.mikephil.charting.components.AxisBase.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean granularityEnabled;
    private Float axisMinimum;
    private Float axisMaximum;
    private float axisLineWidth = 1f;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** When enabled, labels sit on whole numbers only. */
    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The set minimum, or the given one from the data when none was set. */
    public float getAxisMinimum(float fromData) {
        return axisMinimum != null ? axisMinimum : fromData;
    }

    public float getAxisMaximum(float fromData) {
        return axisMaximum != null ? axisMaximum : fromData;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        // Stored in dp as given, where the library converts the width to pixels here.
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        // A null formatter falls back to this stub's plain decimal one, where the library
        // substitutes its default axis formatter.
        valueFormatter = formatter != null ? formatter : new ValueFormatter() {
        };
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
