// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.data.DataPoint.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final long startMillis;
    private final long endMillis;
    private final Value[] values;

    private DataPoint(DataSource dataSource, long startMillis, long endMillis, Value[] values) {
        this.dataSource = dataSource;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.values = values;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataSource getOriginalDataSource() {
        return dataSource;
    }

    /** Throws IllegalArgumentException for a field that is not part of this point's data type. */
    public Value getValue(Field field) {
        int i = getDataType().getFields().indexOf(field);
        if (i < 0) {
            throw new IllegalArgumentException(field + " not a field of " + getDataType());
        }
        return values[i];
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final Value[] values;
        private long startMillis;
        private long endMillis;

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
            this.values = new Value[dataSource.getDataType().getFields().size()];
        }

        /**
         * Times are truncated to whole milliseconds, so 1,500,000 ns is kept as 1 ms; Google Fit's
         * data point keeps nanoseconds.
         */
        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            startMillis = unit.toMillis(startTime);
            endMillis = unit.toMillis(endTime);
            return this;
        }

        public Builder setField(Field field, float value) {
            int i = dataSource.getDataType().getFields().indexOf(field);
            if (i < 0) {
                throw new IllegalArgumentException(field + " not a field of " + dataSource.getDataType());
            }
            values[i] = new Value(field.getFormat(), value);
            return this;
        }

        public DataPoint build() {
            for (int i = 0; i < values.length; i++) {
                if (values[i] == null) {
                    throw new IllegalStateException("Field not set: " + dataSource.getDataType().getFields().get(i));
                }
            }
            if (endMillis == 0 || startMillis > endMillis) {
                throw new IllegalStateException("Invalid time interval");
            }
            return new DataPoint(dataSource, startMillis, endMillis, values.clone());
        }
    }
}
