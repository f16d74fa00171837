// Stand-in for MPAndroidChart (JitPack only, not served): com.github.mikephil.charting.formatter.ValueFormatter.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("#,##0.#");

    /** Axis labels and bar values. */
    public String getFormattedValue(float value) {
        return format.format(value);
    }
}
