/*
 * Supplies the reward pager's tabs, creating a new fragment for each position. Position 0 gets the
 * master list, position 1 the rewards list, and position 2 the claimed list plus tempArray, each
 * placed in the fragment's arguments Bundle. getCount returns the caller's totalTabs, and
 * positions above 2 yield null, so totalTabs must not exceed 3. getItemPosition reports
 * POSITION_NONE for each of the three fragment types, so notifyDataSetChanged makes the pager
 * destroy and rebuild them with the lists as they are at that time.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.views.choreshistoryfragment.ClaimHistoryFragment;
import com.ixnoria.fitket.views.chorespresentreward.PresentRewardsFragment;
import com.ixnoria.fitket.views.choresrewardfragment.RewardsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RewardsAdapter extends FragmentStatePagerAdapter {
    private Context myContext;
    int totalTabs;
    private ArrayList<HashMap<String,String>> arrayList,MasterarrayList;
    private ArrayList<HashMap<String, String>> claimedRewardarrayList;
   private HashMap<Integer,List<String>> tempArray;

    /**
     * The lists and map are kept by reference and are read only when getItem builds a fragment.
     */
    public RewardsAdapter(Context context, FragmentManager fm, int totalTabs, ArrayList<HashMap<String, String>> arrayList
            ,ArrayList<HashMap<String,String>> MasterarrayList,
                          ArrayList<HashMap<String,String>> claimedRewardarrayList,HashMap<Integer,List<String>> tempArray) {
        super(fm);
        this.myContext=context;
        this.totalTabs=totalTabs;
        this.arrayList=arrayList;
        this.MasterarrayList=MasterarrayList;
        this.claimedRewardarrayList=claimedRewardarrayList;
        this.tempArray=tempArray;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // Each fragment's argument key must match what that fragment reads back from its Bundle.
        switch (position) {
            case 0:
                PresentRewardsFragment presentRewardsFragment=new PresentRewardsFragment();
                Bundle bundle=new Bundle();
                bundle.putSerializable("MasterarrayList",MasterarrayList);
                presentRewardsFragment.setArguments(bundle);
                return presentRewardsFragment;
            case 1:
                RewardsFragment rewardsFragment=new RewardsFragment();
                Bundle bundle1=new Bundle();
                bundle1.putSerializable("rewardsList",arrayList);
                rewardsFragment.setArguments(bundle1);
                return rewardsFragment;
            case 2:
                ClaimHistoryFragment claimHistoryFragment=new ClaimHistoryFragment();
                Bundle bundle2 =new Bundle();
                bundle2.putSerializable("claimedRewardarrayList",claimedRewardarrayList);
                // tempArray maps Integer keys to lists of strings and is put into the Bundle as a
                // whole map alongside the claimed list.
                bundle2.putSerializable("tempArray",tempArray);
                claimHistoryFragment.setArguments(bundle2);
                return claimHistoryFragment;
            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every known tab type makes a data refresh rebuild all tabs,
        // not just the ones whose data changed.
        if (object instanceof PresentRewardsFragment) {
            return POSITION_NONE;
        }
        else if (object instanceof RewardsFragment) {
            return POSITION_NONE;
        }
        else if (object instanceof ClaimHistoryFragment) {
            return POSITION_NONE;
        }
        else {
            return 1;
        }
    }
}
