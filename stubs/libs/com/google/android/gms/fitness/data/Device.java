// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.data.Device.
package com.google.android.gms.fitness.data;

public final class Device {
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_TABLET = 2;
    public static final int TYPE_WATCH = 3;
    public static final int TYPE_CHEST_STRAP = 4;
    public static final int TYPE_SCALE = 5;
    public static final int TYPE_HEAD_MOUNTED = 6;

    /**
     * Type only; Google Fit's device also carries a model and manufacturer.
     */
    private final int type;

    Device(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
