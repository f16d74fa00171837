// Stand-in for Fluid Slider (com.ramotion.fluidslider, not served): com.ramotion.fluidslider.FluidSlider.
// The app only finds it by id, so it is a plain view.
package com.ramotion.fluidslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FluidSlider extends View {
    public FluidSlider(Context context) {
        super(context);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FluidSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
