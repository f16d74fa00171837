/*
 * Renders reward history like HistoryFragment, but through NewHistoryRewardAdapter and with its
 * own empty-state message. It reads an ArrayList from the "historyArrayList" argument and inflates
 * the shared fragment_reward_this_week layout. It then overwrites dont_have_reward_txt and shows
 * exactly one of two views: the recycler or the no_chores_linear panel.
 */
package com.ixnoria.fitket.views.profile.fragment;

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
import com.ixnoria.fitket.views.profile.adapter.NewHistoryRewardAdapter;

import java.util.ArrayList;

public class NewHistoryFragment extends Fragment {

    private RecyclerView thisWeekRecycler;
    private LinearLayout noChoresLinear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ArrayList historyArrayList = (ArrayList) getArguments().getSerializable("historyArrayList");
        View myView = inflater.inflate(R.layout.fragment_reward_this_week, container, false);
        thisWeekRecycler = myView.findViewById(R.id.this_week_recycler);
        noChoresLinear = myView.findViewById(R.id.no_chores_linear);
        // The message is set before the branch, so the text is in place whichever view ends up
        // visible.
        TextView dont_have_reward_txt = myView.findViewById(R.id.dont_have_reward_txt);
        dont_have_reward_txt.setText("No rewards until now, keep walking and make your team proud by winning amazing rewards" );

        // For example, a list with 3 entries hides the empty panel and shows 3 rows in a vertical
        // LinearLayoutManager. A null list or one with 0 entries shows the empty panel instead.
        if (historyArrayList != null && historyArrayList.size() > 0) {
            noChoresLinear.setVisibility(View.GONE);
            thisWeekRecycler.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
            thisWeekRecycler.setLayoutManager(layoutManager);
            NewHistoryRewardAdapter thisWeekRewardAdapter = new NewHistoryRewardAdapter(getContext(), historyArrayList);
            thisWeekRecycler.setAdapter(thisWeekRewardAdapter);
        } else {
            noChoresLinear.setVisibility(View.VISIBLE);
            thisWeekRecycler.setVisibility(View.GONE);
        }
        return myView;
    }
}
