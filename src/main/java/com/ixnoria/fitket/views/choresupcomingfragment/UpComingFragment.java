/*
 * Chooses between two states when the fragment's view is created, based on the "upComingArrayList"
 * argument. A non-empty list shows the bottom bar and the recycler, bound to an UpComingAdapter
 * built from the list and the "listDataChildUpComing" map. Otherwise the empty-state layout is
 * shown. The fragment must be created with an arguments bundle holding both serialized values,
 * because onCreateView reads them before anything else.
 */
package com.ixnoria.fitket.views.choresupcomingfragment;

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
import com.ixnoria.fitket.adapters.UpComingAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class UpComingFragment extends Fragment {

    private TextView intructionTxt;
    private LinearLayout noChoresLinear;
    private LinearLayout bottom;
    private ArrayList<HashMap<String, String>> upComingArrayList;
    /**
     * Child rows keyed by string, passed unchanged to the adapter alongside the parent list.
     */
    private HashMap<String, ArrayList<HashMap<String, String>>> listDataChildUpComing;
    private RecyclerView upComingRecycler;

    /**
     * Survives on the fragment instance across view recreation, so a later onCreateView with an
     * empty list can still find the adapter from an earlier call.
     */
    private UpComingAdapter upComingAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The unchecked cast relies on the caller having stored exactly this list type under this
        // key.
        upComingArrayList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("upComingArrayList");
        listDataChildUpComing = (HashMap<String, ArrayList<HashMap<String, String>>>) getArguments().getSerializable("listDataChildUpComing");

        View v = inflater.inflate(R.layout.fragment_upcoming, container, false);

        upComingRecycler = (RecyclerView)v.findViewById(R.id.upcoming_recycler);
        intructionTxt = (TextView)v.findViewById(R.id.intruction_txt);
        bottom = (LinearLayout) v.findViewById(R.id.bottom);
        noChoresLinear = (LinearLayout)v.findViewById(R.id.no_chores_linear);

        intructionTxt.setSelected(true);

        // Both a null list and an empty one lead to the empty-state branch.
        if (upComingArrayList!=null && upComingArrayList.size()>0) {
            bottom.setVisibility(View.VISIBLE);
            noChoresLinear.setVisibility(View.GONE);
            upComingRecycler.setVisibility(View.VISIBLE);
            LinearLayoutManager verticalLayoutManager
                    = new LinearLayoutManager(getContext());
            // A RecyclerView shows nothing until it has a layout manager, so this is set before
            // the adapter.
            upComingRecycler.setLayoutManager(verticalLayoutManager);

            upComingAdapter = new UpComingAdapter(getContext(),upComingArrayList,listDataChildUpComing);
            upComingRecycler.setAdapter(upComingAdapter);

        }
        else {
            bottom.setVisibility(View.GONE);
            noChoresLinear.setVisibility(View.VISIBLE);
            upComingRecycler.setVisibility(View.GONE);

            // This is non-null only when an earlier view of this same fragment built an adapter;
            // it is then emptied and notified.
            if (upComingAdapter!=null) {
                upComingAdapter.removeItems();
                upComingAdapter.notifyDataSetChanged();
            }

        }

        return v;
    }
}
