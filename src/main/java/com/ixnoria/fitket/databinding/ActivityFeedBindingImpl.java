/*
 * Implements ActivityFeedBinding for a layout with no variables or observed fields. A static table
 * assigns each view id a slot, mapBindings fills a 12-entry array from the root tree, and the
 * private constructor casts each entry into the matching field. Slot 0 is the ConstraintLayout
 * root. The dirty flag only records whether a rebind is pending. executeBindings clears it without
 * touching any view.
 */
package com.ixnoria.fitket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

public class ActivityFeedBindingImpl extends ActivityFeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot here must match the bindings[] index used for the same view in the private
        // constructor. For example, feeds_refresh is put at 1 and read from bindings[1] as the
        // SwipeRefreshLayout.
        sViewsWithIds.put(R.id.feeds_refresh, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.imageback, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.button_layout, 5);
        sViewsWithIds.put(R.id.lin_id, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.activity, 8);
        sViewsWithIds.put(R.id.chores, 9);
        sViewsWithIds.put(R.id.leader_board, 10);
        sViewsWithIds.put(R.id.rewards, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 entries means the root in slot 0 plus the 11 mapped ids. With sIncludes null, no
        // included layouts are handled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing is observed and onFieldChange is never fed a change to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Slot 0 is the layout root. The cast fails with a ClassCastException if that root is not
        // a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after its own tag has been cleared.
        setRootTag(root);
        // Marks a rebind as pending so the first executeBindings pass can run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 is enough, since hasPendingBindings only tests the flag for
                // non-zero.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so binding just resets the flag inside the same lock used by
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
