// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.data.Subscription.
package com.google.android.gms.fitness.data;

public final class Subscription {
    private final DataType dataType;

    public Subscription(DataType dataType) {
        this.dataType = dataType;
    }

    public DataType getDataType() {
        return dataType;
    }
}
