// Stand-in for Firebase Realtime Database (firebase-database, not served): com.google.firebase.database.DatabaseReference.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A single HTTP read of a JSON document, without cache, auth or live sync; Firebase instead keeps
 * calling the listener with every later change until it is removed.
 */
public class DatabaseReference {
    /** Listeners added and not removed; a removed listener gets no pending delivery. */
    private static final Set<ValueEventListener> listening = Collections.synchronizedSet(new HashSet<>());

    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    /**
     * Fetches the whole tree once on a background thread and delivers it, or the failure, on the
     * main looper.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listening.add(listener);
        new Thread(() -> {
            try {
                final JsonElement tree = JsonParser.parseString(fetch());
                main.post(() -> {
                    if (listening.contains(listener)) {
                        listener.onDataChange(new DataSnapshot(null, tree));
                    }
                });
            } catch (final Exception e) {
                main.post(() -> {
                    if (listening.contains(listener)) {
                        listener.onCancelled(new DatabaseError(String.valueOf(e)));
                    }
                });
            }
        }, "firebase-database").start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listening.remove(listener);
    }

    private String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
