/*
 * Supplies the leaderboard pager's pages, one per title in categories, each a LeaderBoardFragment
 * built from the list stored under the same position in leaderBoardData. The two collections must
 * line up by index: getItem(2) uses key 2, and a missing key would hand the fragment a null list.
 * As a FragmentStatePagerAdapter, it creates pages on demand through getItem and may destroy and
 * re-create them while paging.
 */
package com.ixnoria.fitket.views.leaderboard;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaderBoardFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private List<String> categories;
    private HashMap<Integer, ArrayList<Object>> leaderBoardData;
    public LeaderBoardFragmentPagerAdapter(@NonNull FragmentManager fm, Context context, List<String> categories
                                        , HashMap<Integer, ArrayList<Object>> leaderBoardData) {
        super(fm);
        this.context = context;
        this.categories = categories;
        this.leaderBoardData = leaderBoardData;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The number of pages follows categories, not the size of the map.
        return categories.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Log.d("LeaderBoardPagerAdapter", "Inside getItem");
        // Each call builds a new fragment, and its data travels in the arguments bundle, so a page
        // restored from saved state keeps its list.
        return LeaderBoardFragment.newInstance(context, leaderBoardData.get(position));
    }

    /**
     * The title at each position becomes the tab text when the TabLayout is set up with this
     * pager.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        //Generate title based on item position
        return categories.get(position);
    }
}
