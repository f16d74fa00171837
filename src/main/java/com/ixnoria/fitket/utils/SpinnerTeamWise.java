/*
 * A spinner whose setSelection also calls an extra listener on every call, including re-selecting
 * the current position, which the standard callback ignores.
 */
package com.ixnoria.fitket.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerTeamWise extends AppCompatSpinner {
    AdapterView.OnItemSelectedListener listener;

    public SpinnerTeamWise(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Passes id 0. getSelectedView can be null before the spinner has laid out any views.
        if (listener != null) listener.onItemSelected(this, getSelectedView(), position, 0);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(
            AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
