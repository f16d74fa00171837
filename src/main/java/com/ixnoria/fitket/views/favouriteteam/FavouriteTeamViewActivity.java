/*
 * Shows a swipeable pager of team cards built from a list of string maps passed in the launching
 * intent, with one inflated page per team. Each page gets its own expand/collapse toggle, arrow
 * navigation and a select button. Selecting a team posts a join request that uses ids from shared
 * preferences, and on a "200" status it stores the team flags and opens a full-screen popup. That
 * popup's close button moves on to a leaderboard or a my-team screen, chosen by the stored
 * isSingleTeam flag. All pages go into the in-memory adapter list before the starting position is
 * applied, and static helpers turn a TextView into a truncated text with a clickable "See
 * More"/"See Less" label.
 */
package com.ixnoria.fitket.views.favouriteteam;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.common.CommonDialog;
import com.ixnoria.fitket.common.CommonMobileActivity;
import com.ixnoria.fitket.network.CricFitService;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.fplleaderboard.FPLLeaderBoardActivity;
import com.ixnoria.fitket.views.myTeam.MyTeamActivity;
import com.skyhope.showmoretextview.ShowMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteTeamViewActivity extends CommonMobileActivity {

    private LinearLayout team_view_linear;
    /**
     * Pager that shows the pages held by myAdapter; its class also offers setScrollDurationFactor.
     */
    private CustomViewPager viewPager;

    /**
     * One map per team, read from the "teamData" extra; page i is built from entry i, so the pager
     * index can be used to look up the matching team.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    private MyAdapter myAdapter;
    /**
     * Kept so a second showPopup call and the close button can dismiss the popup that is on
     * screen.
     */
    private PopupWindow popupWindow;
    /**
     * Page shown once every page exists; read from the "position" extra, with 0 when the extra is
     * absent.
     */
    private int teamCurrentPos = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.postponeEnterTransition(this);
        setContentView(R.layout.activity_favourite_team_view);
        team_view_linear = findViewById(R.id.team_view_linear);
        viewPager = findViewById(R.id.viewpager);

        // The adapter is attached while it is still empty; pages are added inside the loop below,
        // and the pager is notified after each one.
        myAdapter = new MyAdapter();
        viewPager.setAdapter(myAdapter);

        viewPager.setScrollDurationFactor(4); // to increase swipe time

        // Unchecked cast: the extra must be an ArrayList of HashMap<String, String>, and the loop
        // below needs it to be present.
        arrayList = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("teamData");
        teamCurrentPos = getIntent().getIntExtra("position",0);
        viewPager.animate();
        // Builds the pages in list order, so the page index always equals the list index; the
        // select handler depends on this.
        for(int i = 0;i<arrayList.size();i++){

            // Inflated without a parent because the adapter's instantiateItem attaches the page to
            // the pager later.
            LinearLayout teamResultView = (LinearLayout) getLayoutInflater().inflate(R.layout.new_add_view_fav_team_view, null);

            LinearLayout newTeamBgLinear = teamResultView.findViewById(R.id.new_team_bg_linear);
            ImageView backImg = teamResultView.findViewById(R.id.back_img);
            LinearLayout leftArrowLinear = teamResultView.findViewById(R.id.left_arrow_linear);
            ImageView teamLogoImg = teamResultView.findViewById(R.id.team_img_logo);
            LinearLayout rightArrowLinear = teamResultView.findViewById(R.id.right_arrow_linear);
            TextView teamNameTxt = teamResultView.findViewById(R.id.team_name_txt);
            TextView teamDescTxt = teamResultView.findViewById(R.id.team_desc_txt);
            ImageView sponsorLogoImg = teamResultView.findViewById(R.id.sponsor_logo_img);
            TextView totalMemberTxt = teamResultView.findViewById(R.id.total_member_txt);
            TextView totalScoreTxt = teamResultView.findViewById(R.id.total_score_txt);
            TextView karmaCoinsTxt = teamResultView.findViewById(R.id.karma_coins_txt);
            ImageView runDirectionImg = teamResultView.findViewById(R.id.run_direction_img);
            LinearLayout selectTeamLinear = teamResultView.findViewById(R.id.select_team_linear);
            ImageView teamBannerImg = teamResultView.findViewById(R.id.team_banner_img);
            ImageView leftArrowImg = teamResultView.findViewById(R.id.left_arrow_img);
            ImageView rightArrowImg = teamResultView.findViewById(R.id.right_arrow_img);
            ImageView selectTeamTickImg = teamResultView.findViewById(R.id.select_team_tick_img);
            ShowMoreTextView showMoreTxt = teamResultView.findViewById(R.id.text_view_show_more);
            CircleImageView extraTextImg = teamResultView.findViewById(R.id.extra_text);
            LinearLayout anotherSponsorLinear = teamResultView.findViewById(R.id.another_sponsor_linear);
            ImageView anotherSponsorLogoImg = teamResultView.findViewById(R.id.another_sponsor_logo_img);
            LinearLayout topSponsorLinear = teamResultView.findViewById(R.id.top_sponser_linear);
            ImageView topDownArrowImg = teamResultView.findViewById(R.id.top_down_arrow_img);
            LinearLayout teamImageLinear = teamResultView.findViewById(R.id.team_image_linear);
            LinearLayout bottomSizeLinear = teamResultView.findViewById(R.id.bottom_size_linear);
            LinearLayout buttonInvisibleLinear = teamResultView.findViewById(R.id.button_invisible_linear);
            LinearLayout hideShowLinear = teamResultView.findViewById(R.id.hide_show_linear);
            LottieAnimationView walkLottie = teamResultView.findViewById(R.id.walk_lottie);
            ImageView ngoSponsorImg = teamResultView.findViewById(R.id.ngo_sponsor_img);
            ImageView sponsoredBannerImg = teamResultView.findViewById(R.id.sponsored_banner_img);
            CardView ngoSponsorCardView = teamResultView.findViewById(R.id.ngo_sponsor_cardview);
            ImageView bottomImg = teamResultView.findViewById(R.id.bottom_img);
            ImageView topImg = teamResultView.findViewById(R.id.top_img);
            ProgressBar progress = teamResultView.findViewById(R.id.progress);
            ProgressBar progressOne = teamResultView.findViewById(R.id.progress_one);


            // With a single team both arrows are hidden, because index 0 is also the last index.
            if (i == 0) {    // for hide the left arrow at 0th pos
                leftArrowLinear.setVisibility(View.INVISIBLE);
            }

            if (i == arrayList.size() - 1) { // for hide the right arrow at last pos
                rightArrowLinear.setVisibility(View.INVISIBLE);
            }

            // A one-element array lets the anonymous listener change the flag, and each page gets
            // its own array. While true, the card shows the short form, and a click expands it.
            final boolean[] isExpanded = {true};
            extraTextImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding removes the description's line limit, reveals the second sponsor
                    // row, zooms the image in, shows the up arrow and hides both button rows.
                    // Collapsing undoes each step and sets the limit back to 3 lines.
                    if (isExpanded[0]) {
                        isExpanded[0] = false;
                        teamDescTxt.setMaxLines(Integer.MAX_VALUE);
                        anotherSponsorLinear.setVisibility(View.VISIBLE);
                        teamImageLinear.startAnimation(AnimationUtils.loadAnimation(FavouriteTeamViewActivity.this.getApplicationContext(), R.anim.zoom_in_image));
                        Glide.with(getApplicationContext()).load(R.drawable.up_arrow_img).into(topDownArrowImg);
                        buttonInvisibleLinear.setVisibility(View.GONE);
                        hideShowLinear.setVisibility(View.GONE);
                    } else {
                        isExpanded[0] = true;
                        teamDescTxt.setMaxLines(3);
                        anotherSponsorLinear.setVisibility(View.GONE);
                        teamImageLinear.startAnimation(AnimationUtils.loadAnimation(FavouriteTeamViewActivity.this.getApplicationContext(), R.anim.zoom_out_image));
                        Glide.with(getApplicationContext()).load(R.drawable.down_arrow).into(topDownArrowImg);
                        buttonInvisibleLinear.setVisibility(View.VISIBLE);
                        hideShowLinear.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The NGO card is shown only when strNgoFlagLink is non-null and non-empty; otherwise
            // it is hidden together with its spinner.
            if(arrayList.get(i).get("strNgoFlagLink") != null && !arrayList.get(i).get("strNgoFlagLink").equalsIgnoreCase("")) {
                ngoSponsorCardView.setVisibility(View.VISIBLE);
                // The spinner is hidden whether the load succeeds or fails; returning false lets
                // Glide still set the image or the error drawable.
                Glide.with(FavouriteTeamViewActivity.this.getApplicationContext()).load(getUrlFromCloudinary(arrayList.get(i).get("strNgoFlagLink"),2)).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressOne.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressOne.setVisibility(View.GONE);
                        return false;
                    }
                }).error(R.drawable.default_img).into(ngoSponsorImg);
            }else{
                ngoSponsorCardView.setVisibility(View.GONE);
            }

            // The sponsor banner is loaded for every team, and its own spinner is hidden in the
            // same way.
            Glide.with(FavouriteTeamViewActivity.this.getApplicationContext()).load(getUrlFromCloudinary(arrayList.get(i).get("strSponsorBannerUrl"),2)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progress.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progress.setVisibility(View.GONE);
                    return false;
                }
            }).error(R.drawable.default_img).into(sponsoredBannerImg);
            Glide.with(getApplicationContext()).load(getUrlFromCloudinary(arrayList.get(i).get("strProfilePicLink"),2)).error(R.drawable.default_img).into(teamLogoImg);
            teamNameTxt.setText(arrayList.get(i).get("strDisplayName"));
            // The show-more view gets the same description, with the full text length as its
            // character count, 3 as its line count and red toggle labels.
            showMoreTxt.setText(arrayList.get(i).get("strDescription"));
            showMoreTxt.setShowingChar(showMoreTxt.length());
            showMoreTxt.setShowingLine(3);
            showMoreTxt.addShowMoreText("Show more");
            showMoreTxt.addShowLessText("Show less");
            showMoreTxt.setShowMoreColor(Color.RED);
            showMoreTxt.setShowLessTextColor(Color.RED);
            // The plain description view is separate; its line limit is the one switched by the
            // extra image's click handler.
            teamDescTxt.setText(arrayList.get(i).get("strDescription"));
            // The same sponsor flag is loaded into two images; the second sits inside
            // anotherSponsorLinear, which is visible only while the card is expanded.
            Glide.with(getApplicationContext()).load(getUrlFromCloudinary(arrayList.get(i).get("strSponsorFlagLink"),2)).placeholder(R.drawable.default_img).into(sponsorLogoImg);
            Glide.with(getApplicationContext()).load(getUrlFromCloudinary(arrayList.get(i).get("strSponsorFlagLink"),2)).placeholder(R.drawable.default_img).into(anotherSponsorLogoImg);
            totalMemberTxt.setText(arrayList.get(i).get("intTotalUsers"));

            // A missing run total or karma total is shown as "0" instead of empty text.
            if (arrayList.get(i).get("intTotalRun") != null) {
                totalScoreTxt.setText(arrayList.get(i).get("intTotalRun"));
            } else {
                totalScoreTxt.setText("0");
            }

            if (arrayList.get(i).get("intTotalkarmaPoints") != null) {
                karmaCoinsTxt.setText(arrayList.get(i).get("intTotalkarmaPoints"));
            } else {
                karmaCoinsTxt.setText("0");
            }
            // The run image alternates by index: page 0 faces right, page 1 faces left, page 2
            // faces right, and so on.
            if (i % 2 == 0) {
                Glide.with(getApplicationContext()).load(R.drawable.fav_team_run_img_right).into(runDirectionImg);
            } else {
                Glide.with(getApplicationContext()).load(R.drawable.fav_team_run_img_left).into(runDirectionImg);
            }
            Glide.with(getApplicationContext()).load(getUrlFromCloudinary(arrayList.get(i).get("strNgoFlagLink"),2)).placeholder(R.drawable.default_img).into(teamBannerImg);

            // Every branch loads the same two arrow drawables, so only the first and last pages
            // get them from here; middle pages keep whatever the layout sets.
            if (i == 0) {
                if (arrayList.size() == 1) {
                    Glide.with(getApplicationContext()).load(R.drawable.right_arrow_fav_team).into(rightArrowImg);
                    Glide.with(getApplicationContext()).load(R.drawable.left_arrow_fav_team).into(leftArrowImg);

                } else {
                    Glide.with(getApplicationContext()).load(R.drawable.right_arrow_fav_team).into(rightArrowImg);
                    Glide.with(getApplicationContext()).load(R.drawable.left_arrow_fav_team).into(leftArrowImg);
                }
            } else {
                if (arrayList.size() - 1 == i) {   // this is used to display the left and right if the position at last
                    Glide.with(getApplicationContext()).load(R.drawable.right_arrow_fav_team).into(rightArrowImg);
                    Glide.with(getApplicationContext()).load(R.drawable.left_arrow_fav_team).into(leftArrowImg);
                }
            }

            // The back image closes the screen through the onBackPressed override below.
            backImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Moves one page back; on page 0 it re-selects page 0, so nothing moves.
            leftArrowLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewPager.getCurrentItem();
                    if (pos > 0) {
                        int p = pos - 1;
                        viewPager.setCurrentItem(p);
                    } else if (pos == 0) {
                        viewPager.setCurrentItem(pos);
                    }
                }
            });

            // Moves one page forward; this arrow's container is hidden on the last page.
            rightArrowLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = viewPager.getCurrentItem() + 1;
                    viewPager.setCurrentItem(pos);
                }
            });

            // Reads the team from the pager's current item, which is this page while it is being
            // tapped. The tick image changes before the request returns, and showLoading depends
            // on callApiTeamSelect to hide the dialog on every path.
            selectTeamLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(getApplicationContext()).load(R.drawable.fav_team_selected_tick_img).into(selectTeamTickImg);
                    showLoading();
                    callApiTeamSelect(arrayList.get(viewPager.getCurrentItem()).get("strProfilePicLink"), arrayList.get(viewPager.getCurrentItem()).get("strDisplayName"), arrayList.get(viewPager.getCurrentItem()).get("strTeamId"));
                }
            });

            // The list size equals i at this point, so inserting at i appends; the notify call
            // updates the pager's page count after each page.
            myAdapter.addView(teamResultView, i);
            myAdapter.notifyDataSetChanged();
        }
        // Applied after the loop so that any position within the list already has a page.
        viewPager.setCurrentItem(teamCurrentPos);
    }

    /**
     * Every exit path calls hideLoading: no connection, a "200" status, any other status, an empty
     * body and a network failure. The request body carries the league id and guid from
     * CRICFIT_PREFERENCES plus the chosen team id.
     */
    private void callApiTeamSelect(String strProfile, String teamName, String strTeamId) {
        if (!internetCheck()) {
            hideLoading();
            return;
        }
        SharedPreferences sharedPref = getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
        String guid = sharedPref.getString("ChoresGuid", "");
        String leaguieId = sharedPref.getString("fplLegueId", "");
        String strTeamIdNew = sharedPref.getString("fplTeamId", "");
        JsonObject data = new JsonObject();
        data.addProperty("leagueId", leaguieId);
        data.addProperty("teamId", strTeamId);
        data.addProperty("guid", guid);
        // enqueue runs the request asynchronously, and Retrofit delivers the callbacks on the
        // Android main thread, so the views and toasts below can be touched directly.
        Call call = CricFitService.getInstance().teamJoinNow(data);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response != null && response.body() != null) {
                    // The body is cast to a JsonObject, and the status is compared as the string
                    // "200".
                    JsonObject responseObj = (JsonObject) response.body();
                    Log.d("resultFav", "" + responseObj);
                    if (responseObj.get("status").getAsString().equals("200")) {
                        // On success it records isSingleTeam, teamId, teamJoin and the static
                        // Config.teamId, and commits fplTeamId synchronously before the popup is
                        // shown.
                        SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                        boolean isSingleTeam = responseObj.get("isSingleTeam").getAsBoolean();
                        storeBooleanToSharedPref("isSingleTeam", isSingleTeam);
                        storeStringToSharedPref("teamId", strTeamId);
                        storeBooleanToSharedPref("teamJoin", true);
                        Config.teamId = strTeamId;
                        sharedPref.edit().putString("fplTeamId", strTeamId).commit();
                        // The popup is shown before the loading dialog is dismissed.
                        showPopup(strProfile, teamName);
                        hideLoading();
                    } else {
                        hideLoading();
                        Toast.makeText(getApplicationContext(), "" + responseObj.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hideLoading();
                    Toast.makeText(getApplicationContext(), "Server couldn't response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure, the dialog is hidden and the throwable's text is shown and
                // logged.
                hideLoading();
                Toast.makeText(getApplicationContext(), "" + t.toString(), Toast.LENGTH_SHORT).show();
                Log.e("result", "" + t.toString());
            }
        });
    }

    /**
     * A popup left over from an earlier call is dismissed before a new one is built.
     */
    private void showPopup(String strProfile, String teamName) {
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.fav_team_select_popup, null);
        ImageView img_profilePop = customView.findViewById(R.id.team_img);
        TextView teamnameTxt = customView.findViewById(R.id.team_name);
        Button btn_close = customView.findViewById(R.id.btn_close);
        ImageView userImg = customView.findViewById(R.id.user_img);
        LottieAnimationView lottieView = customView.findViewById(R.id.lottie_view);
        // This image uses bannerImgUrl from the first list entry, not from the selected team.
        Glide.with(getApplicationContext()).load(getUrlFromCloudinary(arrayList.get(0).get("bannerImgUrl"),2)).placeholder(R.drawable.default_img).into(userImg);

        Glide.with(this).load(getUrlFromCloudinary(strProfile,2)).placeholder(R.drawable.default_img).into(img_profilePop);
        teamnameTxt.setText(teamName);
        // Routing reads isSingleTeam from CRICFIT_PREFERENCES: when true it opens the leaderboard
        // with selectTeam "1" and an empty league link, otherwise it opens the my-team screen.
        // This activity is finished in both cases.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getApplicationContext().getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isSingleTeam", false)) {
                    Intent fplLeaderBoard = new Intent(getApplicationContext(), FPLLeaderBoardActivity.class);
                    fplLeaderBoard.putExtra("selectTeam", "1");
                    fplLeaderBoard.putExtra("strLeagueLink", "");
                    finish();
                    startActivity(fplLeaderBoard);
                } else {
                    Intent fplLeaderBoard = new Intent(getApplicationContext(), MyTeamActivity.class);
                    finish();
                    startActivity(fplLeaderBoard);
                }
                // The popup is attached to this activity's window, so it is dismissed explicitly
                // when the activity closes.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // Fills the screen; it is shown only while the activity is not finishing, because showing
        // a window for a finishing activity can fail.
        popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);
        if (!isFinishing()) {
            popupWindow.showAtLocation(viewPager, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Appends a page to the end of the adapter list and smooth-scrolls to it.
     */
    public void addView(View newPage) {
        int pageIndex = myAdapter.addView(newPage);
        // Make the new page the currently displayed one
        viewPager.setCurrentItem(pageIndex, true);
    }

    /**
     * Returns the page view at the pager's current index.
     */
    public View getCurrentPage() {
        return myAdapter.getView(viewPager.getCurrentItem());
    }

    /**
     * If the view is not in the adapter list, the position passed on is POSITION_NONE instead of
     * an index.
     */
    public void setCurrentPage(View pageToShow) {
        viewPager.setCurrentItem(myAdapter.getItemPosition(pageToShow), true);
    }

    /**
     * The adapter stores page views in a list and hands the view itself to the pager as the item
     * object, so isViewFromObject compares identity. destroyItem only detaches a page, so it stays
     * in the list and is re-added later.
     */
    private class MyAdapter extends PagerAdapter {

        private final List<View> views = new ArrayList<View>();

        @Override
        public int getItemPosition(Object object) {
            int index = views.indexOf(object);
            if (index == -1)
                return POSITION_NONE;
            else
                return index;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Appends at the end and returns the new index; for example, with 3 pages it returns 3.
         */
        public int addView(View v) {
            return addView(v, views.size());
        }

        /**
         * Inserts at the position and shifts later pages up by one; the position must lie between
         * 0 and the current size.
         */
        public int addView(View v, int position) {
            views.add(position, v);
            return position;
        }

        public View getView(int position) {
            return views.get(position);
        }

    }

    @Override
    public String getUrlFromCloudinary(String link, Integer type) {
        String resourceType = null;
        String format = null;
        if (type == 1) {
            resourceType = "video";
            format = "mp4";
        } else if (type == 2) {
            resourceType = "image";
            format = "png";
        }
        String urlFromCloudinary = null;
        try {
            urlFromCloudinary = MediaManager.get().url().transformation(new Transformation().quality("auto:good")).signed(true).resourceType(resourceType).type("authenticated").format(format).generate(link);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlFromCloudinary;
    }

    /**
     * The first call saves the full text in the view's tag so that later toggles can restore it.
     * The listener waits for layout so that getLayout is available, and removes itself so it runs
     * only once. maxLine 0 cuts after the first line. A positive maxLine cuts after that line when
     * the text reaches it. Otherwise, for example -1, the full text is kept and the label is
     * appended.
     */
    public static void makeTextViewResizable(final TextView tv, final int maxLine, final String expandText, final boolean viewMore) {

        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                ViewTreeObserver obs = tv.getViewTreeObserver();
                obs.removeGlobalOnLayoutListener(this);
                if (maxLine == 0) {
                    int lineEndIndex = tv.getLayout().getLineEnd(0);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {
                    int lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, maxLine, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                } else {
                    // Used when the text has fewer lines than maxLine or maxLine is negative, so
                    // nothing is cut and the label follows the last character.
                    int lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
                    String text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
                    tv.setText(text);
                    tv.setMovementMethod(LinkMovementMethod.getInstance());
                    tv.setText(
                            addClickablePartTextViewResizable(Html.fromHtml(tv.getText().toString()), tv, lineEndIndex, expandText,
                                    viewMore), TextView.BufferType.SPANNABLE);
                }
            }
        });

    }

    /**
     * Puts a clickable, non-underlined span on the first occurrence of the label, so the span
     * lands on earlier text if the description already contains the label. A click restores the
     * tagged full text and runs makeTextViewResizable again: from "See More" it switches to the
     * full text with "See Less", and from "See Less" back to 3 lines. When the label is absent, no
     * span is added.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Spanned strSpanned, final TextView tv,
                                                                            final int maxLine, final String spanableText, final boolean viewMore) {
        String str = strSpanned.toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);

        if (str.contains(spanableText)) {

            ssb.setSpan(new MySpannable(false) {
                @Override
                public void onClick(View widget) {
                    if (viewMore) {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, -1, "See Less", false);
                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(tv, 3, ".. See More", true);
                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), 0);

        }
        return ssb;
    }

    /**
     * Span whose underline is set by the constructor and whose colour is parsed from a fixed hex
     * string; its onClick does nothing, so subclasses supply the action.
     */
    public static class MySpannable extends ClickableSpan {

        private boolean isUnderline = true;

        public MySpannable(boolean isUnderline) {
            this.isUnderline = isUnderline;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(isUnderline);
            ds.setColor(Color.parseColor("#1b76d3"));
        }

        @Override
        public void onClick(View widget) {

        }
    }

    /**
     * Dismisses the shared progress dialog opened by showLoading.
     */
    private void hideLoading() {
        CommonDialog.dismiss();
    }

    private void showLoading() {
        CommonDialog.getProgressDialog(this, "", false);
    }

    /**
     * Only finishes the activity without calling super, and the back image uses the same path.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
