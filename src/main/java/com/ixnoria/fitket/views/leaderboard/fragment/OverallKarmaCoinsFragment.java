/*
 * Shows the karma coins tab of the overall team leaderboard. It reads the response and the "Karma
 * coins" label from its arguments and binds them to a vertical recycler when the team list is
 * non-empty. It uses the same list adapter class as the overall runs tab, so the two tabs differ
 * here only in layout and the label handed to that adapter.
 */
package com.ixnoria.fitket.views.leaderboard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.adapters.LeaderboardOverallTeamAdapter;
import com.ixnoria.fitket.models.response.LeaderboardOverallTeamResponse;

public class OverallKarmaCoinsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // getArguments() is assumed non-null, which holds when the fragment comes from the pager
        // adapter, since it always sets a bundle.
        LeaderboardOverallTeamResponse resultList = (LeaderboardOverallTeamResponse) getArguments().getSerializable("rewardsList");
        String mSortType= (String) getArguments().getString("type");

        View rootView = inflater.inflate(R.layout.karma_coins_fragment, container, false);
        RecyclerView upcomingRecyclerView = rootView.findViewById(R.id.upcoming_recycler);
        LinearLayout noChoresLayout = rootView.findViewById(R.id.no_chores_linear);
        upcomingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // A null response, null list or zero teams all fall through, leaving the recycler blank.
        if (resultList !=null && resultList.getAllTeam() != null && resultList.getAllTeam().size() > 0) {
            LeaderboardOverallTeamAdapter upcoming = new LeaderboardOverallTeamAdapter(getActivity(), resultList,mSortType);
            upcomingRecyclerView.setAdapter(upcoming);
        }
            return rootView;
        }
    }
