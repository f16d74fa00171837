/*
 * Builds the concrete binding for activity_home_page4 from an existing view tree. A static map
 * gives each view id a slot, mapBindings walks the tree into a 78-entry array, and the private
 * constructor casts each slot to its field type before passing them to the parent constructor. No
 * variable or observable field is bound: setVariable stores nothing and onFieldChange returns
 * false. The single dirty flag therefore only records whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it,
 * always under the instance lock.
 */
package com.ixnoria.fitket.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnoria.fitket.R;

/**
 * Adds no fields of its own beyond the dirty flag; every view reference lives in the parent's
 * final fields.
 */
public class ActivityHomePage4BindingImpl extends ActivityHomePage4Binding {

    /**
     * Null tells mapBindings that no included layouts need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 77. Slot 0 is not in the map because the constructor reads
     * the root view from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Filled once at class load, before any constructor can call mapBindings. For example,
        // R.id.rl_pull_refresh gets slot 1, which the private constructor casts to RelativeLayout
        // and passes as rlPullRefresh.
        sViewsWithIds.put(R.id.rl_pull_refresh, 1);
        sViewsWithIds.put(R.id.tv_pull_refresh, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.img_hamberger, 5);
        sViewsWithIds.put(R.id.sponsor_img_top, 6);
        sViewsWithIds.put(R.id.tv_profile_name, 7);
        sViewsWithIds.put(R.id.tv_profile_level, 8);
        sViewsWithIds.put(R.id.circleImageView, 9);
        sViewsWithIds.put(R.id.ll_userprofile, 10);
        sViewsWithIds.put(R.id.steps_total_linear, 11);
        sViewsWithIds.put(R.id.tv_steps, 12);
        sViewsWithIds.put(R.id.runs_today_linear, 13);
        sViewsWithIds.put(R.id.img_points, 14);
        sViewsWithIds.put(R.id.tv_runs, 15);
        sViewsWithIds.put(R.id.card_runs, 16);
        sViewsWithIds.put(R.id.tv_total_runs, 17);
        sViewsWithIds.put(R.id.card_cric_bucks, 18);
        sViewsWithIds.put(R.id.tv_cric_bucks, 19);
        sViewsWithIds.put(R.id.card_fit_bucks, 20);
        sViewsWithIds.put(R.id.tv_fit_bucks, 21);
        sViewsWithIds.put(R.id.karma_coins, 22);
        sViewsWithIds.put(R.id.tv_karma_coins, 23);
        sViewsWithIds.put(R.id.rl_note, 24);
        sViewsWithIds.put(R.id.rl_daily_note_default, 25);
        sViewsWithIds.put(R.id.tv_note_title, 26);
        sViewsWithIds.put(R.id.tv_note_desc, 27);
        sViewsWithIds.put(R.id.rl_daily_note_karma_meter, 28);
        sViewsWithIds.put(R.id.tv_karma_meter_title, 29);
        sViewsWithIds.put(R.id.tv_karma_meter_desc, 30);
        sViewsWithIds.put(R.id.fpl_banner_linear, 31);
        sViewsWithIds.put(R.id.fpl_banner_cardview, 32);
        sViewsWithIds.put(R.id.fpl_banner_img, 33);
        sViewsWithIds.put(R.id.fpl_logo_img, 34);
        sViewsWithIds.put(R.id.sponsored_by_img, 35);
        sViewsWithIds.put(R.id.join_now_linear, 36);
        sViewsWithIds.put(R.id.txt_startDate, 37);
        sViewsWithIds.put(R.id.my_statistics_linear, 38);
        sViewsWithIds.put(R.id.team_logo_img, 39);
        sViewsWithIds.put(R.id.total_runs_txt, 40);
        sViewsWithIds.put(R.id.karma_coins_txt, 41);
        sViewsWithIds.put(R.id.my_reward_linear, 42);
        sViewsWithIds.put(R.id.product_img, 43);
        sViewsWithIds.put(R.id.history_linear, 44);
        sViewsWithIds.put(R.id.upcoming_reward_recycler, 45);
        sViewsWithIds.put(R.id.multiple_league_recycler, 46);
        sViewsWithIds.put(R.id.indicator, 47);
        sViewsWithIds.put(R.id.rl_ipl, 48);
        sViewsWithIds.put(R.id.tv_ipl_title, 49);
        sViewsWithIds.put(R.id.multiple_match_recycler, 50);
        sViewsWithIds.put(R.id.match_indicator, 51);
        sViewsWithIds.put(R.id.rl_webinar, 52);
        sViewsWithIds.put(R.id.tv_webniar_title, 53);
        sViewsWithIds.put(R.id.multiple_webinar_recycler, 54);
        sViewsWithIds.put(R.id.webniar_indicator, 55);
        sViewsWithIds.put(R.id.rl_challenges, 56);
        sViewsWithIds.put(R.id.tv_challenges_title, 57);
        sViewsWithIds.put(R.id.recyclerview, 58);
        sViewsWithIds.put(R.id.rl_chores, 59);
        sViewsWithIds.put(R.id.tv_chores_title, 60);
        sViewsWithIds.put(R.id.btn_view_all_chores, 61);
        sViewsWithIds.put(R.id.chores_list, 62);
        sViewsWithIds.put(R.id.ll_no_chores_list, 63);
        sViewsWithIds.put(R.id.cardview, 64);
        sViewsWithIds.put(R.id.adapter_click, 65);
        sViewsWithIds.put(R.id.tv_no_chores_list, 66);
        sViewsWithIds.put(R.id.iv_no_chores_list, 67);
        sViewsWithIds.put(R.id.tv_last_updated_time, 68);
        sViewsWithIds.put(R.id.button_layout, 69);
        sViewsWithIds.put(R.id.customBottomBar, 70);
        sViewsWithIds.put(R.id.lin_id, 71);
        sViewsWithIds.put(R.id.fab, 72);
        sViewsWithIds.put(R.id.activity, 73);
        sViewsWithIds.put(R.id.chores, 74);
        sViewsWithIds.put(R.id.ll_leaderboard, 75);
        sViewsWithIds.put(R.id.leader_board, 76);
        // Slot 77 is the highest. The array size of 78 passed to mapBindings is this value plus
        // one, for slot 0.
        sViewsWithIds.put(R.id.rewards, 77);
    }

    /**
     * The arguments to this(...) may use only static members, so the id map and includes are
     * static. The bindings array is built before the private constructor runs.
     */
    public ActivityHomePage4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent constructor's parameter order, not slot order. For example, activity
     * comes from slot 73, adapterClick from slot 65 and root from slot 0. Each cast must match the
     * view class the layout declares at that id, or construction throws ClassCastException.
     */
    private ActivityHomePage4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count given to ViewDataBinding; this binding watches no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[73]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.Button) bindings[61]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[64]
            , (android.widget.ImageView) bindings[74]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (com.ixnoria.fitket.common.CurvedBottomNavigationView) bindings[70]
            , (android.widget.ImageView) bindings[72]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[47]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.LinearLayout) bindings[71]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[10]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[51]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[54]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.Button) bindings[57]
            , (android.widget.Button) bindings[60]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[49]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[53]
            , (android.widget.TextView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[55]
            );
        // Clears the root view's tag once mapBindings has read the tree. setRootTag then records
        // this binding on the root so it can be found from the view later.
        this.root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll may write from any thread while the
        // rebind pass clears it.
        synchronized(this) {
                // Only bit 0 is used. It replaces the all-ones value the field starts with, so
                // after construction the flag is 0x1.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a pass that ends in executeBindings. The flag stays set
        // until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock so a write from another thread is visible. Any nonzero value
        // counts as pending, including the all-ones initial value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId and stores nothing, so no call here changes what the views show.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id or value, including null.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, nothing is observed, so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expression writes to any view. The pass only resets the flag to 0, so hasPendingBindings
     * returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
