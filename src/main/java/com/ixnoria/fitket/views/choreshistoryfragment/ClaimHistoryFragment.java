/*
 * Shows the history of claimed rewards. onCreateView reads two serialized collections from the
 * fragment arguments and inflates the layout. When the reward list has entries, it hands both
 * collections to ClaimedRewardHistoryAdapter in a vertical list; otherwise it shows the
 * empty-state panel. The caller must put the arguments under "claimedRewardarrayList" and
 * "tempArray" before the view is created.
 */
package com.ixnoria.fitket.views.choreshistoryfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.ClaimedRewardHistoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClaimHistoryFragment extends Fragment {

    /**
     * One map of string fields per claimed reward. The adapter receives this same list object, not
     * a copy made here.
     */
    private ArrayList<HashMap<String, String>> claimedRewardarrayList;
    /**
     * Integer-keyed string lists that this fragment never reads itself; they are passed to the
     * adapter unchanged.
     */
    private HashMap<Integer, List<String>> tempArray;

    private RecyclerView claimedRecycler;
    private ClaimedRewardHistoryAdapter claimedRewardHistoryAdapter;
    private LinearLayout noChoresLinear;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        claimedRewardarrayList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("claimedRewardarrayList");
        tempArray = (HashMap<Integer, List<String>>) getArguments().getSerializable("tempArray");
        View v = inflater.inflate(R.layout.fragment_whishlist_rewards, container, false);
        claimedRecycler = v.findViewById(R.id.claimed_recycler);
        noChoresLinear = v.findViewById(R.id.no_chores_linear);

        // A null list and an empty list both lead to the empty-state panel, so a missing argument
        // shows the panel rather than an error.
        if (claimedRewardarrayList != null && claimedRewardarrayList.size() > 0) {
            noChoresLinear.setVisibility(View.GONE);
            claimedRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            claimedRecycler.setLayoutManager(linearLayoutManager);
            claimedRewardHistoryAdapter = new ClaimedRewardHistoryAdapter(getContext(), claimedRewardarrayList,tempArray);
            claimedRecycler.setAdapter(claimedRewardHistoryAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            claimedRecycler.setVisibility(View.GONE);
        }


        return v;
    }
}
