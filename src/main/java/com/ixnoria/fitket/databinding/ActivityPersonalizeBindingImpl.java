/*
 * Locates the nine id-carrying views of activity_personalize through mapBindings, casts them to
 * TextInputLayout, TextInputEditText or Button, and passes them to ActivityPersonalizeBinding. The
 * root is kept in mboundView0. Because there are no expressions, invalidateAll, executeBindings
 * and hasPendingBindings only set, clear and test mDirtyFlags under the binding's lock.
 */
package com.ixnoria.fitket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Binds activity_personalize. It has no variables or expressions and only exposes the views
 * that carry an id.
 */
public class ActivityPersonalizeBindingImpl extends ActivityPersonalizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // TextInputLayout and TextInputEditText views alternate in slots 1 to 8 and the button
        // takes slot 9. With slot 0 for the root, that is the 10 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_fname, 1);
        sViewsWithIds.put(R.id.et_fname, 2);
        sViewsWithIds.put(R.id.til_lname, 3);
        sViewsWithIds.put(R.id.et_lname, 4);
        sViewsWithIds.put(R.id.til_height, 5);
        sViewsWithIds.put(R.id.et_height, 6);
        sViewsWithIds.put(R.id.til_weight, 7);
        sViewsWithIds.put(R.id.et_weight, 8);
        sViewsWithIds.put(R.id.btn_next_step, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityPersonalizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked order: btnNextStep gets slot 9, then etFname gets 2, etHeight 6, etLname 4 and
        // etWeight 8, and the four layouts get 1, 5, 3 and 7. This matches the parent's
        // alphabetical parameters.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any id and keeps nothing, as the layout has no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing outside ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
