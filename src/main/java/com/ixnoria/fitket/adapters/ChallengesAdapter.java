/*
 * Shows challenges in a RecyclerView, giving the last item its own end layout. Each card is marked
 * as locked, completed or shared. onBindViewHolder reads the lock flag, completion status, share
 * count and thumbnail from the Challenge at the bound position. The thumbnail URL is built by
 * getUrlFromCloudinary through MediaManager. Tapping an unlocked card opens ChallengeActivity with
 * that Challenge as a Serializable extra under "CHALLENGE_DATA"; locked cards ignore taps.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.ixnoria.fitket.models.response.Challenge;
import com.ixnoria.fitket.views.challenges.ChallengeActivity;

import java.io.Serializable;
import java.util.List;

public class ChallengesAdapter extends RecyclerView.Adapter<ChallengesAdapter.MyView> {

    /**
     * These view types decide which layout a card is inflated with, and only the final index gets
     * IS_LAST.
     */
    private static final int NOT_LAST = 0;
    private static final int IS_LAST = 1;

    private Context context;
    private List<Challenge> list;

    public ChallengesAdapter(List<Challenge> list, Context context) {
        this.list = list;
        this.context = context;
        notifyDataSetChanged();
    }

    public void setItems(List<Challenge> list){
        // Replaces the backing list without notifying the RecyclerView. The new items appear only
        // after a notify call is made elsewhere.
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 items, position 3 returns IS_LAST and positions 0 to 2 return NOT_LAST. An empty
        // list has no positions, so this is never asked.
        if (position == list.size() - 1) {
            return IS_LAST;
        } else {
            return NOT_LAST;
        }
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // getItemViewType returns only these two values. The last card therefore inflates item_end
        // and every other card inflates item.
        if (viewType == IS_LAST) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_end, parent, false);
        } else if (viewType == NOT_LAST) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        }
        return new MyView(v);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        // Visibility is set on both branches because holders are recycled. Without that, a card
        // could keep the previous item's lock overlay.
        if(isChallengeLocked(list.get(position))) {
            holder.lockView.setVisibility(View.VISIBLE);
        }
        else {
            holder.lockView.setVisibility(View.GONE);
        }

        holder.tagTitle.setText(list.get(position).getStrChallengeTitle());
        holder.tagDesc.setText(list.get(position).getStrChallengeSubTitle());
        // A completed card shows the badge and hides the share count, while status 0 hides the
        // badge. Either way, the share-count check below runs afterwards and sets that label's
        // visibility again.
        if (isChallengeCompleted(list.get(position))) {
            holder.completed.setVisibility(View.VISIBLE);
            holder.challengeShareCount.setVisibility(View.GONE);
        } else {
            if (list.get(position).getIntChallengeTaskCompletedStatus() == 0) {
                holder.completed.setVisibility(View.GONE);
                holder.challengeShareCount.setVisibility(View.VISIBLE);
            }
        }

        Glide.with(context).load(getUrlFromCloudinary(list.get(position).getStrThumbImage(), 2)).into(holder.banner);
        // One share gives "1 Share" and three give "3 Shares". Zero or fewer hides the label.
        if (list.get(position).getIntChallengeShareCount() > 0) {
            holder.challengeShareCount.setVisibility(View.VISIBLE);
            if (list.get(position).getIntChallengeShareCount() == 1)
                holder.challengeShareCount.setText(list.get(position).getIntChallengeShareCount() + " Share");
            else
                holder.challengeShareCount.setText(list.get(position).getIntChallengeShareCount() + " Shares");
        } else {
            holder.challengeShareCount.setVisibility(View.GONE);
        }

        // The listener captures the position from this bind. The lock is checked again at tap time
        // against whatever entry the list holds at that position.
        holder.item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isChallengeLocked(list.get(position))) {
                    Intent activity = new Intent(context, ChallengeActivity.class);
                    activity.putExtra("CHALLENGE_DATA", (Serializable) list.get(position));
                    context.startActivity(activity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views looked up once per inflated card. Both item and item_end need every id used
     * here, or the binding calls would hit null views.
     */
    class MyView extends RecyclerView.ViewHolder {
        TextView tagTitle;
        TextView tagDesc;
        ImageView banner;
        ImageView completed;
        TextView challengeShareCount;
        RelativeLayout lockView;
        RelativeLayout item_click;
        MyView(View itemView) {
            super(itemView);
            tagTitle = itemView.findViewById(R.id.tagTitle);
            tagDesc = itemView.findViewById(R.id.tagDesc);
            challengeShareCount = itemView.findViewById(R.id.challengeShareCount);
            item_click = itemView.findViewById(R.id.adapter_click);
            banner = itemView.findViewById(R.id.iv_banner);
            completed = itemView.findViewById(R.id.img_completed);
            lockView = itemView.findViewById(R.id.rl_lock_view);
        }
    }

    // selected_type: 1 = video (mp4), 2 = image (png)
    public String getUrlFromCloudinary(String imageUrl, Integer selected_type) {
        String url = null;
        String fileType = null;
        String media_type = null;
        // Any other selected_type leaves media_type and fileType null, and a null selected_type
        // fails when it is unboxed.
        if (selected_type == 1) {
            fileType = "mp4";
            media_type = "video";
        } else if (selected_type == 2) {
            fileType = "png";
            media_type = "image";
        }
        try {
            // The URL is a signed "authenticated" delivery URL with quality "auto:good". On any
            // exception the stack trace is printed and null is returned.
            url = MediaManager.get().url()
                    .transformation(new Transformation()
                            .quality("auto:good"))
                    .signed(true)
                    .resourceType(media_type)
                    .type("authenticated")
                    .format(fileType)
                    .generate(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * Returns true only when getIntChallengeTaskCompletedStatus() is 1.
     */
    private boolean isChallengeCompleted(Challenge challenge) {
        boolean mIsChallengeCompleted = false;
        if (challenge.getIntChallengeTaskCompletedStatus() == 1 || challenge.getIntChallengeTaskCompletedStatus() == 1)
            mIsChallengeCompleted = true;

        return mIsChallengeCompleted;
    }

    /**
     * Returns true only when getIsLocked() is 1; any other value counts as unlocked.
     */
    private boolean isChallengeLocked(Challenge challenge) {
        boolean mIsChallengeCompleted = false;
        if (challenge.getIsLocked() == 1 || challenge.getIsLocked() == 1)
            mIsChallengeCompleted = true;

        return mIsChallengeCompleted;
    }
}
