/*
 * Shows a team's run-wise leaderboard rows in a RecyclerView and asks the host activity for more
 * rows when the user scrolls to the last one. onCreateView reads the response, a label, a
 * show-more flag and a scroll position from its arguments. It fills a static shared list only once
 * and attaches an adapter over that list. A scroll listener then calls the activity's
 * OnScrollMoreListener once each time the list grows. Because the list and its flag are static,
 * rows already loaded survive when the fragment is recreated.
 */
package com.ixnoria.fitket.views.teamlist;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamResponse;
import com.ixnoria.fitket.models.response.LeaderboardMyTeamRunResponse;

import java.util.ArrayList;
import java.util.List;

public class TeamWiseRunFragment extends Fragment {

    /**
     * Refreshed from the layout manager on every downward scroll. They are fields only so the
     * anonymous listener can write them.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;

    private OnScrollMoreListener listener;

    /**
     * While true, reaching the end may fire one request. It is cleared after firing and set again
     * only when the item count exceeds previousTotal, so a scroll never fires twice for the same
     * list size.
     */
    private boolean loading = true;

    /**
     * Item count at the moment the last request was fired.
     */
    private int previousTotal = 0;

    /**
     * Static, so it is shared by every instance and outlives any one fragment; isAdded makes sure
     * it is seeded from the arguments only once.
     */
    public static List<LeaderboardMyTeamRunResponse> myArrayList = new ArrayList<>();
    public static boolean isAdded = false;

    int currentElement;
    String isShowMore;


     public static ProgressBar loadmoreProgress;


    LinearLayoutManager lm;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These keys are written by TeamwiseViewPagerAdapter for tab 0.
        LeaderboardMyTeamResponse teamResponse = (LeaderboardMyTeamResponse) getArguments().getSerializable("rewardsList");
        String type = getArguments().getString("type");
        isShowMore = getArguments().getString("isShowMore");
        currentElement = getArguments().getInt("currentElement");

        View view = inflater.inflate(R.layout.teamwise_run, container, false);
        // The host activity must implement OnScrollMoreListener, otherwise this cast throws
        // ClassCastException.
        listener = (OnScrollMoreListener) getActivity();

        RecyclerView recyclerView = view.findViewById(R.id.upcoming_recycler);
        lm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(lm);
        // Only the first instance copies the response rows in. Later instances reuse the shared
        // list, so recreating the fragment does not duplicate rows.
        if(isAdded == false) {
            myArrayList.addAll(teamResponse.getRunsWise());
            isAdded = true;
        }
        // With no rows, no adapter is set and the scroll listener below never sees a total greater
        // than zero.
        if(myArrayList != null && myArrayList.size() > 0) {
            TeamListRunAdapter adapter = new TeamListRunAdapter(getActivity(), myArrayList, type);
            recyclerView.setAdapter(adapter);
            // The string must be non-null here. Only the exact text "true", in any case, restores
            // the saved position.
            if (isShowMore.equalsIgnoreCase("true")) {
                recyclerView.scrollToPosition(currentElement);
            }
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls (positive dy) are checked for reaching the end.
                if (dy > 0) {
                    visibleItemCount = lm.getChildCount();
                    totalItemCount = lm.getItemCount();
                    pastVisiblesItems = lm.findFirstVisibleItemPosition();

                    // The flag is set again once the requested rows have been added to the list.
                    if (!loading && totalItemCount > previousTotal) {
                        loading = true;
                    }
                    if (loading) {
                        // Example: 5 visible rows starting at position 15 with 20 items gives
                        // 5+15=20 >= 20, so the request fires and previousTotal becomes 20.
                        // Nothing fires again until the total passes 20.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            previousTotal = totalItemCount;
                            Log.v("...", "Last Item Wow !");
                        // In show-more mode it passes the current list size as the next start
                        // position, otherwise false and 0. The "run" tag tells the activity which
                        // tab asked.
                        if(isShowMore.equalsIgnoreCase("true"))
                            listener.onScrollMore(true,myArrayList.size(),"run");
                        else
                            listener.onScrollMore(false,0,"run");
                        }
                    }
                }
            }
        });


        return view;
    }

    /**
     * Implemented by the host activity to load further rows for the tab named by type.
     */
    public interface OnScrollMoreListener {
        public void onScrollMore(boolean isShowMore, int currentElement, String type);
    }
}
