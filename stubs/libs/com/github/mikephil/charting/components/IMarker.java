// Stand-in for MPAndroidChart (JitPack only, not served): com.github.mikephil.charting.components.IMarker.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** Drawn by the chart over the highlighted entry. */
public interface IMarker {
    /** Called before drawing, with the highlighted entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Where the marker's top left corner goes, relative to the highlighted point. */
    MPPointF getOffset();

    void draw(Canvas canvas, float posX, float posY);
}
