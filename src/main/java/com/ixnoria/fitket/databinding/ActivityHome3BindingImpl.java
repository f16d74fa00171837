/*
 * Gives concrete form to the home layout binding. A static table gives seventy-four view ids array
 * slots 1 to 74, with slot 0 kept for the root. The constructor fills that array from the view
 * tree and passes each slot, cast to its widget type, into the parent's alphabetically ordered
 * constructor, which stores the views in public fields. A single dirty-flag field links
 * invalidateAll, hasPendingBindings and executeBindings. No data values or observable fields are
 * bound, so a rebind only clears the flag.
 */
package com.ixnoria.fitket.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnoria.fitket.R;

public class ActivityHome3BindingImpl extends ActivityHome3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include table means no included sub-layouts get bindings of their own. Only views
        // found directly by id are mapped.
        sIncludes = null;
        // Maps each view id to the array slot it will occupy, numbered in layout order rather than
        // alphabetically. For example, swipe_refresh is stored in slot 3, and bindings[3] becomes
        // the SwipeRefreshLayout argument in the constructor below.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.steps_anim, 12);
        sViewsWithIds.put(R.id.tv_steps, 13);
        sViewsWithIds.put(R.id.runs_today_linear, 14);
        sViewsWithIds.put(R.id.img_points, 15);
        sViewsWithIds.put(R.id.tv_runs, 16);
        sViewsWithIds.put(R.id.card_runs, 17);
        sViewsWithIds.put(R.id.tv_total_runs, 18);
        sViewsWithIds.put(R.id.card_cric_bucks, 19);
        sViewsWithIds.put(R.id.tv_cric_bucks, 20);
        sViewsWithIds.put(R.id.card_fit_bucks, 21);
        sViewsWithIds.put(R.id.tv_fit_bucks, 22);
        sViewsWithIds.put(R.id.karma_coins, 23);
        sViewsWithIds.put(R.id.tv_karma_coins, 24);
        sViewsWithIds.put(R.id.rl_note, 25);
        sViewsWithIds.put(R.id.rl_daily_note_default, 26);
        sViewsWithIds.put(R.id.tv_note_title, 27);
        sViewsWithIds.put(R.id.tv_note_desc, 28);
        sViewsWithIds.put(R.id.rl_daily_note_karma_meter, 29);
        sViewsWithIds.put(R.id.tv_karma_meter_title, 30);
        sViewsWithIds.put(R.id.tv_karma_meter_desc, 31);
        sViewsWithIds.put(R.id.fpl_banner_linear, 32);
        sViewsWithIds.put(R.id.fpl_banner_cardview, 33);
        sViewsWithIds.put(R.id.fpl_banner_img, 34);
        sViewsWithIds.put(R.id.fpl_logo_img, 35);
        sViewsWithIds.put(R.id.sponsored_by_img, 36);
        sViewsWithIds.put(R.id.join_now_linear, 37);
        sViewsWithIds.put(R.id.txt_startDate, 38);
        sViewsWithIds.put(R.id.my_statistics_linear, 39);
        sViewsWithIds.put(R.id.team_logo_img, 40);
        sViewsWithIds.put(R.id.total_runs_txt, 41);
        sViewsWithIds.put(R.id.karma_coins_txt, 42);
        sViewsWithIds.put(R.id.my_reward_linear, 43);
        sViewsWithIds.put(R.id.product_img, 44);
        sViewsWithIds.put(R.id.history_linear, 45);
        sViewsWithIds.put(R.id.upcoming_reward_recycler, 46);
        sViewsWithIds.put(R.id.multiple_league_recycler, 47);
        sViewsWithIds.put(R.id.indicator, 48);
        sViewsWithIds.put(R.id.rl_ipl, 49);
        sViewsWithIds.put(R.id.tv_ipl_title, 50);
        sViewsWithIds.put(R.id.multiple_match_recycler, 51);
        sViewsWithIds.put(R.id.match_indicator, 52);
        sViewsWithIds.put(R.id.rl_challenges, 53);
        sViewsWithIds.put(R.id.tv_challenges_title, 54);
        sViewsWithIds.put(R.id.recyclerview, 55);
        sViewsWithIds.put(R.id.rl_chores, 56);
        sViewsWithIds.put(R.id.tv_chores_title, 57);
        sViewsWithIds.put(R.id.btn_view_all_chores, 58);
        sViewsWithIds.put(R.id.chores_list, 59);
        sViewsWithIds.put(R.id.ll_no_chores_list, 60);
        sViewsWithIds.put(R.id.cardview, 61);
        sViewsWithIds.put(R.id.adapter_click, 62);
        sViewsWithIds.put(R.id.tv_no_chores_list, 63);
        sViewsWithIds.put(R.id.iv_no_chores_list, 64);
        sViewsWithIds.put(R.id.tv_last_updated_time, 65);
        sViewsWithIds.put(R.id.button_layout, 66);
        sViewsWithIds.put(R.id.customBottomBar, 67);
        sViewsWithIds.put(R.id.lin_id, 68);
        sViewsWithIds.put(R.id.fab, 69);
        sViewsWithIds.put(R.id.activity, 70);
        sViewsWithIds.put(R.id.chores, 71);
        sViewsWithIds.put(R.id.ll_leaderboard, 72);
        sViewsWithIds.put(R.id.leader_board, 73);
        sViewsWithIds.put(R.id.rewards, 74);
    }

    public ActivityHome3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 75 is the array length: slot 0 for the root plus the seventy-four ids numbered 1 to
        // 74. Adding an id numbered 75 requires raising this count to 76.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    private ActivityHome3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero says this binding observes no fields, which matches onFieldChange always
        // returning false. The slots after it jump around because they follow the parent's
        // alphabetical parameter order, so activity comes first from bindings[70] and root comes
        // from bindings[0]. Any slot whose view has a different class fails its cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[70]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.Button) bindings[58]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[61]
            , (android.widget.ImageView) bindings[71]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (com.ixnoria.fitket.common.CurvedBottomNavigationView) bindings[67]
            , (android.widget.ImageView) bindings[69]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[48]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[72]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.LinearLayout) bindings[10]
            , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[55]
            , (android.widget.ImageView) bindings[74]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[36]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.Button) bindings[54]
            , (android.widget.Button) bindings[57]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[50]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            );
        // this.root is the inherited ConstraintLayout field, which the parent constructor has just
        // set from bindings[0]. The tag is cleared on that view before the binding records itself
        // on the root.
        this.root.setTag(null);
        // Inside this constructor, root names the View parameter, not the inherited field, so the
        // binding is recorded on the view that was passed in.
        setRootTag(root);
        // Runs after all view fields are set, so the rebind it requests has every view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock pairs with the reads in hasPendingBindings and the reset in
                // executeBindings. Setting the flag to 0x1 replaces the all-ones starting value
                // with the single dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the all-ones starting value, counts as pending until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored, and the method returns true for any variable id and any value, including
     * null.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The parent constructor was given a local field count of zero, so no field changes can
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views take bound values, so a rebind only resets the flag to zero. After that,
        // hasPendingBindings returns false until invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
