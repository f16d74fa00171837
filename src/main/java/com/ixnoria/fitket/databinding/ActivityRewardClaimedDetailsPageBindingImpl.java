/*
 * Maps the eleven id'd views of activity_reward_claimed_details_page into the base class fields
 * and tracks whether a rebind is pending. mapBindings walks the root once and fills a twelve-slot
 * array. The private constructor reorders the slots to match the base constructor, tags the root
 * and requests a first pass. That pass only resets the dirty flag, because the layout has no
 * variables or expressions.
 */
package com.ixnoria.fitket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Binds activity_reward_claimed_details_page. It has no variables or expressions and only exposes the views
 * that carry an id.
 */
public class ActivityRewardClaimedDetailsPageBindingImpl extends ActivityRewardClaimedDetailsPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the views in the layout, from 1 to 11, with slot 0 kept for
        // the root. Adding another id'd view needs a new slot here and a larger count in the
        // constructor.
        sViewsWithIds.put(R.id.imageback, 1);
        sViewsWithIds.put(R.id.order_id, 2);
        sViewsWithIds.put(R.id.order_date1, 3);
        sViewsWithIds.put(R.id.orderStatus, 4);
        sViewsWithIds.put(R.id.delivery_date, 5);
        sViewsWithIds.put(R.id.est_delivery_date, 6);
        sViewsWithIds.put(R.id.image_list, 7);
        sViewsWithIds.put(R.id.claimedItemTitle, 8);
        sViewsWithIds.put(R.id.claimedItemdesc, 9);
        sViewsWithIds.put(R.id.shipping_address, 10);
        sViewsWithIds.put(R.id.order_mobile_number, 11);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityRewardClaimedDetailsPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRewardClaimedDetailsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 8, claimedItemTitle, is passed first, and slot 1, imageback, is passed
        // sixth. This matches the base constructor's alphabetical parameters, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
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
