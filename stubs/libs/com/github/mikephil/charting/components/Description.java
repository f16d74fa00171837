// Stand-in for MPAndroidChart (JitPack only, not served): com.github.mikephil.charting.components.Description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
