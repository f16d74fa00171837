package com.ixnoria.fitket.views.userprogress;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

// Chart marker showing the given layout (bar_context) over the highlighted bar.
public class MarkerCustomView extends MarkerView {

    public MarkerCustomView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
