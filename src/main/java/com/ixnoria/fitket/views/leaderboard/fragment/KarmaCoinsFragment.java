/*
 * Shows the karma coins tab of the my-team leaderboard. It takes the my-team response and the
 * "Karma coins" label from its arguments. If the karma-points list has entries, it binds a karma
 * coins list adapter to a vertical recycler. The same response object also drives the runs tab,
 * which reads its runs list instead.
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
import com.ixnoria.fitket.adapters.LeaderboardMyTeamKarmaCoinsAdapter;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;

public class KarmaCoinsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments must be set before display. The pager adapter always attaches a bundle, empty
        // when it had no response, so in that case this cast yields null.
        LeaderboardMyTeamResponse resultList = (LeaderboardMyTeamResponse) getArguments().getSerializable("rewardsList");
        String mSortType= (String) getArguments().getString("type");

        View rootView = inflater.inflate(R.layout.karma_coins_fragment, container, false);
        RecyclerView upcomingRecyclerView = rootView.findViewById(R.id.upcoming_recycler);
        LinearLayout noChoresLayout = rootView.findViewById(R.id.no_chores_linear);
        upcomingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // Only the karma-points list gates the adapter; the runs list in the same response is not
        // consulted here.
        if (resultList !=null && resultList.getKarmaPointsWise() != null && resultList.getKarmaPointsWise().size() > 0) {
            LeaderboardMyTeamKarmaCoinsAdapter upcoming = new LeaderboardMyTeamKarmaCoinsAdapter(getActivity(), resultList,mSortType);
            upcomingRecyclerView.setAdapter(upcoming);
        }
            return rootView;
        }
    }
