/*
 * Maps the sixteen id'd views of activity_rewards_address into the base class fields and tracks
 * whether a rebind is pending. mapBindings walks the root once and fills a seventeen-slot array.
 * The private constructor passes those slots in the base constructor's order, tags the root and
 * requests a first pass. That pass only clears the dirty flag, since the layout binds no
 * variables.
 */
package com.ixnoria.fitket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Binds activity_rewards_address. It has no variables or expressions and only exposes the views
 * that carry an id.
 */
public class ActivityRewardsAddressBindingImpl extends ActivityRewardsAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 follow layout order, and slot 0 is kept for the root. A new id'd view
        // needs a slot here and a larger count in the constructor.
        sViewsWithIds.put(R.id.imageback, 1);
        sViewsWithIds.put(R.id.image_list, 2);
        sViewsWithIds.put(R.id.rewardclaimTitle, 3);
        sViewsWithIds.put(R.id.rewardclaimdesc, 4);
        sViewsWithIds.put(R.id.clear_address, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.first_name, 7);
        sViewsWithIds.put(R.id.phone_number, 8);
        sViewsWithIds.put(R.id.address1, 9);
        sViewsWithIds.put(R.id.address2, 10);
        sViewsWithIds.put(R.id.land_mark, 11);
        sViewsWithIds.put(R.id.zip, 12);
        sViewsWithIds.put(R.id.state, 13);
        sViewsWithIds.put(R.id.city, 14);
        sViewsWithIds.put(R.id.country, 15);
        sViewsWithIds.put(R.id.order_placed, 16);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityRewardsAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRewardsAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 9, address1, is passed first, and slot 16, orderPlaced, is passed
        // eleventh, because the base parameters are alphabetical.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.Spinner) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.EditText) bindings[12]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's plain tag once mapping has used it; setRootTag then records the
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps this write ordered with executeBindings clearing the flag and
        // hasPendingBindings reading it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
