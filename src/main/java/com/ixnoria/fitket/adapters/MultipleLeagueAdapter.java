/*
 * A RecyclerView adapter that turns a list of string maps into home-screen cards, each either a
 * fantasy-league card or a marathon event card. onBindViewHolder picks the branch for a card from
 * its map's "league" value. Marathon cards that are already joined also depend on shared
 * preferences such as "eventCurrentStatus", "raceType" and "runningKM". Those values are read from
 * one preferences file, not from the row, so every joined marathon card reflects the same stored
 * state. Click handlers write ids into those preferences and into Config.leagueId, then start
 * other activities or call HomeActivity methods. getUrlFromCloudinary builds the signed image URLs
 * that Glide loads into the cards.
 */
package com.ixnoria.fitket.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.utils.Config;
import com.ixnoria.fitket.views.corporatelogin.CorporateLoginActivity;
import com.ixnoria.fitket.views.favouriteteam.FavouriteTeamActivity;
import com.ixnoria.fitket.views.fplleaderboard.FPLLeaderBoardActivity;
import com.ixnoria.fitket.views.home.HomeActivity;
import com.ixnoria.fitket.views.marathonleaderboard.MarathonLeaderBoard;
import com.ixnoria.fitket.views.myTeam.MyTeamActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds the caller's list of row maps and serves both card layouts through one view holder class,
 * so the same view lookups and binding code apply whichever layout getItemViewType chose.
 */
public class MultipleLeagueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * Used for Glide loads, preference access, starting activities and the casts to HomeActivity
     * in click handlers. Marathon join and start clicks therefore only work when this context is a
     * HomeActivity; any other context makes those casts throw.
     */
    private Context context;
    /**
     * Each map is one card, keyed by strings such as "league", "leagueId", "eventId" and the event
     * date and time fields. The reference is stored as passed, so later changes the caller makes
     * to the list are what getItemCount and the click handlers read.
     */
    private ArrayList<HashMap<String, String>> arrayList;

    public MultipleLeagueAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        this.mLayoutInflater = LayoutInflater.from(this.context);
    }

    /**
     * Inflates the single-card layout for view type 0 and the list-card layout for type 1,
     * attaching neither to the parent because RecyclerView adds the view itself. getItemViewType
     * only returns 0 or 1, so the null return after the switch is not reached for types this
     * adapter produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_league_single_list_item, parent, false);
                return new LandingMenuViewHolder(v);
            case 1:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.multiple_league_list_item, parent, false);
                return new LandingMenuViewHolder(v2);
        }
        return null;
    }


    /**
     * Fills one card and wires its clicks in a single pass. The row's "league" value chooses a
     * league card or a marathon card, and further flags choose a sub-state within each. Holders
     * are recycled between rows, so each branch sets the visibility of the containers it shows.
     * Every click listener captures the bind-time position and looks the map up again when
     * clicked, so it reads whatever map sits at that index at click time.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates LandingMenuViewHolder instances.
        LandingMenuViewHolder viewHolder = (LandingMenuViewHolder) holder;

        // Only the text "yes", ignoring case, makes this a league card; any other value falls
        // through to the marathon branch.
        if (arrayList.get(position).get("league").equalsIgnoreCase("yes")) {
            String str = arrayList.get(position).get("leagueStateDate");
            // The stored start date has a "T" separating the date from the time. Only the text
            // before the first "T" is shown; a value with no "T" splits into one piece and is
            // shown whole.
            String[] splitedStr = str.split("T");
            viewHolder.txtStartDate.setText("" + splitedStr[0]);

            viewHolder.txtOrganised.setText(arrayList.get(position).get("organizedText"));
            // FPL league
            if (arrayList.get(position).get("checkVal").equalsIgnoreCase("beforejoinleague")) {
                // A league the user has not joined yet: the join area and the league info are
                // shown, and the statistics block and marathon container are hidden.
                viewHolder.myStatisticsLinear.setVisibility(View.GONE);
                viewHolder.joinNowLinear.setVisibility(View.VISIBLE);
                viewHolder.noMarathonLinear.setVisibility(View.VISIBLE);
                viewHolder.marathonLinear.setVisibility(View.GONE);
                viewHolder.txtFplStartInfo.setText("" + arrayList.get(position).get("leagueStartInfo"));
                // Only an "isJoinNow" of "true" shows the join strip and makes the whole card
                // clickable. Disabling the container when the flag is false also stops the
                // listener set below from firing.
                if (arrayList.get(position).get("isJoinNow").toLowerCase().equalsIgnoreCase("true")) {
                    viewHolder.llJoinNow.setVisibility(View.VISIBLE);
                    viewHolder.overallLinear.setClickable(true);
                    viewHolder.overallLinear.setEnabled(true);
                } else {
                    viewHolder.llJoinNow.setVisibility(View.GONE);
                    viewHolder.overallLinear.setClickable(false);
                    viewHolder.overallLinear.setEnabled(false);
                }

                // All three images go through getUrlFromCloudinary with flag 2, so each map value
                // is treated as an image name and turned into a signed PNG URL. The placeholder is
                // shown until Glide finishes loading.
                Glide.with(context)
                        .load(getUrlFromCloudinary(arrayList.get(position).get("leagueRunningImageUrl"), 2))
                        .placeholder(R.drawable.home_fpl_running_img)
                        .into(viewHolder.imgFplBanner);

                Glide.with(context)
                        .load(getUrlFromCloudinary(arrayList.get(position).get("leagueSponsorLogo"), 2))
                        .placeholder(R.drawable.default_img)
                        .into(viewHolder.sponsoredByImg);

                Glide.with(context)
                        .load(getUrlFromCloudinary(arrayList.get(position).get("leagueLogo"), 2))
                        .placeholder(R.drawable.default_img)
                        .into(viewHolder.fplLogoImg);

                // Joining goes through one of two screens. The league and team ids are committed
                // first, and commit writes synchronously, so the ids are already stored when the
                // next activity starts.
                viewHolder.overallLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The preference key "fplLegueId" is spelled this way; other screens read
                        // the same key, so it must stay unchanged here.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                        Config.leagueId = arrayList.get(position).get("leagueId");
                        sharedPreferences.edit().putString("fplLegueId", arrayList.get(position).get("leagueId")).commit();
                        sharedPreferences.edit().putString("fplTeamId", arrayList.get(position).get("teamId")).commit();
                        boolean isCorporateUser = sharedPreferences.getBoolean("isCorporateUser", false);

                        // A corporate league needs a corporate login first. With "isCorporateUser"
                        // false, or never set (the default is false), the user goes to
                        // CorporateLoginActivity. Otherwise the user, and any user of a
                        // non-corporate league, goes to FavouriteTeamActivity.
                        if (arrayList.get(position).get("isCorporateLeague").equalsIgnoreCase("true")) {
                            if (isCorporateUser) {
                                Intent intent = new Intent(context, FavouriteTeamActivity.class);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, CorporateLoginActivity.class);
                                context.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(context, FavouriteTeamActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                // A league the user has already joined: the statistics block replaces the join
                // area, and the team flag, total runs and karma points are filled from the row.
                viewHolder.myStatisticsLinear.setVisibility(View.VISIBLE);
                viewHolder.joinNowLinear.setVisibility(View.GONE);

                viewHolder.noMarathonLinear.setVisibility(View.VISIBLE);
                viewHolder.marathonLinear.setVisibility(View.GONE);
                viewHolder.txtFplStartInfo.setText("" + arrayList.get(position).get("leagueStartInfo"));
                Glide.with(context)
                        .load(getUrlFromCloudinary(arrayList.get(position).get("leagueRunningImageUrl"), 2))
                        .placeholder(R.drawable.home_fpl_running_img)
                        .into(viewHolder.imgFplBanner);

                Glide.with(context)
                        .load(getUrlFromCloudinary(arrayList.get(position).get("leagueSponsorLogo"), 2))
                        .placeholder(R.drawable.default_img)
                        .into(viewHolder.sponsoredByImg);

                Glide.with(context)
                        .load(getUrlFromCloudinary(arrayList.get(position).get("leagueLogo"), 2))
                        .placeholder(R.drawable.default_img)
                        .into(viewHolder.fplLogoImg);
                Glide.with(context)
                        .load(getUrlFromCloudinary(arrayList.get(position).get("strTeamFlag"), 2))
                        .placeholder(R.drawable.default_img)
                        .into(viewHolder.teamLogoImg);
                // These are set straight from the map; a missing key gives a null text, which a
                // TextView shows as empty.
                viewHolder.totalRunsTxt.setText(arrayList.get(position).get("intTotalRun"));
                viewHolder.karmaCoinsTxt.setText(arrayList.get(position).get("intTotalKarmaPoints"));

                // The click stores the same league and team ids as the join path and also persists
                // whether the league has a single team. The next screen then depends on that flag.
                viewHolder.overallLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                        Config.leagueId = arrayList.get(position).get("leagueId");
                        sharedPreferences.edit().putString("fplLegueId", arrayList.get(position).get("leagueId")).commit();
                        sharedPreferences.edit().putString("fplTeamId", arrayList.get(position).get("teamId")).commit();

                        String singleTeam = arrayList.get(position).get("isSingleTeam");
                        // A single-team league opens the leaderboard directly, with "selectTeam"
                        // set to "1" and an empty "strLeagueLink". Any other value opens
                        // MyTeamActivity.
                        if (arrayList.get(position).get("isSingleTeam").toLowerCase().equalsIgnoreCase("true")) {
                            sharedPreferences.edit().putBoolean("isSingleTeam", true).commit();
                            Intent intent = new Intent(context, FPLLeaderBoardActivity.class);
                            intent.putExtra("selectTeam", "1");
                            intent.putExtra("strLeagueLink", "");
                            context.startActivity(intent);
                        } else {
                            sharedPreferences.edit().putBoolean("isSingleTeam", false).commit();
                            Intent intent = new Intent(context, MyTeamActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        } else {
            // marathon
            if (arrayList.get(position).get("eventInfo").equalsIgnoreCase("beforejoin")) {
                // A marathon the user has not joined: only the join sub-view of the marathon
                // container is shown. The card shows a date and time plus a button that becomes
                // "Expired" or "Join Now" depending on the current time.
                viewHolder.noMarathonLinear.setVisibility(View.GONE);
                viewHolder.marathonLinear.setVisibility(View.VISIBLE);
                viewHolder.marathonJoinLinear.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(getUrlFromCloudinary(arrayList.get(position).get("eventLogo"), 2))
                        .placeholder(R.drawable.default_img)
                        .into(viewHolder.marathonImg);

                Glide.with(context)
                        .load(getUrlFromCloudinary(arrayList.get(position).get("eventSponsorLogo"), 2))
                        .placeholder(R.drawable.default_img)
                        .into(viewHolder.sponsorImgJoin);

                // The formats here read the start time with "HH" and show the time as "hh:mm a", for
                // example "07:30 PM".
                SimpleDateFormat svt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
                SimpleDateFormat sdd = new SimpleDateFormat("dd");
                SimpleDateFormat smm = new SimpleDateFormat("MMM");
                SimpleDateFormat syy = new SimpleDateFormat("yyyy");
                SimpleDateFormat sttdf = new SimpleDateFormat("hh:mm a");

                // Both start as null and are filled by the parses below. If a parse throws, the
                // exception is only printed, and the formatting that follows receives whatever was
                // set before the failure.
                Date dt_date = null;
                Date d_time = null;
                try {
                    // The shown day, month and year come from dt_date. That value is the event end
                    // date joined with the end time, while the shown clock time comes from
                    // eventStateTime.
                    dt_date = svt.parse(arrayList.get(position).get("eventEndDate") + " " + arrayList.get(position).get("eventEndTime"));
                    d_time = stf.parse(arrayList.get(position).get("eventStateTime"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Reformats the parsed 24-hour start time for display. For example, "19:30:00"
                // parsed with HH:mm:ss becomes "07:30 PM" under "hh:mm a".
                String time = sttdf.format(d_time);
                String dd = sdd.format(dt_date);
                String mm = smm.format(dt_date);
                String yy = syy.format(dt_date);

                viewHolder.startDateTxt.setText(dd);
                viewHolder.startMonthTxt.setText(mm);
                viewHolder.startYearTxt.setText(yy);
                viewHolder.startTimeTxt.setText(time);

                // Now and the event end are both written as "yyyy-MM-dd HH:mm:ss" strings and
                // compared as text. Every field is zero-padded to a fixed width with the largest
                // unit first, so string order matches time order for four-digit years. For
                // example, "...10:05:00" sorts after "...09:59:59".
                SimpleDateFormat dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The device clock is the default "now". Config.getTime replaces it only when
                // Config reports both automatic time and automatic time zone, and the same rule is
                // used for every later "now" in this method.
                long time2 = Calendar.getInstance().getTimeInMillis();
                boolean isAutoTime = Config.isTimeAutomatic(context);
                boolean isAutoTimeZone = Config.isTimeZoneAutomatic(context);
                if (isAutoTime && isAutoTimeZone) {
                    time2 = Config.getTime(context);
                }
                String eventStartDateTime = dateTimeFormatter.format(new Date(time2));
                String eventEndDateTime = dateTimeFormatter.format(dt_date);
                // Now after the end instant: the event is expired.
                if (eventStartDateTime.compareTo(eventEndDateTime) > 0) {
                    viewHolder.joinNowBtn.setText("Expired");
                    // Removing the card listener and disabling the button together stop both click
                    // paths. A disabled button does not dispatch clicks, so its old listener from
                    // a recycled row does not run.
                    viewHolder.overallLinear.setOnClickListener(null);
                    viewHolder.joinNowBtn.setTextColor(context.getResources().getColor(R.color.white));
                    viewHolder.joinNowBtn.setEnabled(false);
                    viewHolder.joinNowBtn.setBackground(context.getDrawable(R.drawable.new_fav_disable_btn));
                } else if (eventStartDateTime.compareTo(eventEndDateTime) < 0) {
                    viewHolder.joinNowBtn.setText("Join Now");
                    viewHolder.joinNowBtn.setTextColor(context.getResources().getColor(R.color.button_text_color));
                    viewHolder.joinNowBtn.setEnabled(true);
                    viewHolder.joinNowBtn.setBackground(context.getDrawable(R.drawable.home_popup_close));
                    // The card and the button share one join behaviour. The race type and league
                    // id are committed first, and the corporate check matches the league flow: a
                    // corporate event with a non-corporate user goes to CorporateLoginActivity.
                    // Every other case calls HomeActivity.marathonPopup with the event's types,
                    // logos, description, id, rules and start date.
                    viewHolder.overallLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                            Config.leagueId = arrayList.get(position).get("leagueId");
                            sharedPreferences.edit().putString("raceType", arrayList.get(position).get("raceType")).commit();
                            sharedPreferences.edit().putString("fplLegueId", arrayList.get(position).get("leagueId")).commit();
                            boolean isCorporateUser = sharedPreferences.getBoolean("isCorporateUser", false);

                            if (arrayList.get(position).get("isCorporateEvent").equalsIgnoreCase("true")) {
                                if (isCorporateUser) {
                                    ((HomeActivity) context).marathonPopup(arrayList.get(position).get("eventTypes"),
                                            arrayList.get(position).get("eventSponsorLogo"),
                                            arrayList.get(position).get("eventLogo"),
                                            arrayList.get(position).get("eventDesc"),
                                            arrayList.get(position).get("eventId"),
                                            arrayList.get(position).get("eventRules"),
                                            arrayList.get(position).get("eventStateDate"));
                                } else {
                                    Intent intent = new Intent(context, CorporateLoginActivity.class);
                                    context.startActivity(intent);
                                }
                            } else {
                                ((HomeActivity) context).marathonPopup(arrayList.get(position).get("eventTypes"),
                                        arrayList.get(position).get("eventSponsorLogo"),
                                        arrayList.get(position).get("eventLogo"),
                                        arrayList.get(position).get("eventDesc"),
                                        arrayList.get(position).get("eventId"),
                                        arrayList.get(position).get("eventRules"),
                                        arrayList.get(position).get("eventStateDate"));
                            }
                        }
                    });
                    viewHolder.joinNowBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                            Config.leagueId = arrayList.get(position).get("leagueId");
                            sharedPreferences.edit().putString("raceType", arrayList.get(position).get("raceType")).commit();
                            sharedPreferences.edit().putString("fplLegueId", arrayList.get(position).get("leagueId")).commit();
                            boolean isCorporateUser = sharedPreferences.getBoolean("isCorporateUser", false);

                            if (arrayList.get(position).get("isCorporateEvent").equalsIgnoreCase("true")) {
                                if (isCorporateUser) {
                                    ((HomeActivity) context).marathonPopup(arrayList.get(position).get("eventTypes"),
                                            arrayList.get(position).get("eventSponsorLogo"),
                                            arrayList.get(position).get("eventLogo"),
                                            arrayList.get(position).get("eventDesc"),
                                            arrayList.get(position).get("eventId"),
                                            arrayList.get(position).get("eventRules"),
                                            arrayList.get(position).get("eventStateDate"));
                                } else {
                                    Intent intent = new Intent(context, CorporateLoginActivity.class);
                                    context.startActivity(intent);
                                }
                            } else {
                                ((HomeActivity) context).marathonPopup(arrayList.get(position).get("eventTypes"),
                                        arrayList.get(position).get("eventSponsorLogo"),
                                        arrayList.get(position).get("eventLogo"),
                                        arrayList.get(position).get("eventDesc"),
                                        arrayList.get(position).get("eventId"),
                                        arrayList.get(position).get("eventRules"),
                                        arrayList.get(position).get("eventStateDate"));
                            }
                        }
                    });
                } else if (eventStartDateTime.compareTo(eventEndDateTime) == 0) {
                    viewHolder.joinNowBtn.setText("Join Now");
                    viewHolder.joinNowBtn.setTextColor(context.getResources().getColor(R.color.button_text_color));
                    viewHolder.joinNowBtn.setEnabled(true);
                    viewHolder.joinNowBtn.setBackground(context.getDrawable(R.drawable.home_popup_close));
                    viewHolder.overallLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                            sharedPreferences.edit().putString("raceType", arrayList.get(position).get("raceType")).commit();
                            Config.leagueId = arrayList.get(position).get("leagueId");
                            sharedPreferences.edit().putString("fplLegueId", arrayList.get(position).get("leagueId")).commit();
                            boolean isCorporateUser = sharedPreferences.getBoolean("isCorporateUser", false);

                            if (arrayList.get(position).get("isCorporateEvent").equalsIgnoreCase("true")) {
                                if (isCorporateUser) {
                                    ((HomeActivity) context).marathonPopup(arrayList.get(position).get("eventTypes"),
                                            arrayList.get(position).get("eventSponsorLogo"),
                                            arrayList.get(position).get("eventLogo"),
                                            arrayList.get(position).get("eventDesc"),
                                            arrayList.get(position).get("eventId"),
                                            arrayList.get(position).get("eventRules"),
                                            arrayList.get(position).get("eventStateDate"));
                                } else {
                                    Intent intent = new Intent(context, CorporateLoginActivity.class);
                                    context.startActivity(intent);
                                }
                            } else {
                                ((HomeActivity) context).marathonPopup(arrayList.get(position).get("eventTypes"),
                                        arrayList.get(position).get("eventSponsorLogo"),
                                        arrayList.get(position).get("eventLogo"),
                                        arrayList.get(position).get("eventDesc"),
                                        arrayList.get(position).get("eventId"),
                                        arrayList.get(position).get("eventRules"),
                                        arrayList.get(position).get("eventStateDate"));
                            }
                        }
                    });
                    viewHolder.joinNowBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                            Config.leagueId = arrayList.get(position).get("leagueId");
                            sharedPreferences.edit().putString("raceType", arrayList.get(position).get("raceType")).commit();
                            sharedPreferences.edit().putString("fplLegueId", arrayList.get(position).get("leagueId")).commit();
                            boolean isCorporateUser = sharedPreferences.getBoolean("isCorporateUser", false);

                            if (arrayList.get(position).get("isCorporateEvent").equalsIgnoreCase("true")) {
                                if (isCorporateUser) {
                                    ((HomeActivity) context).marathonPopup(arrayList.get(position).get("eventTypes"),
                                            arrayList.get(position).get("eventSponsorLogo"),
                                            arrayList.get(position).get("eventLogo"),
                                            arrayList.get(position).get("eventDesc"),
                                            arrayList.get(position).get("eventId"),
                                            arrayList.get(position).get("eventRules"),
                                            arrayList.get(position).get("eventStateDate"));
                                } else {
                                    Intent intent = new Intent(context, CorporateLoginActivity.class);
                                    context.startActivity(intent);
                                }
                            } else {
                                ((HomeActivity) context).marathonPopup(arrayList.get(position).get("eventTypes"),
                                        arrayList.get(position).get("eventSponsorLogo"),
                                        arrayList.get(position).get("eventLogo"),
                                        arrayList.get(position).get("eventDesc"),
                                        arrayList.get(position).get("eventId"),
                                        arrayList.get(position).get("eventRules"),
                                        arrayList.get(position).get("eventStateDate"));
                            }
                        }
                    });
                }
            } else {
                // A joined marathon. The card's sub-state comes from the shared
                // "eventCurrentStatus" preference, not from the row map. Status 0 is before or at
                // the start, 1 is running, and 2 and 3 are finished; any other value leaves the
                // marathon views as they were.
                SharedPreferences sharedPreferences = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                // Missing values default to "0", so with nothing stored the card shows the
                // get-ready state. increaseSteps and steps feed the step total used in status 1.
                String eventCurrentStatus = sharedPreferences.getString("eventCurrentStatus", "0");
                String increaseSteps = sharedPreferences.getString("increaseSteps", "0");
                String steps = sharedPreferences.getString("steps", "0");
                // Status 0: the get-ready sub-view is shown. The button label and its click action
                // depend on where "now" falls relative to the event start and end.
                if (eventCurrentStatus.equalsIgnoreCase("0")) {
                    viewHolder.noMarathonLinear.setVisibility(View.GONE);
                    viewHolder.marathonLinear.setVisibility(View.VISIBLE);
                    viewHolder.marathonJoinLinear.setVisibility(View.GONE);
                    viewHolder.marathonGetReadyLinear.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(getUrlFromCloudinary(arrayList.get(position).get("eventLogo"), 2))
                            .placeholder(R.drawable.default_img)
                            .into(viewHolder.marathonReadyLogoImg);

                    Glide.with(context)
                            .load(getUrlFromCloudinary(arrayList.get(position).get("eventSponsorLogo"), 2))
                            .placeholder(R.drawable.default_img)
                            .into(viewHolder.readySponsorImg);

                    SimpleDateFormat currentTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    Date currentDate = new Date();
                    String strCurrentTime = currentTimeFormat.format(currentDate);

                    // Parsing with "yyyy-MM-dd" reads only the leading date. DateFormat.parse
                    // ignores the " HH:mm:ss" that follows, so dt_date is midnight of the start
                    // date and is used only to show day, month and year.
                    SimpleDateFormat svdd = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat svt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat sdd = new SimpleDateFormat("dd");
                    SimpleDateFormat smm = new SimpleDateFormat("MMM");
                    SimpleDateFormat syy = new SimpleDateFormat("yyyy");
                    SimpleDateFormat sttdf = new SimpleDateFormat("hh:mm a");

                    // "now" is taken from the device clock, or from Config.getTime when both
                    // automatic settings are on. It is then formatted and parsed back, dropping
                    // milliseconds so it compares at second precision with the parsed event times.
                    long time = Calendar.getInstance().getTimeInMillis();
                    boolean isAutoTime = Config.isTimeAutomatic(context);
                    boolean isAutoTimeZone = Config.isTimeZoneAutomatic(context);
                    if (isAutoTime && isAutoTimeZone) {
                        time = Config.getTime(context);
                    }
                    String currentTime = new SimpleDateFormat("HH:mm:ss").format(time);
                    String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);

                    Date dt_date = null;
                    Date d_time = null;
                    Date m_beforeStateDateTime = null;
                    Date m_stateDateTime = null;
                    Date d_currentDateTime = null;
                    try {
                        dt_date = svdd.parse(arrayList.get(position).get("eventStateDate") + " " + arrayList.get(position).get("eventStateTime"));
                        d_time = stf.parse(arrayList.get(position).get("eventStateTime"));
                        Date d_endTime = stf.parse(arrayList.get(position).get("eventEndTime"));

                        // Start and end instants of the event, each built from a date key and a
                        // time key joined with a space. They must match "yyyy-MM-dd HH:mm:ss" or a
                        // ParseException skips the label choice.
                        m_beforeStateDateTime = svt.parse(arrayList.get(position).get("eventStateDate") + " " + arrayList.get(position).get("eventStateTime"));
                        m_stateDateTime = svt.parse(arrayList.get(position).get("eventEndDate") + " " + arrayList.get(position).get("eventEndTime"));

                        d_currentDateTime = svt.parse(currentDateTime);
                        Date d_currentTime = stf.parse(currentTime);

                        // The window includes both ends. For example, with a start of 09:00:00, an
                        // end of 11:00:00 and now 10:30:00, the label is "Start Now"; now 08:00:00
                        // gives "Get Ready"; now 11:00:01 gives "View Details".
                        if ((m_beforeStateDateTime.getTime() <= d_currentDateTime.getTime()) && (m_stateDateTime.getTime() >= d_currentDateTime.getTime())) {
                            viewHolder.getReadyBtn.setText("Start Now");
                        } else if (m_beforeStateDateTime.getTime() > d_currentDateTime.getTime()) {
                            viewHolder.getReadyBtn.setText("Get Ready");
                        } else if (m_stateDateTime.getTime() < d_currentDateTime.getTime()) {
                            viewHolder.getReadyBtn.setText("View Details");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // d_time holds only a clock time from eventStateTime and is formatted as
                    // "hh:mm a", for example "06:00 AM", next to the start date's parts.
                    String time1 = sttdf.format(d_time);
                    String dd = sdd.format(dt_date);
                    String mm = smm.format(dt_date);
                    String yy = syy.format(dt_date);

                    viewHolder.getReadyDateTxt.setText(dd);
                    viewHolder.getReadyMonthTxt.setText(mm);
                    viewHolder.getReadyYearTxt.setText(yy);
                    viewHolder.getReadyTimeTxt.setText(time1);

                    // Anonymous listeners can only capture effectively final locals. The three
                    // dates are reassigned inside the try block above, so final copies are made
                    // for the click handler.
                    Date finalM_beforeStateDateTime = m_beforeStateDateTime;
                    Date finalD_currentDateTime = d_currentDateTime;
                    Date finalM_stateDateTime = m_stateDateTime;
                    // The click decides with the instants captured at bind time, not with the
                    // clock at the moment of the click. A card bound before the start keeps acting
                    // as "Get Ready" until it is bound again. The race type is committed on every
                    // click, whichever path is taken.
                    viewHolder.getReadyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sharedPreferences.edit().putString("raceType", arrayList.get(position).get("raceType")).commit();
                            // Starting is only allowed inside the event window.
                            if ((finalM_beforeStateDateTime.getTime() <= finalD_currentDateTime.getTime()) && (finalM_stateDateTime.getTime() >= finalD_currentDateTime.getTime())) {
                                boolean isAutoTime = Config.isTimeAutomatic(context);
                                boolean isAutoTimeZone = Config.isTimeZoneAutomatic(context);
                                // Automatic time and time zone are required again at click time.
                                // With either turned off, a toast asks for automatic settings and
                                // the system date settings screen opens instead of starting.
                                if (isAutoTime && isAutoTimeZone) {
                                    // These values are stored before marathonStartApi is called.
                                    // eventId, the start instant from Config.getTime, the end
                                    // instant in milliseconds under "EndTime", and the target as a
                                    // float are all committed first, with a missing target stored
                                    // as 0.
                                    sharedPreferences.edit().putString("eventId", arrayList.get(position).get("eventId")).commit();
                                    sharedPreferences.edit().putLong("startTime", Config.getTime(context)).commit();
                                    sharedPreferences.edit().putLong("EndTime", finalM_stateDateTime.getTime()).commit();
                                    sharedPreferences.edit().putFloat("eventTargetCheckMeter", arrayList.get(position).get("eventTargetCheckMeter") == null ? 0.0f : Float.parseFloat(arrayList.get(position).get("eventTargetCheckMeter"))).commit();
                                    ((HomeActivity) context).marathonStartApi(arrayList.get(position).get("eventId"), "1",
                                            false, "0", "start",
                                            viewHolder.tvSteps,
                                            viewHolder.selectStepTxt, arrayList.get(position).get("eventTargetCheckMeter"),
                                            arrayList.get(position).get("eventSponsorLogo"),
                                            arrayList.get(position).get("eventLogo"),
                                            arrayList.get(position).get("selectedEventTypesText"), "");
                                } else {
                                    // Opening Settings.ACTION_DATE_SETTINGS leaves the card
                                    // untouched; the user has to return and tap again once the
                                    // settings are changed.
                                    Toast.makeText(context, "Change your time settings to Automatic", Toast.LENGTH_LONG).show();
                                    context.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                                }
                            } else if (finalM_beforeStateDateTime.getTime() > finalD_currentDateTime.getTime()) {
                                ((HomeActivity) context).marathonGetReadyPopup(arrayList.get(position).get("eventTypes"),
                                        arrayList.get(position).get("eventSponsorLogo"),
                                        arrayList.get(position).get("eventLogo"),
                                        arrayList.get(position).get("eventDesc"),
                                        arrayList.get(position).get("eventRules"),
                                        arrayList.get(position).get("eventId"),
                                        arrayList.get(position).get("eventStateDate"),
                                        arrayList.get(position).get("eventStateTime"));
                            } else if (finalM_stateDateTime.getTime() < finalD_currentDateTime.getTime()) {
                                // After the end, the button leads to the marathon leaderboard with
                                // the event id and its type text as extras.
                                Intent intent = new Intent(context, MarathonLeaderBoard.class);
                                intent.putExtra("eventId", arrayList.get(position).get("eventId"));
                                intent.putExtra("selectedEventTypesText", arrayList.get(position).get("selectedEventTypesText"));
                                context.startActivity(intent);
                            }
                        }
                    });
                } else if (eventCurrentStatus.equalsIgnoreCase("1")) {
                    // The details-hidden sub-view is the default here; the end-time check below
                    // switches to the details-shown sub-view once the end has passed.
                    viewHolder.noMarathonLinear.setVisibility(View.GONE);
                    viewHolder.marathonGetReadyLinear.setVisibility(View.GONE);
                    viewHolder.marathonLinear.setVisibility(View.VISIBLE);
                    viewHolder.marathonStartedLinear.setVisibility(View.VISIBLE);
                    viewHolder.viewDetailHide.setVisibility(View.VISIBLE);
                    viewHolder.viewDetailShow.setVisibility(View.GONE);

                    SimpleDateFormat svdd = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat svt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat sdd = new SimpleDateFormat("dd");
                    SimpleDateFormat smm = new SimpleDateFormat("MMM");
                    SimpleDateFormat syy = new SimpleDateFormat("yyyy");
                    SimpleDateFormat sttdf = new SimpleDateFormat("hh:mm a");

                    long time = Calendar.getInstance().getTimeInMillis();
                    boolean isAutoTime = Config.isTimeAutomatic(context);
                    boolean isAutoTimeZone = Config.isTimeZoneAutomatic(context);
                    if (isAutoTime && isAutoTimeZone) {
                        time = Config.getTime(context);
                    }
                    String currentTime = new SimpleDateFormat("HH:mm:ss").format(time);
                    String currentDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);

                    Date dt_date = null;
                    Date d_time = null;
                    Date m_beforeStateDateTime = null;
                    Date m_stateDateTime = null;
                    try {
                        dt_date = svdd.parse(arrayList.get(position).get("eventStateDate") + " " + arrayList.get(position).get("eventStateTime"));
                        d_time = stf.parse(arrayList.get(position).get("eventStateTime"));
                        Date d_endTime = stf.parse(arrayList.get(position).get("eventEndTime"));
                        m_beforeStateDateTime = svt.parse(arrayList.get(position).get("eventStateDate") + " " + arrayList.get(position).get("eventStateTime"));
                        m_stateDateTime = svt.parse(arrayList.get(position).get("eventEndDate") + " " + arrayList.get(position).get("eventEndTime"));

                        Date d_currentDateTime = svt.parse(currentDateTime);
                        Date d_currentTime = stf.parse(currentTime);

                        // Only "now" after the end counts as finished, which matches the inclusive
                        // window used in status 0. On a ParseException neither branch runs, and
                        // the defaults set above stay in place.
                        if (m_stateDateTime.getTime() < d_currentDateTime.getTime()) {
                            viewHolder.getReadyBtn.setText("View Details");
                            viewHolder.marathonLinear.setVisibility(View.VISIBLE);
                            viewHolder.marathonStartedLinear.setVisibility(View.VISIBLE);
                            viewHolder.viewDetailHide.setVisibility(View.GONE);
                            viewHolder.viewDetailShow.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.marathonLinear.setVisibility(View.VISIBLE);
                            viewHolder.marathonStartedLinear.setVisibility(View.VISIBLE);
                            viewHolder.viewDetailHide.setVisibility(View.VISIBLE);
                            viewHolder.viewDetailShow.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Glide.with(context)
                            .load(getUrlFromCloudinary(arrayList.get(position).get("eventLogo"), 2))
                            .placeholder(R.drawable.default_img)
                            .into(viewHolder.startedMarathonLogoImg);
                    Glide.with(context)
                            .load(getUrlFromCloudinary(arrayList.get(position).get("eventSponsorLogo"), 2))
                            .placeholder(R.drawable.default_img)
                            .into(viewHolder.sponsorImg);

                    // "raceType" is read from preferences, where the join and get-ready clicks
                    // stored the row's race type. An empty value leaves the label unchanged,
                    // "Steps" adds " Steps", and anything else adds " Walk/Run".
                    String raceType = sharedPreferences.getString("raceType", "");
                    if (!raceType.equalsIgnoreCase("")) {
                        if (raceType.equalsIgnoreCase("Steps")) {
                            viewHolder.kmMarathonTxt.setText(arrayList.get(position).get("selectedEventTypesText") + " Steps");

                        } else {
                            viewHolder.kmMarathonTxt.setText(arrayList.get(position).get("selectedEventTypesText") + " Walk/Run");
                        }
                    }
                    String targetCheck = arrayList.get(position).get("eventTargetCheckMeter");
                    // A missing or empty eventTargetCheckMeter counts as 0 here, as in the guarded
                    // copy further down. Other non-integer text still throws in Integer.parseInt.
                    int totalTarget = (targetCheck == null || targetCheck.length() == 0) ? 0 : Integer.parseInt(targetCheck) / 1000;
                    viewHolder.selectStepTxt.setText(arrayList.get(position).get("selectedEventTypesText"));
                    // The step total is the difference of two stored counts. For example, with
                    // increaseSteps "1500" and steps "1200", total is 300. It stays 0 if either
                    // value is empty, and both must be integer text.
                    int total = 0;
                    if (!increaseSteps.equalsIgnoreCase("") && !steps.equalsIgnoreCase("")) {
                        total = Integer.parseInt(increaseSteps) - Integer.parseInt(steps);
                    }
                    // A missing or empty target becomes "0", so selectedStepsCheck is 0 and any
                    // runningKM counts as reaching the target below.
                    String targetSteps = "0";
                    if (arrayList.get(position).get("eventTargetCheckMeter") != null && Objects.requireNonNull(arrayList.get(position).get("eventTargetCheckMeter")).length() > 0) {
                        targetSteps = arrayList.get(position).get("eventTargetCheckMeter");
                    }
                    int selectedStepsCheck = Integer.parseInt(targetSteps);

                    String rewardSteps = "0";
                    if (arrayList.get(position).get("eventTargetReached") != null && Objects.requireNonNull(arrayList.get(position).get("eventTargetReached")).length() > 0) {
                        rewardSteps = arrayList.get(position).get("eventTargetReached");
                    }
                    int rewardStepsCheck = Integer.parseInt(rewardSteps);

                    // runningKM is a decimal text in preferences. The empty default skips the
                    // whole progress block, which is why the finished-state buttons clear it.
                    String runningKM = sharedPreferences.getString("runningKM", "");
                    if (!raceType.equalsIgnoreCase("")) {
                        if (raceType.equalsIgnoreCase("Steps")) {
                            viewHolder.txtWalkOrRun.setText("Steps");
                        } else {
                            viewHolder.txtWalkOrRun.setText(" Walk or Run");
                        }
                    }
                    // Copied to a final local so the stop and refresh listeners can capture the
                    // total.
                    int finalTotal = total;
                    if (!runningKM.equalsIgnoreCase("")) {
                        viewHolder.tvSteps.setText(runningKM);
                        if (!raceType.equalsIgnoreCase("")) {
                            if (raceType.equalsIgnoreCase("Steps")) {
                                // The target is stored in thousands and compared after dividing by
                                // 1000. For example, a target of 5000 gives 5.0, and runningKM
                                // "3.2" draws a 3.2 of 5.0 ring. The steps branch and the walk/run
                                // branch below take the same path; only the labels set earlier
                                // differ.
                                if (Double.parseDouble(runningKM) < (selectedStepsCheck / 1000d)) {
                                    viewHolder.circularProgress.setProgress(Double.parseDouble(runningKM), ((double) selectedStepsCheck / 1000d));
                                } else if (Double.parseDouble(runningKM) >= ((double) selectedStepsCheck / 1000d)) {
                                    // On reaching the target the value is cut to one decimal by
                                    // taking everything up to one character past the dot. For
                                    // example, "5.27" becomes "5.2" for the ring, the text shows
                                    // the target "5.0", and marathonStartApi is called with
                                    // "stop". This happens during binding, so each bind in this
                                    // state makes the stop call again.
                                    String pdValue = runningKM.substring(0, runningKM.indexOf(".") + 2);
                                    viewHolder.circularProgress.setProgress(Double.parseDouble(pdValue), (selectedStepsCheck / 1000d));
                                    viewHolder.tvSteps.setText("" + ((double) selectedStepsCheck / 1000d));
                                    ((HomeActivity) context).marathonStartApi(arrayList.get(position).get("eventId"), "2", true,
                                            String.valueOf(finalTotal), "stop",
                                            viewHolder.tvSteps,
                                            viewHolder.selectStepTxt,arrayList.get(position).get("eventTargetCheckMeter") ,
                                            arrayList.get(position).get("eventSponsorLogo"),
                                            arrayList.get(position).get("eventLogo"),
                                            arrayList.get(position).get("selectedEventTypesText"), "");
                                }
                            } else {
                                if (Double.parseDouble(runningKM) < (selectedStepsCheck / 1000d)) {
                                    viewHolder.circularProgress.setProgress(Double.parseDouble(runningKM), ((double) selectedStepsCheck / 1000d));
                                } else if (Double.parseDouble(runningKM) >= ((double) selectedStepsCheck / 1000d)) {
                                    String pdValue = runningKM.substring(0, runningKM.indexOf(".") + 2);
                                    viewHolder.circularProgress.setProgress(Double.parseDouble(pdValue), (selectedStepsCheck / 1000d));
                                    viewHolder.tvSteps.setText("" + ((double) selectedStepsCheck / 1000d));
                                    ((HomeActivity) context).marathonStartApi(arrayList.get(position).get("eventId"), "2", true,
                                            String.valueOf(finalTotal), "stop",
                                            viewHolder.tvSteps,
                                            viewHolder.selectStepTxt,arrayList.get(position).get("eventTargetCheckMeter"),
                                            arrayList.get(position).get("eventSponsorLogo"),
                                            arrayList.get(position).get("eventLogo"),
                                            arrayList.get(position).get("selectedEventTypesText"), "");
                                }
                            }
                        }
                    }
                    // A manual stop sends the same stop request as reaching the target: status
                    // "2", true, the step total and "stop".
                    viewHolder.stop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((HomeActivity) context).marathonStartApi(arrayList.get(position).get("eventId"), "2",
                                    true, String.valueOf(finalTotal), "stop",
                                    viewHolder.tvSteps,
                                    viewHolder.selectStepTxt,
                                    arrayList.get(position).get("eventTargetCheckMeter"),
                                    arrayList.get(position).get("eventSponsorLogo"),
                                    arrayList.get(position).get("eventLogo"),
                                    arrayList.get(position).get("selectedEventTypesText"), "");
                        }
                    });

                    // The sync text sends status "1" with false and "refresh" instead of stopping,
                    // passing the same views so HomeActivity can update the step and target texts.
                    viewHolder.syncTimeTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((HomeActivity) context).marathonStartApi(arrayList.get(position).get("eventId"), "1",
                                    false, String.valueOf(finalTotal), "refresh",
                                    viewHolder.tvSteps,
                                    viewHolder.selectStepTxt,
                                    arrayList.get(position).get("eventTargetCheckMeter"),
                                    arrayList.get(position).get("eventSponsorLogo"),
                                    arrayList.get(position).get("eventLogo"),
                                    arrayList.get(position).get("selectedEventTypesText"), "");
                        }
                    });
                } else if (eventCurrentStatus.equalsIgnoreCase("2")) {
                    // Status 2: the event is finished. The card shows the rank from the row, the
                    // labels and logos, a details button and a certificate download.
                    viewHolder.noMarathonLinear.setVisibility(View.GONE);
                    viewHolder.marathonGetReadyLinear.setVisibility(View.GONE);
                    viewHolder.viewDetailShow.setVisibility(View.VISIBLE);
                    viewHolder.marathonLinear.setVisibility(View.VISIBLE);
                    viewHolder.marathonLinear.setVisibility(View.VISIBLE);
                    viewHolder.marathonStartedLinear.setVisibility(View.VISIBLE);
                    viewHolder.viewDetailHide.setVisibility(View.GONE);
                    // The rank comes from the row map, while the race type label still comes from
                    // preferences, so the two can come from different sources.
                    viewHolder.rankTxt.setText(arrayList.get(position).get("rank"));
                    String raceType = sharedPreferences.getString("raceType", "");
                    if (!raceType.equalsIgnoreCase("")) {
                        if (raceType.equalsIgnoreCase("Steps")) {
                            viewHolder.kmMarathonTxt.setText(arrayList.get(position).get("selectedEventTypesText") + " Steps");

                        } else {
                            viewHolder.kmMarathonTxt.setText(arrayList.get(position).get("selectedEventTypesText") + " Walk/Run");
                        }
                    }

                    Glide.with(context)
                            .load(getUrlFromCloudinary(arrayList.get(position).get("eventLogo"), 2))
                            .placeholder(R.drawable.default_img)
                            .into(viewHolder.startedMarathonLogoImg);
                    Glide.with(context)
                            .load(getUrlFromCloudinary(arrayList.get(position).get("eventSponsorLogo"), 2))
                            .placeholder(R.drawable.default_img)
                            .into(viewHolder.sponsorImg);

                    // Before opening the leaderboard, the row's race type is stored and runningKM
                    // is cleared, so a later status 1 bind does not reuse the old distance or
                    // trigger another stop.
                    viewHolder.viewDetailsBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sharedPreferences.edit().putString("raceType", arrayList.get(position).get("raceType")).commit();
                            sharedPreferences.edit().putString("runningKM", "").commit();
                            Intent intent = new Intent(context, MarathonLeaderBoard.class);
                            intent.putExtra("eventId", arrayList.get(position).get("eventId"));
                            intent.putExtra("selectedEventTypesText", arrayList.get(position).get("selectedEventTypesText"));
                            context.startActivity(intent);
                        }
                    });

                    // The certificate download also clears runningKM first, then passes only the
                    // event id to HomeActivity.
                    viewHolder.downloadPdf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sharedPreferences.edit().putString("runningKM", "").commit();
                            ((HomeActivity) context).downloadMarathonCertificatePdf(arrayList.get(position).get("eventId"));
                        }
                    });
                } else if (eventCurrentStatus.equalsIgnoreCase("3")) {
                    // Status 3 matches status 2 in layout and in the details button, but wires no
                    // certificate download button.
                    viewHolder.noMarathonLinear.setVisibility(View.GONE);
                    viewHolder.marathonGetReadyLinear.setVisibility(View.GONE);
                    viewHolder.viewDetailShow.setVisibility(View.VISIBLE);
                    viewHolder.marathonLinear.setVisibility(View.VISIBLE);
                    viewHolder.marathonLinear.setVisibility(View.VISIBLE);
                    viewHolder.marathonStartedLinear.setVisibility(View.VISIBLE);
                    viewHolder.viewDetailHide.setVisibility(View.GONE);
                    viewHolder.rankTxt.setText(arrayList.get(position).get("rank"));
                    String raceType = sharedPreferences.getString("raceType", "");
                    if (!raceType.equalsIgnoreCase("")) {
                        if (raceType.equalsIgnoreCase("Steps")) {
                            viewHolder.kmMarathonTxt.setText(arrayList.get(position).get("selectedEventTypesText") + " Steps");

                        } else {
                            viewHolder.kmMarathonTxt.setText(arrayList.get(position).get("selectedEventTypesText") + " Walk/Run");
                        }
                    }
                    Glide.with(context)
                            .load(getUrlFromCloudinary(arrayList.get(position).get("eventLogo"), 2))
                            .placeholder(R.drawable.default_img)
                            .into(viewHolder.startedMarathonLogoImg);
                    Glide.with(context)
                            .load(getUrlFromCloudinary(arrayList.get(position).get("eventSponsorLogo"), 2))
                            .placeholder(R.drawable.default_img)
                            .into(viewHolder.sponsorImg);

                    viewHolder.viewDetailsBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sharedPreferences.edit().putString("raceType", arrayList.get(position).get("raceType")).commit();
                            sharedPreferences.edit().putString("runningKM", "").commit();
                            Intent intent = new Intent(context, MarathonLeaderBoard.class);
                            intent.putExtra("eventId", arrayList.get(position).get("eventId"));
                            intent.putExtra("selectedEventTypesText", arrayList.get(position).get("selectedEventTypesText"));
                            context.startActivity(intent);
                        }
                    });
                }
            }
        }


    }

    /**
     * One card per map in the list.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The view type depends only on the list size. The string switch gives 0 for exactly one item,
     * which uses the single-card layout; any other count gives 1, the list-card layout.
     */
    @Override
    public int getItemViewType(int position) {
        String s1 = String.valueOf(arrayList.size());

        switch (s1) {
            case "1":
                return 0;
            default:
                return 1;

        }

    }

    /**
     * Builds a signed Cloudinary delivery URL for an asset of the "authenticated" type with
     * "auto:good" quality. Flag 1 selects an mp4 video and flag 2 a png image; any other flag
     * leaves format and resource type null. Every call in this adapter passes 2.
     */
    public String getUrlFromCloudinary(String imgName, Integer videoFlag) {
        String urlStr = null;
        String format = null;
        String resourceType = null;
        if (videoFlag == 1) {
            format = "mp4";
            resourceType = "video";
        } else if (videoFlag == 2) {
            format = "png";
            resourceType = "image";
        }

        try {
            // MediaManager.get() requires MediaManager to have been initialised elsewhere before
            // any card binds.
            Transformation<?> transformation = new Transformation().quality("auto:good");
            urlStr = (MediaManager.get().url()
                    .transformation(transformation)
                    .signed(true)
                    .resourceType(resourceType)
                    .type("authenticated").format(format).generate(imgName));
            return urlStr;
        } catch (Exception e) {
            e.printStackTrace();
            return urlStr;
        }
    }

    /**
     * Caches the child views of either card layout. Views absent from the inflated layout are left
     * null by findViewById, so binding code only touches the views of the branch it shows.
     */
    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        TextView txtStartDate, txtOrganised;
        TextView txtFplStartInfo;
        private TextView tvTravelSteps;
        private LinearLayout llJoinNow;
        private LinearLayout overallLinear, noMarathonLinear, marathonLinear, marathonJoinLinear, marathonGetReadyLinear,
                marathonStartedLinear, syncLinear, viewDetailShow, viewDetailHide;
        private ImageView imgFplBanner, fplLogoImg, sponsoredByImg, marathonImg, marathonReadyLogoImg, startedMarathonLogoImg,
                readySponsorImg, sponsorImgJoin, sponsorImg, doneImg;
        private TextView startDateTxt, txtWalkOrRun, startMonthTxt, startYearTxt, startTimeTxt,
                getReadyDateTxt, getReadyMonthTxt, getReadyYearTxt, getReadyTimeTxt, kmMarathonTxt, tvSteps,
                syncTimeTxt, rankTxt, stop, selectStepTxt;
        private Button joinNowBtn, getReadyBtn, getViewDetailsBtn, doneBtn, viewDetailsBtn, downloadPdf;
        private LottieAnimationView stepsAnim;
        private LinearLayout joinNowLinear, myStatisticsLinear;
        private TextView totalRunsTxt, karmaCoinsTxt;
        private ImageView teamLogoImg;
        private LinearLayout marathonView;
        private CircularProgressIndicator circularProgress;

        /**
         * Looks up every view once when the holder is created, so repeated binds of recycled
         * holders reuse these references instead of searching the view tree again.
         */
        public LandingMenuViewHolder(View view) {
            super(view);
            readySponsorImg = view.findViewById(R.id.ready_sponsor_img);
            sponsorImgJoin = view.findViewById(R.id.sponsor_img_join);
            sponsorImg = view.findViewById(R.id.sponsor_img);
            myStatisticsLinear = view.findViewById(R.id.my_statistics_linear);
            joinNowLinear = view.findViewById(R.id.join_now_linear);
            llJoinNow = view.findViewById(R.id.ll_joinnow);
            teamLogoImg = view.findViewById(R.id.team_logo_img);
            totalRunsTxt = view.findViewById(R.id.total_runs_txt);
            karmaCoinsTxt = view.findViewById(R.id.karma_coins_txt);
            circularProgress = view.findViewById(R.id.circular_progress);
            txtStartDate = view.findViewById(R.id.txt_startDate);
            txtFplStartInfo = view.findViewById(R.id.txt_fpl_leagueinfo);
            txtOrganised = view.findViewById(R.id.txt_organised);
            imgFplBanner = view.findViewById(R.id.img_banner_fpl);
            fplLogoImg = view.findViewById(R.id.fpl_logo_img);
            sponsoredByImg = view.findViewById(R.id.sponsored_by_img);

            overallLinear = view.findViewById(R.id.overall_linear);
            noMarathonLinear = view.findViewById(R.id.no_marathon_linear);
            marathonLinear = view.findViewById(R.id.marathon_linear);

            marathonJoinLinear = view.findViewById(R.id.marathon_join_linear);
            marathonImg = view.findViewById(R.id.marathon_img);
            startDateTxt = view.findViewById(R.id.start_date_txt);
            startMonthTxt = view.findViewById(R.id.start_month_txt);
            startYearTxt = view.findViewById(R.id.start_year_txt);
            startTimeTxt = view.findViewById(R.id.start_time_txt);
            joinNowBtn = view.findViewById(R.id.join_now_btn);
            marathonView = view.findViewById(R.id.marathon_view);
            txtWalkOrRun = view.findViewById(R.id.txt_walk);

            marathonGetReadyLinear = view.findViewById(R.id.marathon_get_ready_linear);
            marathonReadyLogoImg = view.findViewById(R.id.marathon_ready_logo_img);
            getReadyDateTxt = view.findViewById(R.id.get_ready_date_txt);
            getReadyMonthTxt = view.findViewById(R.id.get_ready_month_txt);
            getReadyYearTxt = view.findViewById(R.id.get_ready_year_txt);
            getReadyTimeTxt = view.findViewById(R.id.get_ready_time_txt);
            getReadyBtn = view.findViewById(R.id.get_ready_btn);
            getViewDetailsBtn = view.findViewById(R.id.get_view_details);

            marathonStartedLinear = view.findViewById(R.id.marathon_started_linear);
            startedMarathonLogoImg = view.findViewById(R.id.started_marathon_logo_img);
            kmMarathonTxt = view.findViewById(R.id.km_marathon_txt);
            tvSteps = view.findViewById(R.id.tv_steps);
            syncTimeTxt = view.findViewById(R.id.sync_time_txt);
            stop = view.findViewById(R.id.stop);
            doneImg = view.findViewById(R.id.done_img);
            stepsAnim = view.findViewById(R.id.steps_anim);
            doneBtn = view.findViewById(R.id.done_btn);
            syncLinear = view.findViewById(R.id.sync_linear);
            viewDetailShow = view.findViewById(R.id.view_detail_show);
            viewDetailHide = view.findViewById(R.id.view_detail_hide);
            rankTxt = view.findViewById(R.id.rank_txt);
            viewDetailsBtn = view.findViewById(R.id.view_details_btn);
            selectStepTxt = view.findViewById(R.id.select_step_txt);
            downloadPdf = view.findViewById(R.id.download_pdf);
        }
    }
}
