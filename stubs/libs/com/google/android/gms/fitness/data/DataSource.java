// Stand-in for Google Fit (play-services-fitness, not served): com.google.android.gms.fitness.data.DataSource.
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String appPackageName;
    private final Device device;

    private DataSource(DataType dataType, int type, String appPackageName, Device device) {
        this.dataType = dataType;
        this.type = type;
        this.appPackageName = appPackageName;
        this.device = device;
    }

    public DataType getDataType() {
        return dataType;
    }

    /** Sources are built on this phone, so they carry the phone as their device. */
    public Device getDevice() {
        return device;
    }

    /** For example "raw:com.google.step_count.delta:com.example.app". */
    public String getStreamIdentifier() {
        return (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName()
                + (appPackageName == null ? "" : ":" + appPackageName);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSource && getStreamIdentifier().equals(((DataSource) o).getStreamIdentifier());
    }

    @Override
    public int hashCode() {
        return getStreamIdentifier().hashCode();
    }

    public static final class Builder {
        private DataType dataType;
        /**
         * Starts as raw, whereas Google Fit's builder has no type until setType is called, and its
         * build() fails without one.
         */
        private int type = TYPE_RAW;
        private String appPackageName;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setAppPackageName(String packageName) {
            this.appPackageName = packageName;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public DataSource build() {
            if (dataType == null) {
                throw new IllegalStateException("Must set data type");
            }
            return new DataSource(dataType, type, appPackageName, new Device(Device.TYPE_PHONE));
        }
    }
}
