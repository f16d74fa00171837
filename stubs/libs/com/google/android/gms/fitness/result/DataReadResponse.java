// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.result.DataReadResponse.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.Collections;
import java.util.List;

public final class DataReadResponse {
    private final List<Bucket> buckets;
    private final List<DataSet> dataSets;

    public DataReadResponse(List<Bucket> buckets, List<DataSet> dataSets) {
        this.buckets = Collections.unmodifiableList(buckets);
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    /** Empty unless the request was bucketed. */
    public List<Bucket> getBuckets() {
        return buckets;
    }

    /** The data set of a type that was read without buckets. */
    public DataSet getDataSet(DataType dataType) {
        for (DataSet dataSet : dataSets) {
            if (dataSet.getDataSource().getDataType().equals(dataType)) {
                return dataSet;
            }
        }
        throw new IllegalArgumentException("Data type was not read without buckets: " + dataType.getName());
    }
}
