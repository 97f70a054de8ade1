package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.torvonex.aerodevoptionsimporter.AeroDevOptionsImporter;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The feature switches of one user: named values that switch features on and off or tune them.
 * A switch that holds no value reads as the caller's default (false, 0 or null when none is
 * given). The static accessors, under their several names, give the current user's switches;
 * get(user) and forUser(user) give another user's. A true/false or number switch that the developer options'
 * importer holds (loaded from its saved switches at the app's start) answers before these values.
 */
public final class FeatureSwitches implements ContentStateHolder {
    private static final Map<Object, FeatureSwitches> BY_USER = new ConcurrentHashMap<>();
    private static final FeatureSwitches CURRENT = new FeatureSwitches();

    /** The current user's switches, for callers that read them as a field. */
    public static final FeatureSwitches current = CURRENT;
    public static final FeatureSwitches instance = CURRENT;

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final BehaviorSubject<FeatureSwitches> changes = BehaviorSubject.createDefault(this);

    private FeatureSwitches() {
    }

    // The current user's switches

    public static FeatureSwitches get() {
        return CURRENT;
    }

    public static FeatureSwitches getCurrent() {
        return CURRENT;
    }

    public static FeatureSwitches current() {
        return CURRENT;
    }

    public static FeatureSwitches getInstance() {
        return CURRENT;
    }

    public static FeatureSwitches instance() {
        return CURRENT;
    }

    public static FeatureSwitches getSwitches() {
        return CURRENT;
    }

    public static FeatureSwitches getRemoteSwitches() {
        return CURRENT;
    }

    public static FeatureSwitches getDefault() {
        return CURRENT;
    }

    public static FeatureSwitches getGlobal() {
        return CURRENT;
    }

    public static FeatureSwitches global() {
        return CURRENT;
    }

    public static FeatureSwitches config() {
        return CURRENT;
    }

    public static FeatureSwitches getConfig() {
        return CURRENT;
    }

    public static FeatureSwitches shared() {
        return CURRENT;
    }

    public static FeatureSwitches getCurrentMemoizing() {
        return CURRENT;
    }

    public static FeatureSwitches forCurrentUser() {
        return CURRENT;
    }

    public static FeatureSwitches forAllUsers() {
        return CURRENT;
    }

    // Another user's switches

    public static FeatureSwitches get(Object user) {
        return BY_USER.computeIfAbsent(user, key -> new FeatureSwitches());
    }

    public static FeatureSwitches forUser(Object user) {
        return get(user);
    }

    public static FeatureSwitches getConfig(Object user) {
        return get(user);
    }

    /** The current user's switches that hold a value, each printing as "name=value". */
    public static List<Map.Entry<String, Object>> all() {
        return new ArrayList<>(CURRENT.values.entrySet());
    }

    // Reading

    public boolean isPresent(String name) {
        return values.containsKey(name);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        if (AeroDevOptionsImporter.AeroDevIsContain(name)) {
            return AeroDevOptionsImporter.AeroDev(name);
        }
        final Object value = values.get(name);
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    /** Reads a switch as getBoolean does: no read of a switch is recorded here. */
    public boolean peekBoolean(String name, boolean defaultValue) {
        return getBoolean(name, defaultValue);
    }

    public boolean isEnabled(String name) {
        return getBoolean(name, false);
    }

    public boolean isEnabled(String name, boolean defaultValue) {
        return getBoolean(name, defaultValue);
    }

    public boolean isFeatureEnabled(String name, boolean defaultValue) {
        return getBoolean(name, defaultValue);
    }

    public boolean checkBoolean(String name, boolean defaultValue) {
        return getBoolean(name, defaultValue);
    }

    public int getInt(String name, int defaultValue) {
        if (AeroDevOptionsImporter.AeroDevIsContainF(name)) {
            return AeroDevOptionsImporter.floatToInt(AeroDevOptionsImporter.AeroDevF(name));
        }
        final Number number = getNumber(name);
        return number != null ? number.intValue() : defaultValue;
    }

    public long getLong(String name, long defaultValue) {
        if (AeroDevOptionsImporter.AeroDevIsContainF(name)) {
            return AeroDevOptionsImporter.floatToLongValue(AeroDevOptionsImporter.AeroDevF(name));
        }
        final Number number = getNumber(name);
        return number != null ? number.longValue() : defaultValue;
    }

    public float getFloat(String name, float defaultValue) {
        if (AeroDevOptionsImporter.AeroDevIsContainF(name)) {
            return AeroDevOptionsImporter.AeroDevF(name);
        }
        final Number number = getNumber(name);
        return number != null ? number.floatValue() : defaultValue;
    }

    public double getDouble(String name, double defaultValue) {
        if (AeroDevOptionsImporter.AeroDevIsContainF(name)) {
            return AeroDevOptionsImporter.floatToDoubleValue(AeroDevOptionsImporter.AeroDevF(name));
        }
        final Number number = getNumber(name);
        return number != null ? number.doubleValue() : defaultValue;
    }

    public String getString(String name, String defaultValue) {
        final Object value = values.get(name);
        return value != null ? value.toString() : defaultValue;
    }

    public String getString(String name) {
        return getString(name, null);
    }

    /** A list switch; a single value reads as a list of one, and "a,b" as two. */
    public List<String> getList(String name) {
        final Object value = values.get(name);
        if (value instanceof List) {
            final List<String> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
            return list;
        } else if (value instanceof String) {
            return ((String) value).isEmpty() ? Collections.<String>emptyList() : Arrays.asList(((String) value).split(","));
        }
        return value != null ? Collections.singletonList(value.toString()) : Collections.<String>emptyList();
    }

    public List<String> getStringList(String name) {
        return getList(name);
    }

    private Number getNumber(String name) {
        final Object value = values.get(name);
        if (value instanceof Number) {
            return (Number) value;
        } else if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    // Changes

    /** Drops a switch's value, so that it reads as its default again. */
    public void clear(String name) {
        if (values.remove(name) != null) {
            changes.onNext(this);
        }
    }

    @Override
    public Object getValue(String key) {
        return values.get(key);
    }

    /** These switches now and after each change, for a caller that reads one of them again. */
    @Override
    public Observable<ContentStateHolder> observeFeature(String key) {
        return changes.map(switches -> switches);
    }

    /** These switches now and after each change. */
    public Observable<FeatureSwitches> observe() {
        return changes;
    }

    public Observable<FeatureSwitches> observeChanges() {
        return changes;
    }

    /** A switch's value (its string form, "" when it holds none) now and after each change. */
    public Observable<String> observe(String name) {
        return changes.map(switches -> switches.getString(name, "")).distinctUntilChanged();
    }

    public Observable<Boolean> observeBoolean(String name) {
        return changes.map(switches -> switches.getBoolean(name)).distinctUntilChanged();
    }
}
