/*
 * Swaps ViewPager's internal Scroller for one that multiplies every scroll duration by a settable
 * factor. Both constructors install it. setScrollDurationFactor then changes the factor on that
 * same instance, which each later startScroll reads.
 */
package com.ixnoria.fitket.views.favouriteteam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

// ViewPager whose page-change animation can be slowed down by a factor.
public class CustomViewPager extends ViewPager {
    private DurationScroller scroller;

    public CustomViewPager(Context context) {
        super(context);
        replaceScroller();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        replaceScroller();
    }

    // ViewPager keeps its Scroller private, so it is swapped in by reflection.
    private void replaceScroller() {
        try {
            // Reuses ViewPager's own interpolator, so only the timing changes, not the easing
            // curve.
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller = new DurationScroller(getContext(), (Interpolator) interpolator.get(null));
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {
            // If either field cannot be found or set, the stock scroller stays and
            // setScrollDurationFactor does nothing.
            scroller = null;
        }
    }

    public void setScrollDurationFactor(double factor) {
        if (scroller != null) scroller.factor = factor;
    }

    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // A 250 ms scroll with factor 3 runs 750 ms. The int cast truncates, so factor 0.5 on
            // 251 gives 125.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
