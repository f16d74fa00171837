// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.data.Value.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int format;
    private final float value;

    Value(int format, float value) {
        this.format = format;
        this.value = format == Field.FORMAT_INT32 ? Math.round(value) : value;
    }

    /**
     * Truncates float values too (2.7 gives 2); Google Fit throws instead.
     */
    public int asInt() {
        return (int) value;
    }

    public float asFloat() {
        return value;
    }

    @Override
    public String toString() {
        return format == Field.FORMAT_INT32 ? String.valueOf((int) value) : String.valueOf(value);
    }
}
