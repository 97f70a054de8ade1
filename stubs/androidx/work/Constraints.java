// Stand-in for AndroidX work (androidx.work:work-runtime): Constraints, the conditions a work request waits for.
package androidx.work;

/**
 * Two Constraints built with the same settings are not equal here, since this stub keeps Object's
 * equals and hashCode, unlike the library's Constraints, which compares their settings.
 */
public final class Constraints {
    public static final Constraints NONE = new Builder().build();

    private final NetworkType mRequiredNetworkType;
    private final boolean mRequiresCharging, mRequiresDeviceIdle, mRequiresBatteryNotLow, mRequiresStorageNotLow;

    Constraints(Builder b) {
        mRequiredNetworkType = b.mRequiredNetworkType;
        mRequiresCharging = b.mRequiresCharging;
        mRequiresDeviceIdle = b.mRequiresDeviceIdle;
        mRequiresBatteryNotLow = b.mRequiresBatteryNotLow;
        mRequiresStorageNotLow = b.mRequiresStorageNotLow;
    }

    public NetworkType getRequiredNetworkType() {
        return mRequiredNetworkType;
    }

    public boolean requiresCharging() {
        return mRequiresCharging;
    }

    public boolean requiresDeviceIdle() {
        return mRequiresDeviceIdle;
    }

    /** requiresDeviceIdle, as callers name it. */
    public boolean isDeviceIdle() {
        return mRequiresDeviceIdle;
    }

    public boolean requiresBatteryNotLow() {
        return mRequiresBatteryNotLow;
    }

    public boolean requiresStorageNotLow() {
        return mRequiresStorageNotLow;
    }

    public static final class Builder {
        NetworkType mRequiredNetworkType = NetworkType.NOT_REQUIRED;
        boolean mRequiresCharging, mRequiresDeviceIdle, mRequiresBatteryNotLow, mRequiresStorageNotLow;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            mRequiredNetworkType = networkType;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            mRequiresCharging = requiresCharging;
            return this;
        }

        public Builder setRequiresDeviceIdle(boolean requiresDeviceIdle) {
            mRequiresDeviceIdle = requiresDeviceIdle;
            return this;
        }

        public Builder setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
            mRequiresBatteryNotLow = requiresBatteryNotLow;
            return this;
        }

        public Builder setRequiresStorageNotLow(boolean requiresStorageNotLow) {
            mRequiresStorageNotLow = requiresStorageNotLow;
            return this;
        }

        public Constraints build() {
            return new Constraints(this);
        }
    }
}
