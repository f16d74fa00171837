// Stand-in for MPAndroidChart (JitPack only, not served): com.github.mikephil.charting.components.YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
