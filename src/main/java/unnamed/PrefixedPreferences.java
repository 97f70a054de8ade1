/*
 * Preferences view that scopes every key of a delegate under "prefix_", or passes keys through
 * unchanged when the prefix is null. Typed getters and the Editor's puts add the prefix before
 * calling the delegate. observeEntries keeps only prefixed keys and strips the prefix. getAll
 * filters the delegate's map but leaves the prefix on its keys, and Editor.clear depends on that.
 * Object and string-set access go through the PreferencesDefaults and EditorDefaults helpers, with
 * this instance passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrefixedPreferences implements Preferences {
    private final Preferences delegate;
    private final String prefix;

    public PrefixedPreferences(Preferences preferences, String str) {
        this.delegate = preferences;
        this.prefix = str;
    }

    /**
     * Removes the prefix and its underscore: prefix "u1" turns "u1_count" into "count". The key
     * must already pass hasPrefix, or the substring is wrong or throws.
     */
    private String withoutPrefix(String str) {
        String str2 = this.prefix;
        return str2 != null ? str.substring(str2.length() + 1) : str;
    }

    /**
     * Prefix "u1" and key "count" give "u1_count".
     */
    private String withPrefix(String str) {
        String str2 = this.prefix;
        return str2 != null ? str2 + "_" + str : str;
    }

    /**
     * A null prefix accepts every key. The underscore keeps prefix "u1" from matching "u10_x".
     */
    private boolean hasPrefix(String str) {
        String str2 = this.prefix;
        return str2 == null || str.startsWith(str2 + "_");
    }

    @Override
    public io.reactivex.Observable<Preferences.Entry> observeEntries() {
        io.reactivex.Observable<Preferences.Entry> entries = this.delegate.observeEntries();
        if (this.prefix == null) {
            return entries;
        }
        final PrefixedPreferences prefixedPreferences = this;
        // Each changed entry is reduced to its key, filtered to this prefix and stripped. Its
        // value is then read again through this instance's getValue using the unprefixed key.
        return entries.map(Preferences.Entry::getKey)
                .filter(key -> prefixedPreferences.hasPrefix(key))
                .map(key -> prefixedPreferences.withoutPrefix(key))
                .map(this::getValue);
    }

    @Override
    public long getLong(String str, long j) {
        return this.delegate.getLong(withPrefix(str), j);
    }

    @Override
    public boolean contains(String str) {
        return this.delegate.contains(withPrefix(str));
    }

    @Override
    public Map<String, ?> getAll() {
        // Removes non-matching keys from the map the delegate returned, and hands that same map
        // back. The remaining keys still carry the prefix.
        Map<String, ?> all = this.delegate.getAll();
        String str = this.prefix;
        if (str != null) {
            // Keys are gathered first and removed afterwards, because removing while iterating the
            // key set would throw ConcurrentModificationException.
            List<String> arrayList = new ArrayList<>();
            for (String key : all.keySet()) {
                if (!key.startsWith(str + "_")) {
                    arrayList.add(key);
                }
            }
            for (String key : arrayList) {
                all.remove(key);
            }
        }
        return all;
    }

    @Override
    public boolean getBoolean(String str, boolean z) {
        return this.delegate.getBoolean(withPrefix(str), z);
    }

    @Override
    public Object getObject(String str, Serializer2 serializer2) {
        // Passes this instance, not the delegate, to the shared default implementation.
        return PreferencesDefaults.getObject(this, str, serializer2);
    }

    @Override
    public int getInt(String str, int i) {
        return this.delegate.getInt(withPrefix(str), i);
    }

    @Override
    public Preferences.Entry getValue(String str) {
        return PreferencesDefaults.getValue(this, str);
    }

    @Override
    public Set<String> getStringSet(String str, Set<String> set) {
        // Reads the set through the string-set serializer and returns set when the stored value is
        // null.
        return (Set) Preconditions2.defaultIfNull((Set) getObject(str, CollectionSerializers.forSet(DisplayTypeSerializer.STRING)), set);
    }

    @Override
    public String getString(String str, String str2) {
        return this.delegate.getString(withPrefix(str), str2);
    }

    @Override
    public Editor edit() {
        return new Editor(this.delegate.edit());
    }

    public class Editor implements Preferences.Editor {
        private Preferences.Editor delegate;

        private Editor(Preferences.Editor editor) {
            this.delegate = editor;
        }

        @Override
        public void commit() {
            this.delegate.commit();
            // Nulling the delegate makes the editor one-shot: any later call on it throws
            // NullPointerException.
            this.delegate = null;
        }

        @Override
        public Preferences.Editor putWithSerializer(String str, Object value, Serializer2 serializer2) {
            return EditorDefaults.putWithSerializer(this, str, value, serializer2);
        }

        @Override
        public Preferences.SerializedEditor putSerialized(String str, Object value, Serializer2 serializer2) {
            return EditorDefaults.putSerialized(this, str, value, serializer2);
        }

        @Override
        public Editor clear() {
            Preferences.Editor editor = this.delegate;
            // Keys from getAll already carry the prefix, so they go straight to the delegate
            // editor without withPrefix. With a null prefix, this removes every key.
            for (String str : PrefixedPreferences.this.getAll().keySet()) {
                editor.remove(str);
            }
            return this;
        }

        @Override
        public Editor putBoolean(String str, boolean z) {
            this.delegate.putBoolean(PrefixedPreferences.this.withPrefix(str), z);
            return this;
        }

        @Override
        public Editor putInt(String str, int i) {
            this.delegate.putInt(PrefixedPreferences.this.withPrefix(str), i);
            return this;
        }

        @Override
        public Editor putLong(String str, long j) {
            this.delegate.putLong(PrefixedPreferences.this.withPrefix(str), j);
            return this;
        }

        @Override
        public Editor putString(String str, String str2) {
            this.delegate.putString(PrefixedPreferences.this.withPrefix(str), str2);
            return this;
        }

        @Override
        public Editor putStringSet(String str, Set<String> set) {
            // String sets are stored through the serializer path, matching how getStringSet reads
            // them back, rather than through the delegate's putStringSet.
            putWithSerializer(str, set, CollectionSerializers.forSet(DisplayTypeSerializer.STRING));
            return this;
        }

        @Override
        public Editor remove(String str) {
            this.delegate.remove(PrefixedPreferences.this.withPrefix(str));
            return this;
        }
    }
}
