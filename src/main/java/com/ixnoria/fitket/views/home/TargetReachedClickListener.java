/*
 * Lets a dialog button trigger finishAtTarget with values chosen when the dialog was set up; no
 * value is checked or altered on the way.
 */
package com.ixnoria.fitket.views.home;

import android.content.DialogInterface;

/**
 * Dialog click listener that forwards its stored values, then the dialog and button index, to
 * finishAtTarget on listener.
 */
public final class TargetReachedClickListener implements DialogInterface.OnClickListener {
  private final StopRunStepsListener listener;

  /**
   * reached, km and covered are held by reference, so element changes made after construction show
   * up in the call.
   */
  private final boolean[] reached;

  private final String eventId;

  private final String status;

  private final double[] km;

  private final String[] covered;

  private final String eventTargetCheckMeter;

  private final String eventSponsorLogo;

  private final String eventLogo;

  private final String selectedEventTypesText;

  /**
   * Sent as the tenth argument, after selectedEventTypesText; with seven String parameters, a swap
   * still compiles.
   */
  private final String extra;

  public TargetReachedClickListener(StopRunStepsListener listener, boolean[] reached, String eventId, String status, double[] km, String[] covered, String eventTargetCheckMeter, String eventSponsorLogo, String eventLogo, String selectedEventTypesText, String extra) {
    this.listener = listener;
    this.reached = reached;
    this.eventId = eventId;
    this.status = status;
    this.km = km;
    this.covered = covered;
    this.eventTargetCheckMeter = eventTargetCheckMeter;
    this.eventSponsorLogo = eventSponsorLogo;
    this.eventLogo = eventLogo;
    this.selectedEventTypesText = selectedEventTypesText;
    this.extra = extra;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // which is passed as given, so every button using this listener reaches finishAtTarget.
    this.listener.finishAtTarget(this.reached, this.eventId, this.status, this.km, this.covered, this.eventTargetCheckMeter, this.eventSponsorLogo, this.eventLogo, this.selectedEventTypesText, this.extra, dialog, which);
  }
}
