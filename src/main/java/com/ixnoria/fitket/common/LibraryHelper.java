/*
 * Two small Android helpers: a connectivity check and a timed disable of a view.
 */
package com.ixnoria.fitket.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

public class LibraryHelper {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        // False when the service is missing, no network is active, or the active one is not
        // connected.
        return info != null && info.isConnected();
    }

    // Blocks double taps: the view stays disabled for one second.
    public static void disableAndEnableButton(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs one second later even if something else changed the enabled state in the
                // meantime.
                view.setEnabled(true);
            }
        }, 1000);
    }
}
