// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.request.DataReadRequest.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final List<DataType> dataTypes;
    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;
    private final int limit;

    private DataReadRequest(Builder b) {
        dataTypes = Collections.unmodifiableList(new ArrayList<>(b.dataTypes));
        startMillis = b.startMillis;
        endMillis = b.endMillis;
        bucketMillis = b.bucketMillis;
        limit = b.limit;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** 0 when the request is not bucketed. */
    public long getBucketDuration(TimeUnit unit) {
        return unit.convert(bucketMillis, TimeUnit.MILLISECONDS);
    }

    /** 0 when there is no limit. */
    public int getLimit() {
        return limit;
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketMillis;
        private int limit;

        public Builder read(DataType dataType) {
            if (!dataTypes.contains(dataType)) {
                dataTypes.add(dataType);
            }
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            if (duration <= 0) {
                throw new IllegalArgumentException("Bucket duration must be positive");
            }
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        public Builder setLimit(int limit) {
            if (limit <= 0) {
                throw new IllegalArgumentException("Limit must be positive");
            }
            this.limit = limit;
            return this;
        }

        public DataReadRequest build() {
            if (dataTypes.isEmpty()) {
                throw new IllegalStateException("Must add at least one data type");
            }
            // An end equal to the start passes here, e.g. 5000 to 5000 ms, while Google Fit's
            // build() requires the end to be later.
            if (startMillis <= 0 || endMillis < startMillis) {
                throw new IllegalStateException("Invalid time range: " + startMillis + " - " + endMillis);
            }
            return new DataReadRequest(this);
        }
    }
}
