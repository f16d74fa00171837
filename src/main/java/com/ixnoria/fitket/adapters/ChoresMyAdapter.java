/*
 * Supplies a ViewPager with the chores tabs: position 0 is ongoing, 1 is completed and 2 is
 * upcoming. getItem creates each tab fragment anew and hands it one group list and the matching
 * child map. These arrive as Serializable values in the fragment's argument Bundle.
 * getItemPosition makes only the ongoing tab rebuild when the pager's data set changes.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixnoria.fitket.views.chorescompletefragment.CompletedFragment;
import com.ixnoria.fitket.views.choresongoingframent.OnGoingFragment;
import com.ixnoria.fitket.views.choresupcomingfragment.UpComingFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class ChoresMyAdapter extends FragmentStatePagerAdapter {


    private Context myContext;
    /**
     * This count is reported to the pager. getItem builds fragments only for positions 0 to 2, and
     * any higher position gets null.
     */
    int totalTabs;
    private ArrayList<HashMap<String, String>> onGoingArrayList;
    private ArrayList<HashMap<String, String>> completedArrayList;
    private ArrayList<HashMap<String, String>> upComingArrayList;
    /**
     * Each tab has a child map that goes with its group list. The map's String keys point to lists
     * of row maps.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChildComplete;
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChild;
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChildUpComing;

    public ChoresMyAdapter(Context context, FragmentManager fm, int totalTabs,
                           ArrayList<HashMap<String, String>> onGoingArrayList,
                           ArrayList<HashMap<String, String>> completedArrayList,
                           ArrayList<HashMap<String, String>> upComingArrayList,
                           HashMap<String, ArrayList<HashMap<String, String>>> listDataChild,
                           HashMap<String, ArrayList<HashMap<String, String>>> listDataChildComplete,
                           HashMap<String, ArrayList<HashMap<String, String>>> listDataChildUpComing) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
        this.onGoingArrayList = onGoingArrayList;
        this.completedArrayList = completedArrayList;
        this.upComingArrayList = upComingArrayList;
        this.listDataChildComplete = listDataChildComplete;
        this.listDataChild = listDataChild;
        this.listDataChildUpComing = listDataChildUpComing;

    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {

        Fragment mFragment = null;

        // Position order fixes tab order: 0 is ongoing, 1 is completed and 2 is upcoming. Any
        // other position returns the null mFragment.
        switch (position) {

            case 0:
                OnGoingFragment homeFragment = new OnGoingFragment();
                Bundle bundle = new Bundle();
                // ArrayList and HashMap are Serializable, so both fit in the Bundle through
                // putSerializable. Each tab uses its own pair of key names, and the receiving
                // fragment must read exactly those keys.
                bundle.putSerializable("onGoingArrayList", onGoingArrayList);
                bundle.putSerializable("listDataChild", listDataChild);
                homeFragment.setArguments(bundle);
                return homeFragment;

            case 1:
                CompletedFragment completedFragment = new CompletedFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("completedArrayList", completedArrayList);
                bundle1.putSerializable("listDataChildComplete", listDataChildComplete);
                completedFragment.setArguments(bundle1);
                return completedFragment;

            case 2:
                UpComingFragment upComingFragment = new UpComingFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("upComingArrayList", upComingArrayList);
                bundle2.putSerializable("listDataChildUpComing", listDataChildUpComing);
                upComingFragment.setArguments(bundle2);
                return upComingFragment;

            default:
                return mFragment;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate the ongoing fragment on
        // notifyDataSetChanged, so getItem(0) runs again with the current fields. The other tabs
        // return POSITION_UNCHANGED and keep their existing fragments and arguments.
        if(object instanceof OnGoingFragment)
        {
            return POSITION_NONE;
        }
        else{
            return POSITION_UNCHANGED;
        }

    }
}
