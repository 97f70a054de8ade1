package unnamed;

import io.reactivex.Observable;
import java.util.Map;
import java.util.Set;

/**
 * A store of settings by key, like SharedPreferences, that also reports each key that changes.
 * Implementations name some steps differently (observe or observeEntries, getObject or getTyped,
 * commit or apply); each default reads the other name, so an implementation gives one of each pair.
 */
public interface Preferences {

    long getLong(String key, long defaultValue);

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);

    String getString(String key, String defaultValue);

    Set<String> getStringSet(String key, Set<String> defaultValue);

    boolean contains(String key);

    Map<String, ?> getAll();

    Editor edit();

    /** The keys that change from now on, each as an entry read from this store. */
    default Observable<Entry> observeEntries() {
        return observe();
    }

    default Observable<Entry> observe() {
        return observeEntries();
    }

    default Observable<Entry> observeChanges() {
        return observeEntries();
    }

    default Observable<Entry> changes() {
        return observeEntries();
    }

    /** A stored object, read back with serializer; null when the key is not set. */
    default <T> T getObject(String key, Serializer2<T> serializer) {
        return getTyped(key, serializer);
    }

    default <T> T getTyped(String key, Serializer2<T> serializer) {
        return getObject(key, serializer);
    }

    /** The value under key, read from this store when it is asked for. */
    default Entry getValue(String key) {
        return new Entry(this, key);
    }

    /** Changes to a store, written together by commit (or apply). */
    interface Editor {

        Editor putString(String key, String value);

        Editor putLong(String key, long value);

        Editor putInt(String key, int value);

        Editor putBoolean(String key, boolean value);

        Editor putStringSet(String key, Set<String> values);

        Editor remove(String key);

        Editor clear();

        default void commit() {
            apply();
        }

        default void apply() {
            commit();
        }

        /** Stores value as written by serializer. */
        default Editor putWithSerializer(String key, Object value, Serializer2 serializer) {
            return putTyped(key, value, serializer);
        }

        default Editor putTyped(String key, Object value, Serializer2 serializer) {
            return putWithSerializer(key, value, serializer);
        }
    }

    /** A key of a store, as one that changed; its value is read from the store. */
    class Change {
        private final Preferences preferences;
        private final String key;

        public Change(Preferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public boolean getBoolean(boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public boolean getBooleanValue(boolean defaultValue) {
            return getBoolean(defaultValue);
        }
    }

    class ChangeEvent extends Change {
        public ChangeEvent(Preferences preferences, String key) {
            super(preferences, key);
        }
    }

    class Entry extends ChangeEvent {
        public Entry(Preferences preferences, String key) {
            super(preferences, key);
        }
    }
}
