/*
 * Shows a paged feed of video and image posts in a RecyclerView, fetching ten items per request
 * from the feed service with the stored session token. Pages are requested by the NoPaginate
 * load-more callback as the user scrolls, by pull-to-refresh and by retryRequest. A successful,
 * non-empty page is appended to the inner FeedAdapter and advances the shared static page counter.
 * The isFeedRequestSent flag stops the paginator from starting a second load while one is pending,
 * and each outcome of sendFeedRequest clears it and stops the refresh spinner. Tapping a video
 * item opens the YouTube player with that item's content.
 */
package com.ixnoria.fitket.views.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.databinding.ActivityFeedBinding;
import com.ixnoria.fitket.models.request.FeedRequest;
import com.ixnoria.fitket.models.response.FeedListItem;
import com.ixnoria.fitket.models.response.FeedResponse;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.rewards.RewardActivity;
import com.ixnoria.fitket.views.rewardsLink.RewardsActivity;
import com.ixnoria.fitket.views.youtubePlayer.PlayYoutubeActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alexbykov.nopaginate.callback.OnLoadMoreListener;
import ru.alexbykov.nopaginate.paginate.NoPaginate;

public class FeedActivity extends CommonMobileActivity {
    private ActivityFeedBinding binding;
    ImageView rewards;
    RecyclerView.LayoutManager RecyclerViewLayoutManager;
    FeedAdapter adapter;
    NoPaginate noPaginate;
    /**
     * Static, so the next page number is shared by every FeedActivity instance. onDestroy resets
     * it to 1, so a recreated screen starts again with its new, empty list.
     */
    static int  page=1;
    /**
     * Set by the load-more callback just before it calls sendFeedRequest, and cleared on every
     * outcome of that request, so scrolling cannot start overlapping page loads. Refresh and retry
     * call sendFeedRequest without setting it.
     */
    boolean isFeedRequestSent=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityFeedBinding) DataBindingUtil.setContentView(this, R.layout.activity_feed);
        checkChores();
        binding.chores.setImageDrawable(getResources().getDrawable(R.drawable.feed_cor_img_selected));
        rewards = findViewById(R.id.rewards);
        RecyclerViewLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.list.setLayoutManager(RecyclerViewLayoutManager);
        adapter = new FeedAdapter(this);
        binding.list.setAdapter(adapter);
        // onCreate itself sends no feed request; pages arrive only through the paginator's
        // onLoadMore, pull-to-refresh or retryRequest.
        setuppagination();
        // With chores integration on, the back arrow is hidden; it is shown both when the
        // integration is off and when no config has been loaded.
        if(Config.configResponse!=null&&Config.configResponse.isChoresIntegration())
            binding.imageback.setVisibility(View.GONE);
        else
            binding.imageback.setVisibility(View.VISIBLE);

        binding.imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rewards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so a change to it takes effect on the next tap
                // without recreating this screen.
                if (HomeActivity.isRewardsActive) {
                    Intent intent = new Intent(FeedActivity.this, RewardsActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(FeedActivity.this, RewardActivity.class);
                    startActivity(intent);
                }
            }
        });

        binding.feedsRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Replacing the adapter, rather than clearing it, drops the old items so page 1
                // lands in an empty list. The counter is reset before the request, so a successful
                // page 1 leaves page at 2.
                adapter = new FeedAdapter(FeedActivity.this);
                resetPageCount();
                binding.list.setAdapter(adapter);
                sendFeedRequest(1);
            }
        });
    }

    private void checkChores()
    {
        checkChoresActivation(binding.chores);
        // The button row is hidden under chores integration and shown when the integration is off;
        // with no config loaded, its visibility is left as the layout sets it.
        if(Config.configResponse!=null&&Config.configResponse.isChoresIntegration())
            binding.buttonLayout.setVisibility(View.GONE);
        else if(Config.configResponse!=null&&!Config.configResponse.isChoresIntegration())
            binding.buttonLayout.setVisibility(View.VISIBLE);
    }


    /**
     * The argument is the page actually sent; the static counter is advanced only after a
     * non-empty reply with code 200, so an empty page leaves it unchanged and the next load asks
     * for the same page again. Items are appended to whichever adapter is current when the reply
     * arrives.
     */
    public void sendFeedRequest(int page) {
     // Without a connection nothing is sent, but the flag and the spinner are still reset so a
     // later scroll or pull can try again.
     if(!internetCheck()) {
         isFeedRequestSent = false;
         binding.feedsRefresh.setRefreshing(false);
         return;
     }
        try {
            FeedRequest feedRequest = new FeedRequest();
            feedRequest.setIntpage(page);
            feedRequest.setIntproductContentSize(10);
            CricFitService.getInstance().getFeed(getStringFromSharedPref("SESSION_TOKEN"), feedRequest).enqueue(new Callback<FeedResponse>() {
                @Override
                public void onResponse(Call<FeedResponse> call, Response<FeedResponse> response) {
                    isFeedRequestSent = false;
                    FeedActivity.this.binding.feedsRefresh.setRefreshing(false);
                    // Code 200 with items appends them and advances the page, while 200 with an
                    // empty list changes nothing. Codes 2000 and 2001 sign the user out, any other
                    // code shows the server's message, and a missing body shows a generic message.
                    if (response.body() != null && response.body().getIntCode() == 200) {
                        if (response.body().getResponse().getList().size() > 0) {
                            Log.e("Feed list size", String.valueOf(response.body().getResponse().getList().size()) + " k value " + page);
                            adapter.addFeeds(response.body().getResponse().getList());
                            incrementPageValue();
                        }
                    } else if (response.body() != null && (response.body().getIntCode().intValue() == 2000 || response.body().getIntCode().intValue() == 2001)) {
                        CommonDialog.dismiss();
                        signOut();
                    } else if (response.body() != null && response.body().getIntCode()!=200) {
                        CommonDialog.dismiss();
                        // The alert is skipped once the activity is finishing, since the reply can
                        // arrive after the screen has started closing.
                        if (!isFinishing())
                            showMessageAlert(response.body().getStrMessage());
                    } else {
                        CommonDialog.dismiss();
                        if (!isFinishing())
                            showMessageAlert("Please try again later");
                    }
                    // Every completed response stops the loading indicator and leaves the paginator
                    // able to load more items.
                    hidePaginationLoading();
                }

                @Override
                public void onFailure(Call<FeedResponse> call, Throwable t) {
                    CommonDialog.dismiss();
                    isFeedRequestSent = false;
                    FeedActivity.this.binding.feedsRefresh.setRefreshing(false);
                    hidePaginationLoading();
                    if (!isFinishing())
                        showMessageAlert("Please try again later");
                }
            });
        } catch (Exception ex) {
            // An exception while building or enqueuing the call undoes the same loading state as a
            // failed response, and it is reported to Crashlytics instead of being shown as an
            // alert.
            CommonDialog.dismiss();
            isFeedRequestSent = false;
            binding.feedsRefresh.setRefreshing(false);
            hidePaginationLoading();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * noPaginate is null until setuppagination has run, hence the check.
     */
    private void hidePaginationLoading() {
        if (noPaginate != null) {
            noPaginate.showLoading(false);
            noPaginate.setNoMoreItems(false);
        }
    }

    /**
     * Changes the static counter shared by all instances, not the page argument that
     * sendFeedRequest is currently using.
     */
    private void incrementPageValue() {
        page = page + 1;
    }

    /**
     * Holds the feed items in the order they were loaded. Items are only appended here; a reload
     * works by swapping in a new adapter.
     */
    public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.MyView> {
        List<FeedListItem> feeditem_list = new ArrayList<>();
        Context context;

        public FeedAdapter(Context context) {
            this.context = context;
        }

        /**
         * notifyDataSetChanged rebinds every visible row, which moves the bottom spacer from the
         * old last row to the new one.
         */
        public void addFeeds(List<FeedListItem> list) {
            this.feeditem_list.addAll(list);
            Log.e("Adapter feed list size", String.valueOf(this.feeditem_list.size()));
            notifyDataSetChanged();
        }

        public class MyView extends RecyclerView.ViewHolder {
            LinearLayout feedadapterlayout;
            TextView feedtag, feedtitle, feeddescription, feedmin;
            ImageView feedVideoPlay_Button;
            ImageView feedPreviewImage;
            View marginView;

            public MyView(View view) {
                super(view);
                feedadapterlayout = view.findViewById(R.id.feedadapterlayout);
                feedtag = view.findViewById(R.id.feedtag);
                feedtitle = view.findViewById(R.id.feedtitle);
                feeddescription = view.findViewById(R.id.feeddescription);
                feedmin = view.findViewById(R.id.feedmin);
                feedVideoPlay_Button = view.findViewById(R.id.feedVideoPlay_Button);
                feedPreviewImage = view.findViewById(R.id.feedPreviewImage);
                marginView = view.findViewById(R.id.margin_view);
            }
        }


        @Override
        public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedadapter, parent, false);
            return new MyView(itemView);
        }

        @Override
        public void onBindViewHolder(final MyView holder, final int position) {

            // Only the last item shows the spacer: with 20 items, position 19 shows it and
            // positions 0 to 18 hide it. Because holders are recycled, the GONE branch clears a
            // spacer left over from an earlier bind.
            if (feeditem_list != null && feeditem_list.size() > 0 && position == feeditem_list.size() - 1)
                holder.marginView.setVisibility(View.VISIBLE);
            else
                holder.marginView.setVisibility(View.GONE);

            holder.feedtag.setText(feeditem_list.get(position).getTag());
            holder.feedtitle.setText(feeditem_list.get(position).getStrFeedCaption());
            holder.feeddescription.setText(feeditem_list.get(position).getStrFeedDesc());
            // Type 1 is a video: its duration is parsed as an integer and formatted by
            // secondsToString, its preview image is loaded and the play icon is shown. Type 2 is
            // an image: the content field itself is the picture, and the duration text is blanked.
            if (feeditem_list.get(position).getIntFeedContentType() == 1) {
                holder.feedmin.setText(secondsToString(Integer.parseInt(feeditem_list.get(position).getIntContentDuration())));
                if (!isFinishing())
                Glide.with(context).load(getUrlFromCloudinary(feeditem_list.get(position).getStrContentPreviewImage(), 2)).into(holder.feedPreviewImage);
                holder.feedVideoPlay_Button.setVisibility(View.VISIBLE);
            } else if (feeditem_list.get(position).getIntFeedContentType() == 2) {
                holder.feedmin.setText("");
                if (!isFinishing()) {
                    Glide.with(context).load(getUrlFromCloudinary(feeditem_list.get(position).getStrContent(), 2)).into(holder.feedPreviewImage);
                    holder.feedVideoPlay_Button.setVisibility(View.GONE);
                }
            }

            holder.feedadapterlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only video items respond to taps; the item's content value is passed to the
                    // player as the feedVideo extra.
                    if (feeditem_list.get(position).getIntFeedContentType() == 1) {
                        Intent intent = new Intent(FeedActivity.this, PlayYoutubeActivity.class);
                        intent.putExtra("feedVideo", feeditem_list.get(position).getStrContent());
                        startActivityForResult(intent,1332);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return feeditem_list.size();
        }
    }

    /**
     * Builds the paginator on the feed list with a trigger threshold of 10. Each load-more
     * callback requests the current static page, unless a request started by an earlier callback
     * is still pending.
     */
    public void setuppagination()
    {
        noPaginate = NoPaginate.with(binding.list)
                .setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (!isFeedRequestSent) {
                            isFeedRequestSent = true;
                            sendFeedRequest(page);
                        }
                    }
                })
                .setLoadingTriggerThreshold(10)
                .build();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the screen restarts paging at 1 on the next visit; a stopped screen keeps its
        // list, so it keeps its page too.
        resetPageCount();
    }

    private void resetPageCount() {
        page = 1;
    }

    /**
     * Repeats the pull-to-refresh reload: a fresh, empty adapter, the page counter set back to 1,
     * then a request for page 1.
     */
    @Override
    public void retryRequest() {
        adapter = new FeedAdapter(this);
        binding.list.setAdapter(adapter);
        resetPageCount();
        sendFeedRequest(1);
    }
}
