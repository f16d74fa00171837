// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.RecordingClient.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subscriptions live only in a static in-memory map and every returned task is already complete,
 * while Google Fit keeps them in its service, where they outlast the app process.
 */
public class RecordingClient {
    /** Subscribed data types per account key. */
    private static final Map<String, List<DataType>> SUBSCRIPTIONS = new HashMap<>();

    private final String key;

    RecordingClient(String key) {
        this.key = key;
    }

    public Task<Void> subscribe(DataType dataType) {
        synchronized (SUBSCRIPTIONS) {
            List<DataType> types = SUBSCRIPTIONS.get(key);
            if (types == null) {
                types = new ArrayList<>();
                SUBSCRIPTIONS.put(key, types);
            }
            if (!types.contains(dataType)) {
                types.add(dataType);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribe(DataType dataType) {
        synchronized (SUBSCRIPTIONS) {
            List<DataType> types = SUBSCRIPTIONS.get(key);
            if (types != null) {
                types.remove(dataType);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<List<Subscription>> listSubscriptions(DataType dataType) {
        List<Subscription> result = new ArrayList<>();
        synchronized (SUBSCRIPTIONS) {
            List<DataType> types = SUBSCRIPTIONS.get(key);
            if (types != null) {
                for (DataType type : types) {
                    if (type.equals(dataType)) {
                        result.add(new Subscription(type));
                    }
                }
            }
        }
        return Tasks.forResult(result);
    }

    static void clear(String key) {
        synchronized (SUBSCRIPTIONS) {
            SUBSCRIPTIONS.remove(key);
        }
    }
}
