// Stand-in for AndroidX work (androidx.work:work-runtime): Data under its short name, which does its work: a worker's input or output, a map of simple values.
package androidx.work;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class b {
    final Map<String, Object> mValues;

    b(Map<String, Object> values) {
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

    public byte[] getByteArray(String key) {
        Object v = mValues.get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    public Map<String, Object> getKeyValueMap() {
        return Collections.unmodifiableMap(mValues);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b)) return false;
        Map<String, Object> other = ((b) o).mValues;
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

    // ---- short names that callers use ----
    /** getBoolean */
    public boolean j(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    /** getByteArray */
    public byte[] k(String key) {
        return getByteArray(key);
    }

    /** getLong */
    public long o(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    /** getString */
    public String p(String key) {
        return getString(key);
    }
}
