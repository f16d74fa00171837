/*
 * Lists teams with a flag image and a name, and lets the user pick one. A tap hands the team's id
 * to TeamIdInterface and dims every other row to 0.3 opacity. The dimming is tracked in alphaList,
 * a Boolean list kept index-for-index with the team list. Flag images are loaded with Glide from
 * signed Cloudinary URLs built by getUrlFromCloudinary.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.AllTeamInnerResponse;
import com.ixnoria.fitket.views.onboarding.TeamIdInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TeamsAdapter extends RecyclerView.Adapter<TeamsAdapter.MyView> {
    private List<AllTeamInnerResponse> list;
    /**
     * true means the row at that index is dimmed. The list must stay the same length as list,
     * because binding reads it by position.
     */
    List<Boolean> alphaList;
    private Context context;
    private TeamIdInterface teamIdInterface;

    public TeamsAdapter(List<AllTeamInnerResponse> list, Context context, TeamIdInterface teamIdInterface) {
        this.list = list;
        this.context = context;
        this.teamIdInterface = teamIdInterface;
        // Starts with one false per team, so every row is fully opaque until the first tap.
        alphaList = new ArrayList<>(Arrays.asList(new Boolean[this.list.size()]));
        Collections.fill(alphaList, false);
        notifyDataSetChanged();
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.state_wise_team_item, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        // Type 2 asks getUrlFromCloudinary for a PNG image URL built from the team's flag public
        // id.
        Glide.with(context).load(getUrlFromCloudinary(list.get(position).getStrTeamFlagLink(), 2)).into(holder.teamLogo);
        if (alphaList != null && alphaList.get(position)) {
            holder.root.setAlpha(0.3f);
        } else if (alphaList != null && !alphaList.get(position)) {
            holder.root.setAlpha(1);
        }
        // Reports the chosen id first, then dims the others, using the position captured when this
        // row was bound.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teamIdInterface.setTeamId(list.get(position).getStrTeamId());
                setAlphaToAllItems(position);
            }
        });
        holder.teamName.setText(list.get(position).getStrTeamName());

    }

    /**
     * Example: with three teams and a tap on index 1, alphaList becomes [true, false, true]. The
     * full refresh then rebinds rows 0 and 2 at 0.3 opacity and row 1 at full opacity.
     */
    private void setAlphaToAllItems(int pos) {
        Collections.fill(alphaList, true);
        alphaList.set(pos, false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Type 1 builds a video URL in mp4 and type 2 an image URL in png. Any other type leaves
     * format and resource type null. The URL is signed, uses the authenticated delivery type and
     * asks for quality "auto:good". Any exception while building is printed and null is returned.
     */
    public String getUrlFromCloudinary(String publicId, Integer type) {
        String media = null;
        String resourceType = null;
        if (type == 1) {
            media = "mp4";
            resourceType = "video";
        } else if (type == 2) {
            media = "png";
            resourceType = "image";
        }
        String url = null;
        try {
            url = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType).type("authenticated").format(media).generate(publicId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    class MyView extends RecyclerView.ViewHolder {
        RelativeLayout root;
        ImageView teamLogo;
        TextView teamName;

        MyView(View view) {
            super(view);
            root = view.findViewById(R.id.team_item_root);
            teamLogo = view.findViewById(R.id.team_logo);
            teamName = view.findViewById(R.id.team_name);
        }
    }
}
