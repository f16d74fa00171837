/*
 * A spinner that calls an extra listener from every setSelection call, so picking the
 * already-selected position still produces a callback.
 */
package com.ixnoria.fitket.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

//Added for selection click on spinner
public class SpinnerTrigger extends AppCompatSpinner {
    AdapterView.OnItemSelectedListener listener;

    public SpinnerTrigger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        // Passes id 0; when no extra listener is set, the spinner behaves like a plain
        // AppCompatSpinner.
        if (listener != null) listener.onItemSelected(this, getSelectedView(), position, 0);
    }

    public void setOnItemSelectedEvenIfUnchangedListener(
            AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
