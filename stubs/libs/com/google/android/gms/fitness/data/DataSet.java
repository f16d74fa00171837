// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.data.DataSet.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints;

    private DataSet(DataSource dataSource, List<DataPoint> dataPoints) {
        this.dataSource = dataSource;
        this.dataPoints = Collections.unmodifiableList(dataPoints);
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }

    @Override
    public String toString() {
        return "DataSet{" + dataSource.getStreamIdentifier() + ", " + dataPoints.size() + " points}";
    }

    public static final class Builder {
        private final DataSource dataSource;
        private final List<DataPoint> dataPoints = new ArrayList<>();

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder add(DataPoint dataPoint) {
            // Only the data types are compared here, whereas Google Fit's builder rejects a point
            // whose data source differs from the set's, even when the type is the same.
            if (!dataPoint.getDataType().equals(dataSource.getDataType())) {
                throw new IllegalArgumentException("Data point type does not match the data set");
            }
            dataPoints.add(dataPoint);
            return this;
        }

        public DataSet build() {
            return new DataSet(dataSource, new ArrayList<>(dataPoints));
        }
    }
}
