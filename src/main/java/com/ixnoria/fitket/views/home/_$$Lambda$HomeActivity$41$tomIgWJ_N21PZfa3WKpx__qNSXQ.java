package com.ixnoria.fitket.views.home;

import android.content.DialogInterface;

/**
 * Dialog click listener that forwards its stored values, then the dialog and button index, to
 * _lambda$onSuccess$4$HomeActivity$41 on arg$1.
 */
public final class _$$Lambda$HomeActivity$41$tomIgWJ_N21PZfa3WKpx__qNSXQ implements DialogInterface.OnClickListener {
  private final HomeActivity$41 arg$1;

  private final boolean[] arg$2;

  private final String arg$3;

  private final String arg$4;

  private final double[] arg$5;

  private final String[] arg$6;

  private final String arg$7;

  private final String arg$8;

  private final String arg$9;

  private final String arg$10;

  private final String arg$11;

  /**
   * Arrays are kept by reference, so the click passes their contents as they are at click time.
   */
  public _$$Lambda$HomeActivity$41$tomIgWJ_N21PZfa3WKpx__qNSXQ(HomeActivity$41 arg$1, boolean[] arg$2, String arg$3, String arg$4, double[] arg$5, String[] arg$6, String arg$7, String arg$8, String arg$9, String arg$10, String arg$11) {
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
  }

  @Override
  public final void onClick(DialogInterface arg0, int arg1) {
    this.arg$1._lambda$onSuccess$4$HomeActivity$41(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, this.arg$10, this.arg$11, arg0, arg1);
  }
}
