/*
 * Maps the fifteen id-carrying views of activity_notification into a 16-slot array with
 * mapBindings, casts each one to its widget type, and passes them to ActivityNotificationBinding.
 * The root is kept in mboundView0. The layout has no variables or observable fields, so the only
 * state is mDirtyFlags. It is set by invalidateAll, cleared by executeBindings, and checked by
 * hasPendingBindings, all under the binding's own lock.
 */
package com.ixnoria.fitket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

/**
 * Binds activity_notification. It has no variables or expressions and only exposes the views
 * that carry an id.
 */
public class ActivityNotificationBindingImpl extends ActivityNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fifteen ids map to slots 1 through 15 in the order listed. The root takes slot 0, so
        // mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.tv_match_event, 2);
        sViewsWithIds.put(R.id.tv_match_event_msg, 3);
        sViewsWithIds.put(R.id.tv_b_team, 4);
        sViewsWithIds.put(R.id.tv_b_team_score, 5);
        sViewsWithIds.put(R.id.tv_b_team_overs, 6);
        sViewsWithIds.put(R.id.tv_f_team, 7);
        sViewsWithIds.put(R.id.tv_f_team_score, 8);
        sViewsWithIds.put(R.id.tv_f_team_overs, 9);
        sViewsWithIds.put(R.id.video_view, 10);
        sViewsWithIds.put(R.id.play, 11);
        sViewsWithIds.put(R.id.btn_play, 12);
        sViewsWithIds.put(R.id.btn_mute, 13);
        sViewsWithIds.put(R.id.tv_match_event_cmt, 14);
        sViewsWithIds.put(R.id.btn_celebrate, 15);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. btn_celebrate, from slot 15, comes first,
        // and video_view, from slot 10, comes last and is cast to ExoPlayer's PlayerView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's plain view tag after mapping, then links this binding to the root with
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // The read takes the same lock as invalidateAll and executeBindings. A 64-bit long is not
        // guaranteed to be read or written atomically without synchronization.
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
        // With no expressions to evaluate, a binding pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
