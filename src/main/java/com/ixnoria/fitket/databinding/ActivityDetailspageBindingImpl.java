/*
 * Implements ActivityDetailspageBinding for a layout that has no binding variables and no observed
 * fields. The static id table maps each view id to a slot in a bindings array, and mapBindings
 * fills that array by walking the root view tree. The private constructor then casts each slot to
 * its field type. Slot 0 holds the RelativeLayout root and slots 1 to 17 hold the views with ids.
 * Construction ends with invalidateAll, which marks the binding dirty and asks for a rebind.
 * executeBindings only clears that mark, because there are no expressions to write into the views.
 */
package com.ixnoria.fitket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

public class ActivityDetailspageBindingImpl extends ActivityDetailspageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must stay in step with the bindings[] indexes in the private
        // constructor. For example, claimButton is put at 15 here and read from bindings[15]
        // there.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageback, 2);
        sViewsWithIds.put(R.id.productName, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.layout_dot, 5);
        sViewsWithIds.put(R.id.spinnersize, 6);
        sViewsWithIds.put(R.id.toplayout, 7);
        sViewsWithIds.put(R.id.notEligibleLayout, 8);
        sViewsWithIds.put(R.id.noteligible, 9);
        sViewsWithIds.put(R.id.detailitemTitle, 10);
        sViewsWithIds.put(R.id.itemClaimType, 11);
        sViewsWithIds.put(R.id.itemRuns, 12);
        sViewsWithIds.put(R.id.itemShortDesc, 13);
        sViewsWithIds.put(R.id.itemDetailDesc, 14);
        sViewsWithIds.put(R.id.claimButton, 15);
        sViewsWithIds.put(R.id.rl_covid_disclaimer, 16);
        sViewsWithIds.put(R.id.tv_covid19_disclaimer, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDetailspageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: slot 0 for the root plus the 17 id slots.
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDetailspageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag and then stores this binding on the root view through setRootTag,
        // so the view can be traced back to this binding later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings has
        // run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here; any non-zero value counts as a pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
            // There is nothing to bind, so the only work is resetting the flag to 0, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
