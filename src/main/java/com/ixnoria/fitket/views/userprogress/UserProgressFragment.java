/*
 * Displays the progress statistics for one period on one tab. newInstance stores the given object
 * in the arguments under a key chosen by its runtime type. onCreate reads all three keys, so at
 * most one of the period fields is set. onCreateView fills the same eight text views from
 * whichever field is non-null, checking overall, then week, then month, and formats the daily step
 * average through getThousandValues.
 */
package com.ixnoria.fitket.views.userprogress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixnoria.fitket.R;
import com.ixnoria.fitket.models.response.Month;
import com.ixnoria.fitket.models.response.Overall;
import com.ixnoria.fitket.models.response.Week;

import java.text.DecimalFormat;

public class UserProgressFragment extends Fragment {
    public static final String ARG_PAGE = "ARG_PAGE";

    private Overall overall;
    private Week week;
    private Month month;


    /**
     * Any other type, including null, gives empty arguments, so all three fields stay null and the
     * views keep their layout text.
     */
    public static UserProgressFragment newInstance(Object userProgressObix) {

        Bundle args = new Bundle();
        if(userProgressObix instanceof Overall){
            args.putSerializable("USER_PROGRESS_OVERALL",(Overall)userProgressObix);
        }else if(userProgressObix instanceof Week){
            args.putSerializable("USER_PROGRESS_WEEK",(Week)userProgressObix);
        }else if(userProgressObix instanceof Month){
            args.putSerializable("USER_PROGRESS_MONTH",(Month)userProgressObix);
        }

        UserProgressFragment fragment = new UserProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSerializable returns null for keys that were never put, so the two unused periods
        // stay null.
        overall = (Overall)getArguments().getSerializable("USER_PROGRESS_OVERALL");
        week = (Week) getArguments().getSerializable("USER_PROGRESS_WEEK");
        month = (Month)getArguments().getSerializable("USER_PROGRESS_MONTH");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.user_progress_fragment, container, false);
        TextView tv_tot_dist = (TextView) rootView.findViewById(R.id.tv_tot_dist);
        TextView tv_daily_avg = (TextView) rootView.findViewById(R.id.tv_daily_avg);

        TextView tv_matches = (TextView) rootView.findViewById(R.id.tv_matches);
        TextView tv_runs = (TextView) rootView.findViewById(R.id.tv_runs);

        TextView tv_karma_coins = (TextView) rootView.findViewById(R.id.tv_karma_coins);
        TextView tv_fifties = (TextView) rootView.findViewById(R.id.tv_fifties);
        TextView tv_hundreds = (TextView) rootView.findViewById(R.id.tv_hundreds);
        TextView tv_high_score = (TextView) rootView.findViewById(R.id.tv_high_score);

        if(overall!=null){
            tv_tot_dist.setText(overall.getStrTotalDistanceStep());
            tv_matches.setText(overall.getStrKms());
            tv_runs.setText(overall.getStrCalories());

            tv_karma_coins.setText(overall.getStrTotalRuns());

            // The average string must parse as an int. parseInt throws on null or non-numeric
            // text, and that would stop view creation.
            tv_daily_avg.setText(getThousandValues(Integer.parseInt(overall.getStrTotalDistanceStepAvg())));

            tv_fifties.setText(overall.getStrTotalFitbucks());
            tv_hundreds.setText(overall.getStrTotalKarmaCoins());

            tv_high_score.setText(overall.getStrLevel());
        }else if(week !=null){
            tv_tot_dist.setText(week.getStrTotalDistanceStep());
            tv_matches.setText(week.getStrKms());
            tv_runs.setText(week.getStrCalories());

            tv_karma_coins.setText(week.getStrTotalRuns());

            tv_daily_avg.setText(getThousandValues(Integer.parseInt(week.getStrTotalDistanceStepAvg())));

            tv_fifties.setText(week.getStrTotalFitbucks());
            tv_hundreds.setText(week.getStrTotalKarmaCoins());

            tv_high_score.setText(week.getStrLevel());
        }else if(month!=null){
            tv_tot_dist.setText(month.getStrTotalDistanceStep());
            tv_matches.setText(month.getStrKms());
            tv_runs.setText(month.getStrCalories());

            tv_karma_coins.setText(month.getStrTotalRuns());

            tv_daily_avg.setText(getThousandValues(Integer.parseInt(month.getStrTotalDistanceStepAvg())));

            tv_fifties.setText(month.getStrTotalFitbucks());
            tv_hundreds.setText(month.getStrTotalKarmaCoins());

            tv_high_score.setText(month.getStrLevel());
        }

        return rootView;
    }

    /**
     * Values of 100000 or more are shown in thousands with one decimal: 123456 becomes 123.456 and
     * prints as "123.5K". Smaller values, such as 99999, are returned unchanged as text.
     */
    private String getThousandValues(Integer value) {
        if(value!=null && !value.equals("")) {
            float Thousands = Float.valueOf(value);
            DecimalFormat dec = new DecimalFormat("0.0");
            if (Integer.valueOf(value) >= 100000) {
                return dec.format(Thousands / 1000) + "K";
            } else {
                return String.valueOf(value);
            }
        }else {
            return "0";
        }
    }
}
