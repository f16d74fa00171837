/*
 * Maps the nine id'd views of activity_rewards into the base class fields and tracks whether a
 * rebind is pending. mapBindings walks the root once and fills a ten-slot array. The private
 * constructor passes the slots in the base constructor's order, tags the root and requests a first
 * pass. That pass only resets the dirty flag, because the layout has no expressions.
 */
package com.ixnoria.fitket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Binds activity_rewards. It has no variables or expressions and only exposes the views
 * that carry an id.
 */
public class ActivityRewardsBindingImpl extends ActivityRewardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow layout order, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.imageback, 1);
        sViewsWithIds.put(R.id.totalruns, 2);
        sViewsWithIds.put(R.id.claimed_button, 3);
        sViewsWithIds.put(R.id.rewards_refresh, 4);
        sViewsWithIds.put(R.id.rewards_linear, 5);
        sViewsWithIds.put(R.id.category_itemlist, 6);
        sViewsWithIds.put(R.id.no_rewards_linear, 7);
        sViewsWithIds.put(R.id.no_reward_desc, 8);
        sViewsWithIds.put(R.id.chores, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 6, the RecyclerView, is passed first, and slot 1, imageback, fourth.
        // This matches the alphabetical base parameters.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass.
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
        // The flag starts as all ones, so this is true until the first executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in the layout needs writing, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
