/*
 * Turns one Google Fit read into a stop-run decision. onSuccess sums the step points, derives the
 * km, the shown distance and whether the target is met, then shows a dialog whose button listener
 * calls back into stopBeforeTarget or finishAtTarget here. Those two work out the elapsed minutes
 * from startTime and pass everything to HomeActivity.updateEventStatus. The dialog values travel
 * through one-element arrays that the listeners hold by reference.
 */
package com.ixnoria.fitket.views.home;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import java.text.DecimalFormat;

/**
 * The steps since the run's start, read from Google Fit when HomeActivity.marathonStartApi stops
 * a run. They are counted and turned into km as MyForeGroundService does; then a dialog tells that
 * the target is reached (OK sends the finish) or asks to stop before it (Stop sends the finish
 * with the steps read). The buttons are TargetReachedClickListener and StopBeforeTargetClickListener.
 */
class StopRunStepsListener implements OnSuccessListener<DataReadResponse> {
    private final HomeActivity home;
    /**
     * total is parsed as an int only when the target is reached, so it must then hold integer
     * text; extra is only carried on to the reached listener.
     */
    private final String eventId, status, total, action, eventTargetCheckMeter, eventSponsorLogo, eventLogo, selectedEventTypesText, extra;
    private final TextView tvSteps;
    private final long startTime;

    StopRunStepsListener(HomeActivity home, String eventId, String status, String total, String action, TextView tvSteps, long startTime,
                         String eventTargetCheckMeter, String eventSponsorLogo, String eventLogo, String selectedEventTypesText, String extra) {
        this.home = home;
        this.eventId = eventId;
        this.status = status;
        this.total = total;
        this.action = action;
        this.tvSteps = tvSteps;
        this.startTime = startTime;
        this.eventTargetCheckMeter = eventTargetCheckMeter;
        this.eventSponsorLogo = eventSponsorLogo;
        this.eventLogo = eventLogo;
        this.selectedEventTypesText = selectedEventTypesText;
        this.extra = extra;
    }

    @Override
    public void onSuccess(DataReadResponse dataReadResponse) {
        // A one-element array lets the same holder be shared with the click listener built below.
        int[] steps = {0};
        for (Bucket bucket : dataReadResponse.getBuckets())
            for (DataSet dataSet : bucket.getDataSets())
                for (DataPoint dp : dataSet.getDataPoints()) {
                    String stream = dp.getOriginalDataSource().getStreamIdentifier();
                    // Only points whose source stream id contains neither "user_input" nor
                    // "aggregated" are added, so manual entries and merged streams stay out of the
                    // sum.
                    if (!stream.contains("user_input") && !stream.contains("aggregated"))
                        steps[0] += dp.getValue(Field.FIELD_STEPS).asInt();
                }
        String raceType = home.getSharedPreferences("CRICFIT_PREFERENCES", Context.MODE_PRIVATE).getString("raceType", "");
        // For race type "Steps", each 1000 steps count as 1; otherwise steps are scaled by 0.762
        // first, so 5000 steps give 5.0 or 3.81. The race type is read from preferences and
        // matched without regard to case.
        double[] km = {raceType.equalsIgnoreCase("Steps") ? steps[0] / 1000.0 : steps[0] * 0.762 / 1000.0};
        // At most two decimals and no trailing zeros: 3.81 stays "3.81" and 5.0 becomes "5".
        String[] covered = {new DecimalFormat("##.##").format(km[0])};
        // The target is integer text in meters; dividing by 1000.0 compares in km, so a target of
        // "5000" needs at least 5.0. Non-integer text makes parseInt throw here, before any dialog
        // is shown.
        boolean[] reached = {km[0] >= Integer.parseInt(eventTargetCheckMeter) / 1000.0};
        // Not cancelable, so the dialog closes only through its buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(home).setCancelable(false).setTitle(selectedEventTypesText);
        if (reached[0]) {
            builder.setMessage("Target reached: " + covered[0] + " of " + selectedEventTypesText)
                    .setPositiveButton("OK", new TargetReachedClickListener(this, reached, eventId, status, km, covered,
                            eventTargetCheckMeter, eventSponsorLogo, eventLogo, selectedEventTypesText, extra));
        } else {
            // Continue has no listener: it only dismisses the dialog, and nothing is sent.
            builder.setMessage("You have covered " + covered[0] + " of " + selectedEventTypesText + ". Stop now?")
                    .setPositiveButton("Stop", new StopBeforeTargetClickListener(this, steps, tvSteps, eventId, status, startTime,
                            covered, reached, action, eventTargetCheckMeter, eventSponsorLogo, eventLogo, selectedEventTypesText, km))
                    .setNegativeButton("Continue", null);
        }
        // When the activity is already finishing, no dialog is shown and nothing is sent.
        if (!home.isFinishing())
            builder.show();
    }

    /** Stop before the target: the card shows the km read, and the steps read are sent. */
    void stopBeforeTarget(int[] steps, TextView tvSteps, String eventId, String status, long startTime, String[] covered, boolean[] reached,
                          String action, String eventTargetCheckMeter, String eventSponsorLogo, String eventLogo, String selectedEventTypesText,
                          double[] km, DialogInterface dialog, int which) {
        tvSteps.setText(covered[0]);
        // Elapsed minutes are whole numbers by integer division: 125000 ms since startTime gives
        // 2.
        home.updateEventStatus(eventId, status, action, steps[0], km[0], (System.currentTimeMillis() - startTime) / 60000);
    }

    /** Target reached: the finish is sent with the steps the step service counted. */
    void finishAtTarget(boolean[] reached, String eventId, String status, double[] km, String[] covered, String eventTargetCheckMeter,
                        String eventSponsorLogo, String eventLogo, String selectedEventTypesText, String extra, DialogInterface dialog, int which) {
        // Unlike the early stop, the action is always "stop" and the step count is total from the
        // constructor, not the Fit sum; km still comes from the read.
        home.updateEventStatus(eventId, status, "stop", Integer.parseInt(total), km[0], (System.currentTimeMillis() - startTime) / 60000);
    }
}
