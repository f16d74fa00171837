package com.ixnoria.fitket.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

// One progress dialog at a time; dismiss() closes whichever is showing.
public class CommonDialog {
    private static ProgressDialog progressDialog;

    public static void getProgressDialog(Context context, String message, boolean cancelable) {
        dismiss();
        // A dialog window needs an activity token; other contexts get no dialog.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void dismiss() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // the activity's window is already gone
        }
        progressDialog = null;
    }
}
