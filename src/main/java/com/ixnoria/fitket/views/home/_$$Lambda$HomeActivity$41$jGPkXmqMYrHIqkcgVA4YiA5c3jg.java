package com.ixnoria.fitket.views.home;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Dialog click listener that holds values given at construction. On a click it passes them, with
 * the dialog and clicked button, to _lambda$onSuccess$0$HomeActivity$41 on arg$1.
 */
public final class _$$Lambda$HomeActivity$41$jGPkXmqMYrHIqkcgVA4YiA5c3jg implements DialogInterface.OnClickListener {
  private final HomeActivity$41 arg$1;

  /**
   * Array fields are stored by reference, not copied. Element changes made elsewhere before the
   * click are what the call receives.
   */
  private final int[] arg$2;

  private final TextView arg$3;

  private final String arg$4;

  private final String arg$5;

  private final long arg$6;

  private final String[] arg$7;

  private final boolean[] arg$8;

  private final String arg$9;

  private final String arg$10;

  private final String arg$11;

  private final String arg$12;

  private final String arg$13;

  private final double[] arg$14;

  public _$$Lambda$HomeActivity$41$jGPkXmqMYrHIqkcgVA4YiA5c3jg(HomeActivity$41 arg$1, int[] arg$2, TextView arg$3, String arg$4, String arg$5, long arg$6, String[] arg$7, boolean[] arg$8, String arg$9, String arg$10, String arg$11, String arg$12, String arg$13, double[] arg$14) {
    this.arg$1 = arg$1;
    this.arg$2 = arg$2;
    this.arg$3 = arg$3;
    this.arg$4 = arg$4;
    this.arg$5 = arg$5;
    this.arg$6 = arg$6;
    this.arg$7 = arg$7;
    this.arg$8 = arg$8;
    this.arg$9 = arg$9;
    this.arg$10 = arg$10;
    this.arg$11 = arg$11;
    this.arg$12 = arg$12;
    this.arg$13 = arg$13;
    this.arg$14 = arg$14;
  }

  @Override
  public final void onClick(DialogInterface arg0, int arg1) {
    this.arg$1._lambda$onSuccess$0$HomeActivity$41(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10, this.arg$11, this.arg$12, this.arg$13, this.arg$14, arg0, arg1);
  }
}
