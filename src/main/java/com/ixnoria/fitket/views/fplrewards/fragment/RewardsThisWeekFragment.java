/*
 * Shows the current week's rewards from the "rewardsList" argument through CustomAdapter, or a
 * coming-soon placeholder when there are none. It shares its layout with RewardsHistoryFragment.
 * The view ids, the message and the adapter are all set up in a single pass in onCreateView.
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
import com.ixnoria.fitket.views.fplrewards.adapter.CustomAdapter;

import java.util.ArrayList;

public class RewardsThisWeekFragment extends Fragment {


    /**
     * Kept as fields, though they are assigned and used only inside onCreateView.
     */
    RecyclerView rv_rewards_details;
    CustomAdapter customAdapter;


    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayout noChoresLinear;


    public RewardsThisWeekFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments must hold the list under "rewardsList"; without them getArguments() is null
        // and this line throws.
        ArrayList rewardsList= (ArrayList) getArguments().getSerializable("rewardsList");

        if (rewardsList==null)
            rewardsList= null;
        else
            rewardsList= (ArrayList) getArguments().getSerializable("rewardsList");

        View root = inflater.inflate(R.layout.fragment_rewards_thisweekfragment, container, false);
        noChoresLinear = root.findViewById(R.id.no_chores_linear);
        rv_rewards_details= (RecyclerView) root.findViewById(R.id.rv_rewardsdetails);
        TextView dont_have_reward_txt = (TextView) root.findViewById(R.id.dont_have_reward_txt);
        // Overrides the placeholder text of the shared layout; the "\n" splits the message over
        // two lines.
        dont_have_reward_txt.setText("Something amazing is coming soon!! \n Get ready to grab it!");

        // The item count does not change the RecyclerView's own size, so it can skip re-measuring
        // itself on updates.
        rv_rewards_details.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rv_rewards_details.setLayoutManager(mLayoutManager);
        // Null or zero items show the placeholder and hide the list; otherwise the adapter is
        // created and kept in customAdapter.
        if(rewardsList != null && rewardsList.size() > 0) {
            noChoresLinear.setVisibility(View.GONE);
            rv_rewards_details.setVisibility(View.VISIBLE);
            customAdapter = new CustomAdapter(getContext(), rewardsList);
            rv_rewards_details.setAdapter(customAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            rv_rewards_details.setVisibility(View.GONE);
        }

        return root;
    }




}
