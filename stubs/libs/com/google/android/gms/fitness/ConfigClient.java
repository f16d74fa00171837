// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.ConfigClient.
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {
    private final String key;

    ConfigClient(String key) {
        this.key = key;
    }

    /** Drops the account's subscriptions, so nothing is recorded for it any more. */
    public Task<Void> disableFit() {
        RecordingClient.clear(key);
        return Tasks.forResult(null);
    }
}
