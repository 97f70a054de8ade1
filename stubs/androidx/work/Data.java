// Stand-in for AndroidX work (androidx.work:work-runtime): Data; its work is in b, its short name.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data extends b {
    public static final Data EMPTY = new Data.Builder().build();

    Data(Map<String, Object> values) {
        super(values);
    }

    public static final class Builder {
        private final Map<String, Object> mValues = new HashMap<>();

        public Builder putBoolean(String key, boolean value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putDouble(String key, double value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putString(String key, String value) {
            mValues.put(key, value);
            return this;
        }

        public Builder putByteArray(String key, byte[] value) {
            mValues.put(key, value == null ? null : value.clone());
            return this;
        }

        public Builder putAll(b data) {
            mValues.putAll(data.mValues);
            return this;
        }

        public Builder putAll(Map<String, Object> values) {
            mValues.putAll(values);
            return this;
        }

        public Data build() {
            return new Data(mValues);
        }
    }
}
