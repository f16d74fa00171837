/*
 * Shows marathon leaderboard rows, each built from a map holding a rank, a display name, a minutes
 * value and an isShowMinutes flag. Each value is shown as it is, without formatting, and the flag
 * alone decides whether the time appears.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoria.fitket.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MarathonLeaderBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<HashMap<String, String>> arrayList;

    public MarathonLeaderBoardAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView positionTxt, playerName, time;

        public LandingMenuViewHolder(View itemView) {
            super(itemView);
            positionTxt = (TextView) itemView.findViewById(R.id.position_txt);
            playerName = itemView.findViewById(R.id.player_name);
            time = itemView.findViewById(R.id.time);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.marathon_leader_board_item_list, parent, false);
        return new LandingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LandingMenuViewHolder mHolder = (LandingMenuViewHolder) holder;
        mHolder.positionTxt.setText(arrayList.get(position).get("rank"));
        mHolder.playerName.setText(arrayList.get(position).get("strDisplayName"));
        // The time is shown only when isShowMinutes equals "true" in any letter case. Visibility
        // is set in both branches so that recycled rows are correct. Every map must contain the
        // flag, because equalsIgnoreCase is called on it directly.
        if (arrayList.get(position).get("isShowMinutes").equalsIgnoreCase("true")) {
            mHolder.time.setVisibility(View.VISIBLE);
            mHolder.time.setText(arrayList.get(position).get("minutes"));
        } else {
            mHolder.time.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
