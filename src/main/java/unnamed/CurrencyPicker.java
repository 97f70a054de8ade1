/*
 * Converts JSON strings to values and back through two maps that either constructor fills once.
 * valuesByKey is read-only, keeps the given order, and serves reading. keysByValue is filled from
 * it by indexKeys and serves writing. Each constructor must call indexKeys after setting
 * valuesByKey, because keysByValue starts out empty. The static helpers build the same immutable
 * entry for the varargs constructor.
 */
package unnamed;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Converts between the strings of a JSON field and a fixed set of values. A string with no entry reads as
 * the default value; a value with no entry writes as null. Where several strings map to one value, the
 * first one listed is written.
 */
public class CurrencyPicker<T> extends StringBasedTypeConverter<T> {

    private final T defaultValue;
    private final Map<String, T> valuesByKey;
    private final Map<T, String> keysByValue = new HashMap<>();

    @SafeVarargs
    public CurrencyPicker(T defaultValue, Map.Entry<String, T>... entries) {
        this.defaultValue = defaultValue;
        // A repeated key keeps its first place but takes the later value, because re-putting a key
        // in a LinkedHashMap does not change its order.
        Map<String, T> values = new LinkedHashMap<>();
        for (Map.Entry<String, T> entry : entries) {
            values.put(entry.getKey(), entry.getValue());
        }
        this.valuesByKey = Collections.unmodifiableMap(values);
        indexKeys();
    }

    public CurrencyPicker(T defaultValue, Map<String, T> valuesByKey) {
        this.defaultValue = defaultValue;
        // Copying the map first means later changes to the caller's map do not reach this
        // converter.
        this.valuesByKey = Collections.unmodifiableMap(new LinkedHashMap<>(valuesByKey));
        indexKeys();
    }

    private void indexKeys() {
        for (Map.Entry<String, T> entry : valuesByKey.entrySet()) {
            // With entries ("usd", USD) and then ("dollar", USD), putIfAbsent keeps "usd", so USD
            // writes as "usd".
            keysByValue.putIfAbsent(entry.getValue(), entry.getKey());
        }
    }

    @Override
    public T getFromString(String string) {
        // A key mapped to null also reads as defaultValue, since a null value and a missing key
        // look the same here.
        T value = string == null ? null : valuesByKey.get(string);
        return value != null ? value : defaultValue;
    }

    @Override
    public String convertToString(T value) {
        return value == null ? null : keysByValue.get(value);
    }

    public static <V> Map.Entry<String, V> entry(String key, V value) {
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    public static <V> Map.Entry<String, V> option(String key, V value) {
        return entry(key, value);
    }

    public static <V> Map.Entry<String, V> of(String key, V value) {
        return entry(key, value);
    }

    public static <V> Map.Entry<String, V> pairOf(String key, V value) {
        return entry(key, value);
    }

    public static <V> Map.Entry<String, V> createOption(String key, V value) {
        return entry(key, value);
    }

    public static <V> Map.Entry<String, V> createEntry(String key, V value) {
        return entry(key, value);
    }
}
