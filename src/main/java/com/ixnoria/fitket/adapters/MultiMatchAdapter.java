/*
 * Binds each RecyclerView row to one cricket match described by a string map, then keeps the row
 * live through a Firebase value listener that rewrites scores, overs, run rate and description
 * text whenever the database changes. onBindViewHolder fills team badges from the map, clears the
 * holder's status and calls getDataFromFirebaseDB, which finds the row's match by key under
 * recent-matches and picks a not-started, completed or in-progress display. In progress, a change
 * in last-ball runs against a value kept in shared preferences opens one of three full-screen
 * popups that close themselves after four seconds. The holder's stored status decides which
 * activity a tap opens, and getItemViewType picks the single-row layout only when the list holds
 * exactly one match.
 */
package com.ixnoria.fitket.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixnoria.fitket.R;
import com.ixnoria.fitket.views.iplscorecard.IPLScoreCardActivity;
import com.ixnoria.fitket.views.livescore.LiveScoreActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;

/**
 * The context is used for resource lookups, shared preferences and starting activities, and the
 * popup methods cast it to AppCompatActivity, so an adapter built with any other kind of context
 * throws ClassCastException as soon as a popup is due.
 */
public class MultiMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Popups also call runOnUiThread and isFinishing through this reference after casting it, so
     * it must outlive the popups it shows.
     */
    private Context context;
    /**
     * One map per match; the keys read are matchId, teamAname, teamBname, matchDate, startTime,
     * matchVenu, matchInfo and scoreCardUrl. teamAname and teamBname must be present because bind
     * lowercases them. The list is held by reference, so changes the caller makes show up on the
     * next bind.
     */
    private ArrayList<HashMap<String, String>> arrayList;

    /**
     * At most one score popup is open per adapter; each popup method dismisses the current one
     * before opening its own.
     */
    private PopupWindow popupWindow;
    /**
     * Kept between snapshots and shared by all rows. It is set when a first super over innings
     * exists and cleared otherwise.
     */
    String superOverText = "";
    private LayoutInflater mLayoutInflater;

    /**
     * A single holder class serves both the single-match layout and the list-item layout, so each
     * field refers to the same view ids in either layout.
     */
    public class LandingMenuViewHolder extends RecyclerView.ViewHolder {
        ImageView iplTeamImageOne, iplTeamImageTwo, iplSoundIcon;
        TextView iplTeamAScore, iplTeamAOver, iplTeamBScore, iplTeamBOver, iplTxtTeamOne,
                iplRunRate, iplTxtTeamTwo, iplTeamOneShort, iplTeamTwoShort, iplDescription;
        LinearLayout iplTeamOneScoreLayout, iplTeamTwoScoreLayout, iplLinear,
                iplTeamOneLayout, iplTeamTwolayout, iplAfterMatch;
        RelativeLayout iplRelative;
        /**
         * The listener last attached for this holder, kept here so a later bind of the same holder
         * can detach it from the root reference before attaching a new one.
         */
        ValueEventListener dbListener;
        /**
         * The status text from the latest snapshot for the bound match, empty until one arrives;
         * the row's click handler reads it.
         */
        String matchStatus = "";

        /**
         * Both layouts must define each of these ids, since findViewById yields null for a missing
         * id and the first bind that touches that view then throws.
         */
        public LandingMenuViewHolder(View view) {
            super(view);
            iplTeamAScore = view.findViewById(R.id.txt_team_onescore);
            iplTeamAOver = view.findViewById(R.id.txt_teamone_over);
            iplTeamBScore = view.findViewById(R.id.txt_team_twoscore);
            iplTeamBOver = view.findViewById(R.id.txt_teamtwo_over);
            iplRunRate = view.findViewById(R.id.txt_run_rate);
            iplDescription = view.findViewById(R.id.txt_win_command);
            iplTxtTeamOne = view.findViewById(R.id.txt_team_one);
            iplTxtTeamTwo = view.findViewById(R.id.txt_team_two);
            iplTeamImageOne = view.findViewById(R.id.img_teamone);
            iplTeamImageTwo = view.findViewById(R.id.img_teamtwo);
            iplTeamOneShort = view.findViewById(R.id.txt_team_one_short);
            iplTeamTwoShort = view.findViewById(R.id.txt_team_two_short);
            iplTeamOneScoreLayout = view.findViewById(R.id.ipl_scorelayoutone);
            iplTeamTwoScoreLayout = view.findViewById(R.id.ipl_scorelayouttwo);

            iplTeamOneLayout = view.findViewById(R.id.ipl_team_layoutone);
            iplTeamTwolayout = view.findViewById(R.id.ipl_team_layouttwo);
            iplAfterMatch = view.findViewById(R.id.ipl_aftermatch);
            iplRelative = view.findViewById(R.id.rl_ipl);
            iplLinear = view.findViewById(R.id.ipl_linear);
        }
    }

    /**
     * startActivity is called on this context without a new-task flag, which Android only allows
     * from an activity context, matching the activity cast the popups make.
     */
    public MultiMatchAdapter(Context mcontext, ArrayList<HashMap<String, String>> arrayList) {
        this.context = mcontext;
        this.arrayList = arrayList;
        mLayoutInflater = LayoutInflater.from(mcontext);
    }

    /**
     * viewType comes from getItemViewType: 0 inflates the single-match layout and 1 the list-item
     * layout; any other value reaches the null return.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
                View v0 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.multi_match_singlelist, parent, false);
                return new LandingMenuViewHolder(v0);
            case 1:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.multi_match_list_item, parent, false);
                return new LandingMenuViewHolder(v1);
        }
        return null;
    }

    /**
     * Static parts come from the row's map; the live scores come later from the database listener.
     * position is final because the click handler reads it long after this call returns.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {


        // The cast holds because onCreateViewHolder only ever creates LandingMenuViewHolder
        // instances.
        final LandingMenuViewHolder landingViewHolder = (LandingMenuViewHolder) viewHolder;
        final String match_id = arrayList.get(position).get("matchId");
        // The full team name views get a dash placeholder; nothing in this file writes them
        // afterwards.
        landingViewHolder.iplTxtTeamOne.setText(" - ");
        landingViewHolder.iplTxtTeamTwo.setText(" - ");

        // Both badges are reset to text first, since a recycled holder may still show the image
        // state of the row it had before.
        landingViewHolder.iplTeamOneShort.setVisibility(View.VISIBLE);
        landingViewHolder.iplTeamOneShort.setBackgroundResource(R.drawable.default_left);
        landingViewHolder.iplTeamOneShort.setText("" + arrayList.get(position).get("teamAname"));
        landingViewHolder.iplTeamImageOne.setVisibility(View.GONE);

        landingViewHolder.iplTeamTwoShort.setVisibility(View.VISIBLE);
        landingViewHolder.iplTeamTwoShort.setBackgroundResource(R.drawable.default_two_right);
        landingViewHolder.iplTeamTwoShort.setText("" + arrayList.get(position).get("teamBname"));
        landingViewHolder.iplTeamImageTwo.setVisibility(View.GONE);


        // The drawable name is the lowercased team name plus _left, so a teamAname of "ABC" looks
        // up abc_left; getIdentifier returns 0 when no drawable has that name, which selects the
        // text badge instead of the image.
        int teamoneImage = context.getResources().getIdentifier(arrayList.get(position)
                .get("teamAname").toLowerCase() + "_left", "drawable", context.getPackageName());

        if (teamoneImage != 0) {
            landingViewHolder.iplTeamImageOne.setVisibility(View.VISIBLE);
            landingViewHolder.iplTeamImageOne.setBackgroundResource(teamoneImage);
            landingViewHolder.iplTeamOneShort.setVisibility(View.GONE);
        } else {
            landingViewHolder.iplTeamOneShort.setVisibility(View.VISIBLE);
            landingViewHolder.iplTeamOneShort.setBackgroundResource(R.drawable.default_left);
            landingViewHolder.iplTeamOneShort.setText("" + arrayList.get(position).get("teamAname"));
            landingViewHolder.iplTeamImageOne.setVisibility(View.GONE);
        }

        // Same lookup for the second team with the _right suffix, so "XYZ" looks up xyz_right.
        int teamtwoImage = context.getResources().getIdentifier(arrayList.get(position)
                .get("teamBname").toLowerCase() + "_right", "drawable", context.getPackageName());

        if (teamtwoImage != 0) {
            landingViewHolder.iplTeamImageTwo.setVisibility(View.VISIBLE);
            landingViewHolder.iplTeamImageTwo.setBackgroundResource(teamtwoImage);
            landingViewHolder.iplTeamTwoShort.setVisibility(View.GONE);
        } else {
            landingViewHolder.iplTeamTwoShort.setVisibility(View.VISIBLE);
            landingViewHolder.iplTeamTwoShort.setBackgroundResource(R.drawable.default_two_right);
            landingViewHolder.iplTeamTwoShort.setText("" + arrayList.get(position).get("teamBname"));
            landingViewHolder.iplTeamImageTwo.setVisibility(View.GONE);
        }

        String matchDate = arrayList.get(position).get("matchDate");
        String startTime = arrayList.get(position).get("startTime");
        String matchVenu = arrayList.get(position).get("matchVenu");

        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfInputDate = new SimpleDateFormat("hh:mm:ss");

        SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
        SimpleDateFormat sdfmonth = new SimpleDateFormat("MMMM");
        SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdfInputTime = new SimpleDateFormat("hh:mm a");

        try {
            // matchDate must start with a yyyy-MM-dd value; a ParseException skips the rest of the
            // try, leaving the description and run-rate visibility as the recycled holder had
            // them.
            Date date = sdfInput.parse(matchDate);
            String day = sdfDay.format(date);
            String monthName = sdfmonth.format(date);
            String year = sdfyear.format(date);

            if (day.endsWith("1") && !day.endsWith("11"))
                day = day;
            else if (day.endsWith("2") && !day.endsWith("12"))
                day = day;
            else if (day.endsWith("3") && !day.endsWith("13"))
                day = day;
            else
                day = day;

            // matchInfo stays as the description until a snapshot replaces it with toss text, a
            // result or the last-ball comment.
            landingViewHolder.iplDescription.setText(arrayList.get(position).get("matchInfo"));
            // The run rate stays hidden until a snapshot for a started match that is not completed
            // shows it.
            landingViewHolder.iplRunRate.setVisibility(View.GONE);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Runs on every bind; the holder's previous listener is replaced by one for this row.
        landingViewHolder.matchStatus = "";
        // A Firebase value listener also fires once with the current data right after it is added,
        // so the row fills in without waiting for a change.
        getDataFromFirebaseDB(landingViewHolder, match_id);

        // The scorecard opens only for a status other than empty or notstarted. The status is the
        // one the latest snapshot gave for the match this holder shows.
        landingViewHolder.iplLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                String debug = landingViewHolder.matchStatus;
                // isEmpty covers both a bind whose snapshot has not arrived yet and a snapshot
                // that gave no status.
                if (debug.equalsIgnoreCase("notstarted") || debug.isEmpty()) {
                    context.startActivity(new Intent(context, LiveScoreActivity.class));
                } else {
                    Intent intent = new Intent(context, IPLScoreCardActivity.class);
                    // Uses the position captured when this row was bound, so the URL extra is that
                    // row's scoreCardUrl.
                    intent.putExtra("URL", arrayList.get(position).get("scoreCardUrl"));
                    context.startActivity(intent);
                }
            }
        });


    }


    /**
     * The listener is on the database root, so it fires on any change anywhere in the database and
     * writes into the holder captured here. The holder's earlier listener is removed first.
     */
    private void getDataFromFirebaseDB(final LandingMenuViewHolder landingViewHolder, final String MatchID) {

        // The root reference is used both to remove the old listener and to add the new one, so
        // both calls refer to the same location.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        ProgressDialog progressDialog = new ProgressDialog(context);

        // Without this removal a recycled holder would keep the previous row's listener as well,
        // and both would write their matches into the same views.
        if (landingViewHolder.dbListener != null) {
            databaseReference.removeEventListener(landingViewHolder.dbListener);
        }
        landingViewHolder.dbListener = new ValueEventListener() {
            // Firebase calls this on the main thread, which the direct view updates below rely on;
            // it also runs on every change anywhere in the database, not only in this match.
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {

                final ArrayList<HashMap<String, String>> mplSeriesList = new ArrayList<>();
                final SharedPreferences sharedPreferences = context.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE);
                // Any exception in the walk, such as a missing field read as null and then
                // dereferenced, ends the whole update at the catch, leaving the views as far as
                // they had been set.
                try {
                    // Each child of recent-matches is one match keyed by its id, and the key is
                    // compared with MatchID ignoring case.
                    for (DataSnapshot snapshot : dataSnapshot.child("roanuz-cricket").child("recent-matches")
                            .getChildren()) {
                        Log.d("iplCh", snapshot.toString());
                        if (snapshot.getKey().equalsIgnoreCase(MatchID)) {
                            String status = snapshot.child("status").getValue(String.class);
                            // The status is also kept on the holder for its click handler. A status
                            // missing from the snapshot is stored as null, and the call after it
                            // then throws into the catch below.
                            sharedPreferences.edit().putString("rounazstatus", status).commit();
                            landingViewHolder.matchStatus = status == null ? "" : status;

                            // A not-started match shows the team badge layouts with the score
                            // layouts hidden; the toss text replaces the description only when a
                            // toss node exists.
                            if (status.equalsIgnoreCase("notstarted")) {
                                if (snapshot.hasChild("toss")) {
                                    String toss_str = snapshot.child("toss").child("str").getValue(String.class);
                                    landingViewHolder.iplDescription.setText("" + toss_str);
                                }
                                landingViewHolder.iplTeamOneLayout.setVisibility(View.VISIBLE);
                                landingViewHolder.iplTeamTwolayout.setVisibility(View.VISIBLE);
                                landingViewHolder.iplTeamOneScoreLayout.setVisibility(View.GONE);
                                landingViewHolder.iplTeamTwoScoreLayout.setVisibility(View.GONE);

                            } else {
                                // Any other status, including completed, swaps in the score
                                // layouts and hides the team badge layouts.
                                landingViewHolder.iplTeamOneLayout.setVisibility(View.GONE);
                                landingViewHolder.iplTeamTwolayout.setVisibility(View.GONE);
                                landingViewHolder.iplTeamOneScoreLayout.setVisibility(View.VISIBLE);
                                landingViewHolder.iplTeamTwoScoreLayout.setVisibility(View.VISIBLE);

                                // The result message is used as the description only in the
                                // completed case; the in-progress case uses the last-ball comment
                                // instead.
                                String debug = snapshot.child("msgs").child("result").getValue(String.class);
                                landingViewHolder.iplRunRate.setVisibility(View.VISIBLE);

                                DataSnapshot innings = snapshot.child("innings");
                                DataSnapshot now = snapshot.child("now");
                                DataSnapshot lastBall = now.child("last_ball");
                                // Stored across snapshots and shared by every row, with -1 when
                                // nothing is saved yet; because snapshots arrive for any database
                                // change, this stored value lets a popup fire when the last-ball
                                // runs change rather than on every snapshot.
                                Long lastBallRun = sharedPreferences.getLong("lastBallRun", -1);
                                // May be null when the match has no last_ball node yet.
                                Long lastBallRuns = lastBall.child("runs").getValue(Long.class);
                                String lastBallWicket = lastBall.child("wicket").getValue(String.class);
                                String batting_team = lastBall.child("batting_team").getValue(String.class);
                                String lastBallComment = lastBall.child("comment").getValue(String.class);

                                // a_1 and b_1 hold each side's first innings; a missing node
                                // yields null values, and null runs or wickets print as the text
                                // "null" in the score strings.
                                DataSnapshot a_1 = innings.child("a_1");
                                Long team_a_runs = a_1.child("runs").getValue(Long.class);
                                Long team_a_wickets = a_1.child("wickets").getValue(Long.class);
                                String team_a_ovs = a_1.child("overs").getValue(String.class);
                                String runRate = now.child("run_rate").getValue(String.class);

                                DataSnapshot b_1 = innings.child("b_1");
                                Long team_b_runs = b_1.child("runs").getValue(Long.class);
                                Long team_b_wickets = b_1.child("wickets").getValue(Long.class);
                                String team_b_ovs = b_1.child("overs").getValue(String.class);

                                // The first super over takes precedence. The prefix is cleared
                                // when there is no first super over.
                                if (innings.hasChild("a_superover") || innings.hasChild("b_superover")) {
                                    superOverText = "SuperOver - ";
                                } else {
                                    superOverText = "";
                                }
                                // The blocks below run in order and each writes the same score
                                // views, so the last one present wins. With a_1 and a_superover
                                // both present, for example, the first super over scores are what
                                // stays, and a_superover_2 would override both.
                                if (status.equalsIgnoreCase("completed")) {

                                    if (innings.hasChild("a_1") || innings.hasChild("b_1")) {
                                        landingViewHolder.iplRunRate.setVisibility(View.GONE);
                                        // Scores read runs slash wickets, so 180 runs for 6
                                        // wickets shows 180/6, and overs show as the stored string
                                        // plus " Over".
                                        landingViewHolder.iplTeamAScore.setText(team_a_runs + "/" + team_a_wickets);
                                        landingViewHolder.iplTeamAOver.setText(team_a_ovs + " Over");
                                        landingViewHolder.iplTeamBScore.setText(team_b_runs + "/" + team_b_wickets);
                                        landingViewHolder.iplTeamBOver.setText(team_b_ovs + " Over");
                                        // The prefix set above comes first, so a match with a
                                        // super over shows "SuperOver - " followed by the result
                                        // message.
                                        landingViewHolder.iplDescription.setText(superOverText + Html.fromHtml(debug));
                                    }
                                    // b_superover is read alongside a_superover, but this block
                                    // runs only when a_superover exists; b_superover alone changes
                                    // only the prefix.
                                    if (innings.hasChild("a_superover")) {
                                        DataSnapshot superover_a_1 = innings.child("a_superover");
                                        Long superover_a_runs = superover_a_1.child("runs").getValue(Long.class);
                                        Long superover_a_wickets = superover_a_1.child("wickets").getValue(Long.class);
                                        String superover_a_ovs = superover_a_1.child("overs").getValue(String.class);
                                        String superover_runRate = now.child("run_rate").getValue(String.class);

                                        DataSnapshot superover_b_1 = innings.child("b_superover");
                                        Long superover_b_runs = superover_b_1.child("runs").getValue(Long.class);
                                        Long superover_b_wickets = superover_b_1.child("wickets").getValue(Long.class);
                                        String superover_b_ovs = superover_b_1.child("overs").getValue(String.class);

                                        landingViewHolder.iplRunRate.setVisibility(View.GONE);
                                        landingViewHolder.iplTeamAScore.setText(superover_a_runs + "/" + superover_a_wickets);
                                        landingViewHolder.iplTeamAOver.setText(superover_a_ovs + " Over");
                                        landingViewHolder.iplTeamBScore.setText(superover_b_runs + "/" + superover_b_wickets);
                                        landingViewHolder.iplTeamBOver.setText(superover_b_ovs + " Over");
                                        landingViewHolder.iplDescription.setText(superOverText + Html.fromHtml(debug));
                                    }
                                    // The second super over reads a_superover_2 and b_superover_2
                                    // in the same way and, coming last, overwrites whatever the
                                    // earlier blocks wrote.
                                    if (innings.hasChild("a_superover_2")) {
                                        DataSnapshot superover_a_1 = innings.child("a_superover_2");
                                        Long superover_a_runs = superover_a_1.child("runs").getValue(Long.class);
                                        Long superover_a_wickets = superover_a_1.child("wickets").getValue(Long.class);
                                        String superover_a_ovs = superover_a_1.child("overs").getValue(String.class);
                                        String superover_runRate = now.child("run_rate").getValue(String.class);

                                        DataSnapshot superover_b_1 = innings.child("b_superover_2");
                                        Long superover_b_runs = superover_b_1.child("runs").getValue(Long.class);
                                        Long superover_b_wickets = superover_b_1.child("wickets").getValue(Long.class);
                                        String superover_b_ovs = superover_b_1.child("overs").getValue(String.class);

                                        landingViewHolder.iplRunRate.setVisibility(View.GONE);
                                        landingViewHolder.iplTeamAScore.setText(superover_a_runs + "/" + superover_a_wickets);
                                        landingViewHolder.iplTeamAOver.setText(superover_a_ovs + " Over");
                                        landingViewHolder.iplTeamBScore.setText(superover_b_runs + "/" + superover_b_wickets);
                                        landingViewHolder.iplTeamBOver.setText(superover_b_ovs + " Over");
                                        landingViewHolder.iplDescription.setText(superOverText + Html.fromHtml(debug));
                                    }
                                } else {

                                    // A started match that is not completed shows the current run
                                    // rate and the last-ball comment, with the batting side's
                                    // score marked by an asterisk.
                                    landingViewHolder.iplRunRate.setVisibility(View.VISIBLE);
                                    if (innings.hasChild("a_1") || innings.hasChild("b_1")) {
                                        // run_rate is shown as stored, for example "CRR : 8.50".
                                        landingViewHolder.iplRunRate.setText("CRR : " + runRate);
                                        landingViewHolder.iplDescription.setText("" + Html.fromHtml(lastBallComment));
                                        // batting_team is compared with "a" and "b"; the batting
                                        // side shows runs, an asterisk, then wickets, so 95 for 2
                                        // shows as "95* /2".
                                        if (batting_team.equalsIgnoreCase("a")) {
                                            landingViewHolder.iplTeamAScore.setText(team_a_runs + "* /" + team_a_wickets);
                                            landingViewHolder.iplTeamAOver.setText(team_a_ovs + " Over");
                                        } else {
                                            // A side whose overs read exactly "0.0" has not batted
                                            // and shows a dash; its over text is left as it was.
                                            if (team_a_ovs.equalsIgnoreCase("0.0")) {
                                                landingViewHolder.iplTeamAScore.setText("-");
                                            } else {
                                                landingViewHolder.iplTeamAScore.setText(team_a_runs + "/" + team_a_wickets);
                                                landingViewHolder.iplTeamAOver.setText(team_a_ovs + " Over");
                                            }
                                        }
                                        if (batting_team.equalsIgnoreCase("b")) {
                                            landingViewHolder.iplTeamBScore.setText(team_b_runs + "* /" + team_b_wickets);
                                            landingViewHolder.iplTeamBOver.setText(team_b_ovs + " Over");
                                        } else {
                                            if (team_b_ovs.equalsIgnoreCase("0.0")) {
                                                landingViewHolder.iplTeamBScore.setText("-");
                                            } else {
                                                landingViewHolder.iplTeamBScore.setText(team_b_runs + "/" + team_b_wickets);
                                                landingViewHolder.iplTeamBOver.setText(team_b_ovs + " Over");
                                            }
                                        }
                                        // The popup fires only when the stored last-ball runs
                                        // differ from the current value. Six takes precedence over
                                        // four, and the wicket popup needs zero runs and a
                                        // non-empty wicket field. Storing the new value afterwards
                                        // keeps later snapshots for the same ball from reopening a
                                        // popup.
                                        if (lastBallRun != lastBallRuns) {
                                            if (lastBallRuns == 6) {
                                                congratsSixPopup(landingViewHolder);
                                            } else if (lastBallRuns == 4) {
                                                congratsFourPopup(landingViewHolder);
                                            }
                                            if (lastBallRuns == 0 && !lastBallWicket.isEmpty()) {
                                                wicketPopup(landingViewHolder);
                                            }
                                            sharedPreferences.edit().putLong("lastBallRun", lastBallRuns).commit();
                                        }
                                    }
                                    // During the first super over the same display rules and popup
                                    // checks apply, using the super over nodes for scores and the
                                    // same now node for the run rate and comment.
                                    if (innings.hasChild("a_superover")) {

                                        DataSnapshot superover_a_1 = innings.child("a_superover");
                                        Long superover_a_runs = superover_a_1.child("runs").getValue(Long.class);
                                        Long superover_a_wickets = superover_a_1.child("wickets").getValue(Long.class);
                                        String superover_a_ovs = superover_a_1.child("overs").getValue(String.class);
                                        String superover_runRate = now.child("run_rate").getValue(String.class);

                                        DataSnapshot superover_b_1 = innings.child("b_superover");
                                        Long superover_b_runs = superover_b_1.child("runs").getValue(Long.class);
                                        Long superover_b_wickets = superover_b_1.child("wickets").getValue(Long.class);
                                        String superover_b_ovs = superover_b_1.child("overs").getValue(String.class);

                                        // The run rate for the super over is read from the same
                                        // now node as the first innings, so both blocks show the
                                        // same figure.
                                        landingViewHolder.iplRunRate.setText("CRR : " + superover_runRate);
                                        landingViewHolder.iplDescription.setText("" + Html.fromHtml(lastBallComment));
                                        if (batting_team.equalsIgnoreCase("a")) {
                                            landingViewHolder.iplTeamAScore.setText(superover_a_runs + "* /" + superover_a_wickets);
                                            landingViewHolder.iplTeamAOver.setText(superover_a_ovs + " Over");
                                        } else {
                                            if (superover_a_ovs.equalsIgnoreCase("0.0")) {
                                                landingViewHolder.iplTeamAScore.setText("-");
                                            } else {
                                                landingViewHolder.iplTeamAScore.setText(superover_a_runs + "/" + superover_a_wickets);
                                                landingViewHolder.iplTeamAOver.setText(superover_a_ovs + " Over");
                                            }
                                        }
                                        if (batting_team.equalsIgnoreCase("b")) {
                                            landingViewHolder.iplTeamBScore.setText(superover_b_runs + "* /" + superover_b_wickets);
                                            landingViewHolder.iplTeamBOver.setText(superover_b_ovs + " Over");
                                        } else {
                                            if (superover_b_ovs.equalsIgnoreCase("0.0")) {
                                                landingViewHolder.iplTeamBScore.setText("-");
                                            } else {
                                                landingViewHolder.iplTeamBScore.setText(superover_b_runs + "/" + superover_b_wickets);
                                                landingViewHolder.iplTeamBOver.setText(superover_b_ovs + " Over");
                                            }
                                        }
                                        if (lastBallRun != lastBallRuns) {
                                            if (lastBallRuns == 6) {
                                                congratsSixPopup(landingViewHolder);
                                            } else if (lastBallRuns == 4) {
                                                congratsFourPopup(landingViewHolder);
                                            }
                                            if (lastBallRuns == 0 && !lastBallWicket.isEmpty()) {
                                                wicketPopup(landingViewHolder);
                                            }
                                            sharedPreferences.edit().putLong("lastBallRun", lastBallRuns).commit();
                                        }
                                    }
                                    // The second super over repeats those rules with a_superover_2
                                    // and b_superover_2 and, running last, leaves its scores on
                                    // screen.
                                    if (innings.hasChild("a_superover_2")) {
                                        DataSnapshot superover_a_1 = innings.child("a_superover_2");
                                        Long superover_a_runs = superover_a_1.child("runs").getValue(Long.class);
                                        Long superover_a_wickets = superover_a_1.child("wickets").getValue(Long.class);
                                        String superover_a_ovs = superover_a_1.child("overs").getValue(String.class);
                                        String superover_runRate = now.child("run_rate").getValue(String.class);

                                        DataSnapshot superover_b_1 = innings.child("b_superover_2");
                                        Long superover_b_runs = superover_b_1.child("runs").getValue(Long.class);
                                        Long superover_b_wickets = superover_b_1.child("wickets").getValue(Long.class);
                                        String superover_b_ovs = superover_b_1.child("overs").getValue(String.class);

                                        landingViewHolder.iplRunRate.setText("CRR : " + superover_runRate);
                                        landingViewHolder.iplDescription.setText("" + Html.fromHtml(lastBallComment));
                                        if (batting_team.equalsIgnoreCase("a")) {
                                            landingViewHolder.iplTeamAScore.setText(superover_a_runs + "* /" + superover_a_wickets);
                                            landingViewHolder.iplTeamAOver.setText(superover_a_ovs + " Over");
                                        } else {
                                            if (superover_a_ovs.equalsIgnoreCase("0.0")) {
                                                landingViewHolder.iplTeamAScore.setText("-");
                                            } else {
                                                landingViewHolder.iplTeamAScore.setText(superover_a_runs + "/" + superover_a_wickets);
                                                landingViewHolder.iplTeamAOver.setText(superover_a_ovs + " Over");
                                            }
                                        }
                                        if (batting_team.equalsIgnoreCase("b")) {
                                            landingViewHolder.iplTeamBScore.setText(superover_b_runs + "* /" + superover_b_wickets);
                                            landingViewHolder.iplTeamBOver.setText(superover_b_ovs + " Over");
                                        } else {
                                            if (superover_b_ovs.equalsIgnoreCase("0.0")) {
                                                landingViewHolder.iplTeamBScore.setText("-");
                                            } else {
                                                landingViewHolder.iplTeamBScore.setText(superover_b_runs + "/" + superover_b_wickets);
                                                landingViewHolder.iplTeamBOver.setText(superover_b_ovs + " Over");
                                            }
                                        }
                                        if (lastBallRun != lastBallRuns) {
                                            if (lastBallRuns == 6) {
                                                congratsSixPopup(landingViewHolder);
                                            } else if (lastBallRuns == 4) {
                                                congratsFourPopup(landingViewHolder);
                                            }
                                            if (lastBallRuns == 0 && !lastBallWicket.isEmpty()) {
                                                wicketPopup(landingViewHolder);
                                            }
                                            sharedPreferences.edit().putLong("lastBallRun", lastBallRuns).commit();
                                        }
                                    }
                                }

                                // Runs only for an empty status, which reaches this started branch
                                // because it is not "notstarted"; side a then shows its score
                                // without the asterisk.
                                if (batting_team.equalsIgnoreCase("a") && status.equalsIgnoreCase("")) {
                                    landingViewHolder.iplTeamAScore.setText(team_a_runs + "/" + team_a_wickets);
                                    landingViewHolder.iplTeamAOver.setText(team_a_ovs + " Over");
                                }

                                // Badges are looked up again from the snapshot's short names, with
                                // the same _left and _right naming used in bind, so database names
                                // take over from the map's names once a started match arrives.
                                DataSnapshot teams = snapshot.child("teams");
                                String team_a_short = teams.child("a").child("short_name").getValue(String.class);
                                String team_b_short = teams.child("b").child("short_name").getValue(String.class);

                                // A missing short_name reads as null, and lowercasing it throws
                                // into the catch before either badge is updated.
                                int teamoneDrawable = context.getResources().getIdentifier(team_a_short.toLowerCase() +
                                        "_left", "drawable", context.getPackageName());
                                if (teamoneDrawable != 0) {
                                    landingViewHolder.iplTeamImageOne.setBackgroundResource(teamoneDrawable);
                                    landingViewHolder.iplTeamOneShort.setVisibility(View.GONE);
                                } else {
                                    landingViewHolder.iplTeamOneShort.setVisibility(View.VISIBLE);
                                    landingViewHolder.iplTeamOneShort.setBackgroundResource(R.drawable.default_left);
                                    landingViewHolder.iplTeamOneShort.setText("" + team_a_short);
                                    landingViewHolder.iplTeamImageOne.setVisibility(View.GONE);
                                }
                                int teamTwoDrawable = context.getResources().getIdentifier(team_b_short.toLowerCase()
                                        + "_right", "drawable", context.getPackageName());
                                if (teamTwoDrawable != 0) {
                                    landingViewHolder.iplTeamImageTwo.setBackgroundResource(teamTwoDrawable);
                                    landingViewHolder.iplTeamTwoShort.setVisibility(View.GONE);
                                } else {
                                    landingViewHolder.iplTeamTwoShort.setVisibility(View.VISIBLE);
                                    landingViewHolder.iplTeamTwoShort.setBackgroundResource(R.drawable.default_two_right);
                                    landingViewHolder.iplTeamTwoShort.setText("" + team_b_short);
                                    landingViewHolder.iplTeamImageTwo.setVisibility(View.GONE);
                                }
                                // A started match has been shown; remaining entries are not looked at.
                                return;
                            }
                        } else {
                            // Keys other than this row's match reset the row to the not-started
                            // layout. Entries before the match are then overwritten by it, and
                            // after a not-started match the loop keeps going but leaves that same
                            // layout.
                            landingViewHolder.iplTeamOneLayout.setVisibility(View.VISIBLE);
                            landingViewHolder.iplTeamTwolayout.setVisibility(View.VISIBLE);
                            landingViewHolder.iplTeamOneScoreLayout.setVisibility(View.GONE);
                            landingViewHolder.iplTeamTwoScoreLayout.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The error is only logged, so the row keeps whatever the last successful snapshot
            // showed.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("databaseError", "error");
            }
        };
        // Adding the listener starts delivery; it stays attached until a later bind of this holder
        // removes it.
        databaseReference.addValueEventListener(landingViewHolder.dbListener);
    }

    /**
     * Shows a full-screen popup over the activity when the last ball was a six. Two closers are
     * armed, a Handler runnable at four seconds and a Timer task at five seconds, and whichever
     * dismissal comes first cancels the other through the dismiss listener.
     */
    private void congratsSixPopup(final LandingMenuViewHolder landingViewHolder) {
        // Dismissing the earlier popup runs its own dismiss listener, which removes that popup's
        // pending runnable and cancels its timer.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, since the popup supplies its own window and the size comes from
        // the PopupWindow constructor.
        View popupView = layoutInflater.inflate(R.layout.congrats_six_popup, null);
        // MATCH_PARENT in both directions covers the screen, and focusable set to true lets the
        // popup take touches and the back key.
        popupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);

        // Showing is skipped while the activity is finishing; the timers are still scheduled and
        // then find the popup not showing.
        if (!((AppCompatActivity) context).isFinishing()) {
            // The anchor view only provides the window token; Gravity.CENTER with zero offsets
            // centers the popup on the screen.
            popupWindow.showAtLocation(landingViewHolder.iplTeamAOver, Gravity.CENTER, 0, 0);
        }

// Creating the TimerTask to dismiss popup.
        final Timer t = new java.util.Timer();
        // Captured so the timer closes this popup even if the popupWindow field has since been
        // replaced by a newer one.
        final PopupWindow shownPopup = popupWindow;
        // The Timer task runs on a background thread, so it hands the dismissal to the UI thread
        // through runOnUiThread.
        t.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                if (shownPopup.isShowing()) {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shownPopup.dismiss();
                            t.cancel();
                        }
                    });
                }
            }
        }, 5000);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                t.cancel(); // Terminates this timer,discarding any currently scheduled tasks.
            }
        });

        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // when this runs from onDataChange.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Reads the field rather than a captured popup, but a replaced popup's dismiss
                // listener has already removed this runnable, so it only runs while this popup is
                // still the current one.
                popupWindow.dismiss();
            }
        };

        // This is the listener that stays: on any dismissal it removes the pending 4-second
        // runnable and cancels the timer.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.removeCallbacks(runnable);
                t.cancel();
            }
        });

        // Fires before the 5-second timer task; the dismissal cancels that timer.
        handler.postDelayed(runnable, 4000);
    }

    /**
     * Same flow as the six popup, with the congrats_four_popup layout; shown when the last ball
     * scored four runs.
     */
    private void congratsFourPopup(final LandingMenuViewHolder landingViewHolder) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, the same as in the six popup, because the popup window supplies
        // its own container.
        View popupView = layoutInflater.inflate(R.layout.congrats_four_popup, null);
        popupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);

        // As with the six popup, the timers are still armed when the activity is finishing and the
        // popup was never shown.
        if (!((AppCompatActivity) context).isFinishing()) {
            popupWindow.showAtLocation(landingViewHolder.iplTeamAOver, Gravity.CENTER, 0, 0);
        }

// Creating the TimerTask to dismiss popup.
        final Timer t = new java.util.Timer();
        // Captured for the Timer task so it dismisses this popup and not a newer one held in the
        // field.
        final PopupWindow shownPopup = popupWindow;
        t.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                if (shownPopup.isShowing()) {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shownPopup.dismiss();
                            t.cancel();
                        }
                    });
                }
            }
        }, 5000);

        // A PopupWindow holds a single dismiss listener, so the later setOnDismissListener call
        // replaces this one.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                t.cancel(); // Terminates this timer,discarding any currently scheduled tasks.
            }
        });

        // Bound to the calling thread's looper, the main thread when reached from onDataChange.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        };

        // The listener that stays: any dismissal, by timer, by tap or by a newer popup, removes
        // the pending runnable and cancels the timer.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.removeCallbacks(runnable);
                t.cancel();
            }
        });

        // The four-second runnable comes before the five-second Timer task, and its dismissal
        // cancels that timer.
        handler.postDelayed(runnable, 4000);
    }

    /**
     * Same flow as the six popup, with the wicket_popup layout; the caller opens it only for a
     * zero-run ball with a non-empty wicket field.
     */
    private void wicketPopup(final LandingMenuViewHolder landingViewHolder) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the popup window provides its own container.
        View popupView = layoutInflater.inflate(R.layout.wicket_popup, null);
        popupWindow = new PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                true);
        popupWindow.setAnimationStyle(R.style.CustomDialogAnimation);

        // As in the other popups, the timers are still armed when the activity is finishing and
        // nothing was shown.
        if (!((AppCompatActivity) context).isFinishing()) {
            popupWindow.showAtLocation(landingViewHolder.iplTeamAOver, Gravity.CENTER, 0, 0);
        }

// Creating the TimerTask to dismiss popup.
        final Timer t = new java.util.Timer();
        // Captured so the Timer task closes this popup even after the field points at a newer one.
        final PopupWindow shownPopup = popupWindow;
        t.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                if (shownPopup.isShowing()) {
                    ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shownPopup.dismiss();
                            t.cancel();
                        }
                    });
                }
            }
        }, 5000);

        // Replaced by the later setOnDismissListener call, since a PopupWindow keeps only one
        // dismiss listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                t.cancel(); // Terminates this timer,discarding any currently scheduled tasks.
            }
        });

        // Bound to the calling thread's looper, the main thread when reached from onDataChange.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                popupWindow.dismiss();
            }
        };

        // Final dismiss listener: it removes the pending runnable and cancels the timer on any
        // dismissal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.removeCallbacks(runnable);
                t.cancel();
            }
        });

        // Closes the popup after four seconds, one second before the Timer task would, and the
        // dismissal cancels that timer.
        handler.postDelayed(runnable, 4000);
    }

    /**
     * One row per match map in the list.
     */
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The view type depends on the list size, not on the position: a size of 1 gives type 0 for
     * the single-match layout, and every other size, including 0 or 3, gives type 1.
     */
    @Override
    public int getItemViewType(int position) {
        switch (String.valueOf(arrayList.size())) {
            case "1":
                return 0;
        }
        return 1;
    }

}
