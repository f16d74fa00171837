/*
 * Connects one layout's views to typed fields and tracks whether a rebind is pending. A static
 * table gives each of twelve view ids a slot in an array. The constructor has mapBindings fill
 * that array from the view tree under the root, then hands each slot, cast to its widget class, to
 * the parent constructor. The mDirtyFlags field links invalidateAll, hasPendingBindings and
 * executeBindings: invalidateAll marks the binding dirty, and executeBindings only clears the flag
 * because no data values are bound.
 */
package com.ixnoria.fitket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

public class ActivityGoalSetBindingImpl extends ActivityGoalSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the twelve ids take slots 1 to 12; for example, btn_set_goal maps to 12, and
        // bindings[12] becomes the Button argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.relativeLayout, 3);
        sViewsWithIds.put(R.id.circular_progress, 4);
        sViewsWithIds.put(R.id.run_anim, 5);
        sViewsWithIds.put(R.id.ll_runs, 6);
        sViewsWithIds.put(R.id.tv_runs_hundreds, 7);
        sViewsWithIds.put(R.id.tv_runs_tens, 8);
        sViewsWithIds.put(R.id.tv_runs_ones, 9);
        sViewsWithIds.put(R.id.second_section_linear, 10);
        sViewsWithIds.put(R.id.third_section_linear, 11);
        sViewsWithIds.put(R.id.btn_set_goal, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ActivityGoalSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the array length, the root plus the twelve mapped ids. A new id numbered 13
        // would also need this count raised to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGoalSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the parent constructor's parameters, not in slot order.
        // A view whose class differs from its cast throws ClassCastException at this point.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings resets
                // the flag to zero.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
