/*
 * Hands values captured when a dialog is built to the moment one of its buttons is pressed,
 * through one call that gets every value with no check or change on the way.
 */
package com.ixnoria.fitket.views.home;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Dialog click listener that holds values given at construction. On a click it passes them, with
 * the dialog and clicked button, to stopBeforeTarget on listener.
 */
public final class StopBeforeTargetClickListener implements DialogInterface.OnClickListener {
  private final StopRunStepsListener listener;

  /**
   * Arrays are kept by reference, not copied, so stopBeforeTarget sees what their elements hold at
   * click time; covered, reached and km behave the same.
   */
  private final int[] steps;

  private final TextView tvSteps;

  private final String eventId;

  private final String status;

  /**
   * Unlike the array contents, the start time is fixed when the listener is built.
   */
  private final long startTime;

  private final String[] covered;

  private final boolean[] reached;

  private final String action;

  private final String eventTargetCheckMeter;

  private final String eventSponsorLogo;

  private final String eventLogo;

  private final String selectedEventTypesText;

  private final double[] km;

  /**
   * Seven parameters are Strings, so swapping two of them still compiles; the order here must
   * match the order in the call below.
   */
  public StopBeforeTargetClickListener(StopRunStepsListener listener, int[] steps, TextView tvSteps, String eventId, String status, long startTime, String[] covered, boolean[] reached, String action, String eventTargetCheckMeter, String eventSponsorLogo, String eventLogo, String selectedEventTypesText, double[] km) {
    this.listener = listener;
    this.steps = steps;
    this.tvSteps = tvSteps;
    this.eventId = eventId;
    this.status = status;
    this.startTime = startTime;
    this.covered = covered;
    this.reached = reached;
    this.action = action;
    this.eventTargetCheckMeter = eventTargetCheckMeter;
    this.eventSponsorLogo = eventSponsorLogo;
    this.eventLogo = eventLogo;
    this.selectedEventTypesText = selectedEventTypesText;
    this.km = km;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // which is the pressed button as the dialog reports it, forwarded unchecked, so any button
    // given this listener reaches stopBeforeTarget.
    this.listener.stopBeforeTarget(this.steps, this.tvSteps, this.eventId, this.status, this.startTime, this.covered, this.reached, this.action, this.eventTargetCheckMeter, this.eventSponsorLogo, this.eventLogo, this.selectedEventTypesText, this.km, dialog, which);
  }
}
