/*
 * Adapts Android SharedPreferences to the Preferences interface. Reads go straight to the wrapped
 * preferences. edit returns a chainable Editor that stages changes on a SharedPreferences.Editor
 * until apply. Typed objects are stored as Base64 text of their serialized bytes. observe emits a
 * Preferences.Entry for each key that changes while a subscriber is attached.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.util.Map;
import java.util.Set;
import io.reactivex.ObservableEmitter;

public class SharedPreferencesStore implements Preferences {
    private final SharedPreferences preferences;

    public SharedPreferencesStore(Context c) {
        // Uses the default shared preferences of the given context.
        this(PreferenceManager.getDefaultSharedPreferences(c));
    }

    public SharedPreferencesStore(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }


    @Override
    public io.reactivex.Observable<Preferences.Entry> observe() {
        // Each subscription registers its own change listener, and that listener is removed when
        // the subscription is cancelled. Nothing is emitted until a key actually changes.
        return io.reactivex.Observable.create(emitter -> registerListener(emitter));
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    @Override
    public Object getTyped(String key, Serializer2 serializer) {
        // A typed value is kept as its serialized bytes, in Base64, as UserPreferences keeps objects.
        String stored = this.preferences.getString(key, null);
        // A missing key yields null. A stored string that is not valid Base64 makes Base64.decode
        // throw IllegalArgumentException.
        return stored == null ? null : ByteSerializer.fromBytes(Base64.decode(stored, Base64.NO_WRAP), serializer);
    }


    @Override
    public int getInt(String key, int defaultValue) {
        return this.preferences.getInt(key, defaultValue);
    }

    @Override
    public Preferences.Entry getValue(String key) {
        // Creates a new Entry on each call, pointing back at this store and the key.
        return new Preferences.Entry(this, key);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    @Override
    public Preferences.Editor edit() {
        // Each call wraps a new platform editor, so changes from separate edit() calls are
        // independent until each one is applied.
        return new Editor(preferences.edit());
    }

    @Override
    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    /**
     * Every mutator forwards to the platform editor and returns this, so calls can be chained.
     * Nothing is written until apply.
     */
    private static class Editor implements Preferences.Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public Preferences.Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        @Override
        public Preferences.Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        @Override
        public Preferences.Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        @Override
        public Preferences.Editor clear() {
            editor.clear();
            return this;
        }


        @Override
        public Preferences.Editor putStringSet(String key, Set<String> values) {
            editor.putStringSet(key, values);
            return this;
        }

        @Override
        public void apply() {
            // SharedPreferences.apply updates the in-memory values at once and writes them to disk
            // in the background; there is no commit path here.
            editor.apply();
        }

        @Override
        public Preferences.Editor putBoolean(String key, boolean value) {
            editor.putBoolean(key, value);
            return this;
        }

        @Override
        public Preferences.Editor putInt(String key, int value) {
            editor.putInt(key, value);
            return this;
        }

        @Override
        public Preferences.Editor putTyped(String key, Object value, Serializer2 serializer) {
            // A null value removes the key; another is kept as its serialized bytes, in Base64.
            return value == null ? remove(key)
                    : putString(key, Base64.encodeToString(ByteSerializer.serialize(value, serializer), Base64.NO_WRAP));
        }

        /**
         * Returns the same result as putTyped.
         */
        public Preferences.Editor putTypedWithResult(String key, Object value, Serializer2 serializer) {
            return putTyped(key, value, serializer);
        }
    }

    private void notifyChanged(ObservableEmitter emitter, SharedPreferences preferences, String key) {
        // A null key names no single entry, so nothing is emitted for it.
        if (key != null) {
            emitter.onNext(getValue(key));
        }
    }

    private void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) throws Exception {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * The listener closes over the emitter, so each change is sent to this subscriber only.
     */
    private void registerListener(ObservableEmitter emitter) throws Exception {
        SharedPreferences.OnSharedPreferenceChangeListener listener =
                (preferences, key) -> notifyChanged(emitter, preferences, key);
        preferences.registerOnSharedPreferenceChangeListener(listener);
        // Unregisters on dispose, so a cancelled subscription stops receiving changes and no
        // longer holds a listener on the preferences.
        emitter.setCancellable(() -> unregisterListener(listener));
    }
}
