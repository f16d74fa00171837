// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.HistoryClient.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class HistoryClient {
    /** Stored points per account key, in insertion order. */
    private static final Map<String, List<DataPoint>> STORE = new HashMap<>();

    private final String key;

    HistoryClient(String key) {
        this.key = key;
    }

    /**
     * Accepts any data set without checks, where Google Fit fails the task for data sets it finds
     * invalid.
     */
    public Task<Void> insertData(DataSet dataSet) {
        synchronized (STORE) {
            List<DataPoint> points = STORE.get(key);
            if (points == null) {
                points = new ArrayList<>();
                STORE.put(key, points);
            }
            points.addAll(dataSet.getDataPoints());
        }
        return Tasks.forResult(null);
    }

    /**
     * Bucketed: one bucket per bucket-length slice from the range start that holds points (empty
     * slices are left out); each bucket has one data set per requested type with one point per
     * original source, the sum of its deltas (or its latest reading). Not bucketed: the raw points
     * of each type, newest first, cut to the limit.
     */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long bucket = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (bucket > 0) {
            TreeMap<Long, List<DataPoint>> slices = new TreeMap<>();
            for (DataType type : request.getDataTypes()) {
                for (DataPoint p : select(type, start, end)) {
                    long index = (p.getStartTime(TimeUnit.MILLISECONDS) - start) / bucket;
                    if (!slices.containsKey(index)) {
                        slices.put(index, new ArrayList<>());
                    }
                    slices.get(index).add(p);
                }
            }
            List<Bucket> buckets = new ArrayList<>();
            for (Map.Entry<Long, List<DataPoint>> slice : slices.entrySet()) {
                long sliceStart = start + slice.getKey() * bucket;
                long sliceEnd = Math.min(sliceStart + bucket, end);
                List<DataSet> dataSets = new ArrayList<>();
                for (DataType type : request.getDataTypes()) {
                    Map<DataSource, List<DataPoint>> bySource = new LinkedHashMap<>();
                    for (DataPoint p : slice.getValue()) {
                        if (p.getDataType().equals(type)) {
                            if (!bySource.containsKey(p.getOriginalDataSource())) {
                                bySource.put(p.getOriginalDataSource(), new ArrayList<>());
                            }
                            bySource.get(p.getOriginalDataSource()).add(p);
                        }
                    }
                    DataSet.Builder set = DataSet.builder(derivedSource(type));
                    for (Map.Entry<DataSource, List<DataPoint>> source : bySource.entrySet()) {
                        set.add(combine(source.getKey(), source.getValue(), sliceStart, sliceEnd));
                    }
                    dataSets.add(set.build());
                }
                buckets.add(new Bucket(dataSets));
            }
            return Tasks.forResult(new DataReadResponse(buckets, Collections.<DataSet>emptyList()));
        }
        List<DataSet> dataSets = new ArrayList<>();
        for (DataType type : request.getDataTypes()) {
            List<DataPoint> points = select(type, start, end);
            Collections.reverse(points);
            DataSet.Builder set = DataSet.builder(derivedSource(type));
            for (int i = 0; i < points.size() && (request.getLimit() == 0 || i < request.getLimit()); i++) {
                set.add(points.get(i));
            }
            dataSets.add(set.build());
        }
        return Tasks.forResult(new DataReadResponse(Collections.<Bucket>emptyList(), dataSets));
    }

    /** One point over today (local time) up to now: the sum of today's deltas, or the latest reading. */
    public Task<DataSet> readDailyTotal(DataType dataType) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long start = midnight.getTimeInMillis();
        midnight.add(Calendar.DATE, 1);
        List<DataPoint> today = select(dataType, start, midnight.getTimeInMillis());
        DataSource source = derivedSource(dataType);
        // With no points today this stub still returns one point holding zeros, where Google Fit
        // can return an empty data set.
        return Tasks.forResult(DataSet.builder(source)
                .add(combine(source, today, start, Math.max(start + 1, System.currentTimeMillis())))
                .build());
    }

    /** Stored points of the type starting in [start, end), oldest first. */
    private List<DataPoint> select(DataType type, long start, long end) {
        List<DataPoint> selected = new ArrayList<>();
        synchronized (STORE) {
            List<DataPoint> points = STORE.get(key);
            if (points != null) {
                for (DataPoint p : points) {
                    long t = p.getStartTime(TimeUnit.MILLISECONDS);
                    if (p.getDataType().equals(type) && t >= start && t < end) {
                        selected.add(p);
                    }
                }
            }
        }
        Collections.sort(selected, (a, b) -> Long.compare(a.getEndTime(TimeUnit.MILLISECONDS), b.getEndTime(TimeUnit.MILLISECONDS)));
        return selected;
    }

    private static DataSource derivedSource(DataType type) {
        return new DataSource.Builder().setDataType(type).setType(DataSource.TYPE_DERIVED)
                .setAppPackageName("com.google.android.gms").build();
    }

    /** points are sorted oldest first; the interval is theirs, or the given one when there are none. */
    private static DataPoint combine(DataSource source, List<DataPoint> points, long start, long end) {
        if (!points.isEmpty()) {
            start = Long.MAX_VALUE;
            end = Long.MIN_VALUE;
            for (DataPoint p : points) {
                start = Math.min(start, p.getStartTime(TimeUnit.MILLISECONDS));
                end = Math.max(end, p.getEndTime(TimeUnit.MILLISECONDS));
            }
        }
        DataType type = source.getDataType();
        DataPoint.Builder builder = DataPoint.builder(source).setTimeInterval(start, end, TimeUnit.MILLISECONDS);
        for (Field field : type.getFields()) {
            float value = 0;
            for (DataPoint p : points) {
                // For a non-delta type such as weight this keeps the latest reading under that
                // type's own fields, where Google Fit aggregates weight into a summary type
                // holding average, maximum and minimum.
                value = type.isDelta() ? value + p.getValue(field).asFloat() : p.getValue(field).asFloat();
            }
            builder.setField(field, value);
        }
        return builder.build();
    }
}
