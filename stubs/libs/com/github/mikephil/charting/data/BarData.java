// Stand-in for MPAndroidChart (JitPack only, not served): com.github.mikephil.charting.data.BarData.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarData {
    private final List<IBarDataSet> dataSets;
    /** In x-axis units. */
    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        // Keeps an unmodifiable copy, where the library keeps and exposes the caller's own list.
        this.dataSets = Collections.unmodifiableList(new ArrayList<>(dataSets));
    }

    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }
}
