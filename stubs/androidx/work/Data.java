// Stand-in for AndroidX work (androidx.work:work-runtime): Data, which does its work: a worker's input or output, a map of simple values.
package androidx.work;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Data {
    public static final Data EMPTY = new Data.Builder().build();

    final Map<String, Object> mValues;

    Data(Map<String, Object> values) {
        mValues = new HashMap<>(values);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object v = mValues.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object v = mValues.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object v = mValues.get(key);
        return v instanceof Long ? (Long) v : defaultValue;
    }

    public double getDouble(String key, double defaultValue) {
        Object v = mValues.get(key);
        return v instanceof Double ? (Double) v : defaultValue;
    }

    public String getString(String key) {
        Object v = mValues.get(key);
        return v instanceof String ? (String) v : null;
    }

    /**
     * This gives back the stored array itself, so changing it changes this Data; the library's
     * Data hands out a new array on each call.
     */
    public byte[] getByteArray(String key) {
        Object v = mValues.get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    public Map<String, Object> getKeyValueMap() {
        return Collections.unmodifiableMap(mValues);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Data)) return false;
        Map<String, Object> other = ((Data) o).mValues;
        if (!other.keySet().equals(mValues.keySet())) return false;
        for (String key : mValues.keySet()) {
            Object x = mValues.get(key), y = other.get(key);
            if (x instanceof byte[] && y instanceof byte[] ? !Arrays.equals((byte[]) x, (byte[]) y) : x == null ? y != null : !x.equals(y)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return mValues.keySet().hashCode();
    }

    @Override
    public String toString() {
        return "Data {" + mValues.keySet() + "}";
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

        public Builder putAll(Data data) {
            mValues.putAll(data.mValues);
            return this;
        }

        /**
         * This takes values of any type; the library's putAll throws IllegalArgumentException for
         * a type that Data cannot hold.
         */
        public Builder putAll(Map<String, Object> values) {
            mValues.putAll(values);
            return this;
        }

        public Data build() {
            return new Data(mValues);
        }
    }
}
