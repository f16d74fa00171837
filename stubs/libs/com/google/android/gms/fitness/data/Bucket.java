// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.data.Bucket.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

/**
 * Lacks the time span of Google Fit's bucket.
 */
public final class Bucket {
    private final List<DataSet> dataSets;

    public Bucket(List<DataSet> dataSets) {
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
