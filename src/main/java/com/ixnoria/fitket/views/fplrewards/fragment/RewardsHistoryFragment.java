/*
 * Lists the rewards passed in the "rewardsList" argument through FPLHistoryAdapter, or shows a
 * placeholder with a history message when there are none. It inflates the same layout as
 * RewardsThisWeekFragment and differs only in the adapter and the placeholder text.
 */
package com.ixnoria.fitket.views.fplrewards.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.fplrewards.adapter.FPLHistoryAdapter;

import java.util.ArrayList;

public class RewardsHistoryFragment extends Fragment {

    /**
     * Set in onCreateView and not read anywhere else here.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayout noChoresLinear;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The caller must put the list under "rewardsList" in the arguments before the view is
        // created; a missing key gives null, which leads to the empty-state branch.
        ArrayList rewardsList= (ArrayList) getArguments().getSerializable("rewardsList");

        View root = inflater.inflate(R.layout.fragment_rewards_thisweekfragment, container, false);
        RecyclerView rv_rewards_details= (RecyclerView) root.findViewById(R.id.rv_rewardsdetails);
        TextView dont_have_reward_txt = (TextView) root.findViewById(R.id.dont_have_reward_txt);
        noChoresLinear = root.findViewById(R.id.no_chores_linear);

        // Replaces the placeholder text in the shared layout, so the same empty view reads
        // differently from the this-week tab.
        dont_have_reward_txt.setText("No rewards until now, keep walking and make your team proud by winning amazing rewards");
        // Tells the RecyclerView that item changes do not change its own size, so it can skip
        // re-measuring itself.
        rv_rewards_details.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rv_rewards_details.setLayoutManager(mLayoutManager);
        // For example, a list of three rewards hides the placeholder and shows three rows, while
        // null or an empty list shows only the message.
        if(rewardsList != null && rewardsList.size() > 0) {
            noChoresLinear.setVisibility(View.GONE);
            rv_rewards_details.setVisibility(View.VISIBLE);
            FPLHistoryAdapter customAdapter = new FPLHistoryAdapter(getContext(), rewardsList);
            rv_rewards_details.setAdapter(customAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            rv_rewards_details.setVisibility(View.GONE);
        }
        return root;
    }
}
