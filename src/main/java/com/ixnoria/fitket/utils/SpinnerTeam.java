/*
 * A spinner whose setSelection also calls an extra listener every time, even when the position
 * doesn't change, which the standard selection callback skips.
 */
package com.ixnoria.fitket.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerTeam extends AppCompatSpinner {
    AdapterView.OnItemSelectedListener listener;

    public SpinnerTeam(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Runs after the base call and passes id 0; a normal listener may also fire on a real
        // change.
        if (listener != null) listener.onItemSelected(this, getSelectedView(), position, 0);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(
            AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
