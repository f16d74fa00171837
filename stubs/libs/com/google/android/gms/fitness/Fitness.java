// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.Fitness.
// The stand-in keeps each account's fitness history and subscriptions in this process; steps and
// other readings arrive through HistoryClient.insertData, the way the phone's recorder would add them.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(keyOf(account));
    }

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        return new RecordingClient(keyOf(account));
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        return new ConfigClient(keyOf(account));
    }

    private static String keyOf(GoogleSignInAccount account) {
        return account == null || account.getEmail() == null ? "default" : account.getEmail();
    }
}
