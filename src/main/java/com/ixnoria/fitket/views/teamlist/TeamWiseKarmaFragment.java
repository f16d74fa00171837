/*
 * A fragment that shows the team karma leaderboard and asks its host activity for more entries
 * when the user scrolls to the end. It reads the response, type, show-more flag and scroll
 * position from its arguments and appends the response's karma entries to a static list shared by
 * every instance. Once the flag isKarmaAdded is set, later instances show the shared list without
 * appending their own argument entries.
 */
package com.ixnoria.fitket.views.teamlist;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamKarmaResponse;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;

import java.util.ArrayList;
import java.util.List;

public class TeamWiseKarmaFragment extends Fragment {

    /**
     * Static, so entries accumulate across fragment instances and recreation, and the adapter is
     * always built over this shared list.
     */
    public static List<LeaderboardMyTeamKarmaResponse> ixnoRiaArrayList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    String showMore;
    public static ProgressBar loadmoreProgress;
    /**
     * True while a load-more request may fire, and false after one has fired until the item count
     * grows.
     */
    private boolean loading = true;
    int pastVisiblesItems;
    /**
     * The hosting activity must implement this interface, or the cast in onCreateView throws
     * ClassCastException.
     */
    private TeamWiseRunFragment.OnScrollMoreListener listener;
    int visibleItemCount, totalItemCount;
    public static boolean isKarmaAdded = false;
    int currentElement;
    int previousTotal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments must be set and hold every one of these keys, because nothing here is
        // null-checked.
        LeaderboardMyTeamResponse mLeaderboardMyTeamResponse = (LeaderboardMyTeamResponse) this.getArguments().getSerializable("rewardsList");
        String type = this.getArguments().getString("type");
        showMore = this.getArguments().getString("isShowMore");
        currentElement = this.getArguments().getInt("currentElement");
        View view = inflater.inflate(R.layout.teamwise_run, container, false);
        listener = (TeamWiseRunFragment.OnScrollMoreListener) getActivity();

        RecyclerView runUpcomingRecycler = view.findViewById(R.id.upcoming_recycler);
        LinearLayout noRunLinear = view.findViewById(R.id.no_chores_linear);
        // The scroll listener below captures this local manager, not the field of the same name.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        runUpcomingRecycler.setLayoutManager(linearLayoutManager);

        // The entries are appended only once while the flag stays true, so recreating the fragment
        // does not duplicate rows.
        if (!isKarmaAdded) {
            ixnoRiaArrayList.addAll(mLeaderboardMyTeamResponse.getKarmaPointsWise());
            isKarmaAdded = true;
        }

        runUpcomingRecycler.setLayoutManager(linearLayoutManager);

        if (ixnoRiaArrayList != null && ixnoRiaArrayList.size() > 0) {
            runUpcomingRecycler.setAdapter(new TeamWiseKarmaCoinsAdapter(getActivity(), ixnoRiaArrayList, type));

            // With show-more on, the list jumps back to currentElement, so the user keeps their
            // place after more rows load.
            if (showMore.equalsIgnoreCase("true")) {
                runUpcomingRecycler.scrollToPosition(currentElement);
            }
        }

        runUpcomingRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) are checked, so upward scrolling never asks for
                // more data.
                if (dy > 0) { //check for scroll down
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // For example, with 5 children visible, first visible position 15 and 20
                        // items, 5 + 15 >= 20 fires one request, and loading stays false until the
                        // count rises above 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            previousTotal = totalItemCount;
                            Log.v("...", "Last Item Wow !");
                            // The current list size is passed as the offset for the next page;
                            // without show-more, 0 and false are sent instead.
                            if (showMore.equalsIgnoreCase("true")) {
                                listener.onScrollMore(true, ixnoRiaArrayList.size(), "Karma");
                            } else {
                                listener.onScrollMore(false, 0, "Karma");
                            }
                        }
                    } else if (totalItemCount > previousTotal) {
                        // Rows were appended since the last request, so the end may trigger again.
                        loading = true;
                    }
                }
            }
        });

        return view;
    }
}
