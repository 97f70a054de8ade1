/*
 * Base for typed flags that carry an id, a name and a default value. Subclasses read the value
 * from a Bundle, from JSON or from SharedPreferences, and write it to a preferences editor.
 * Constructing a flag adds it to the flags list of FlagRegistry.current's store. registerDefaults
 * instead adds one string flag, with a null default, to the store's separate defaultFlags list. Of
 * the static factories, only createBooleanFlag passes an explicit id.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A flag with a default value that can be read from JSON, bundles and shared preferences.
 */
public abstract class ExperimentFlag {
    /**
     * Registration runs inside this constructor, which precedes any subclass constructor body. The
     * registry therefore holds the object while subclass fields are still unset.
     */
    public ExperimentFlag(int i, String str, Object t) {
        this.flagId = i;
        this.flagName = str;
        this.defaultValue = t;
        FlagRegistry.current.store.flags.add(this);
    }

    public static IntFlag createIntFlag(String str, int i) {
        return new IntFlag(str, i);
    }

    public static LongFlag createLongFlag(String str, long j) {
        return new LongFlag(str, j);
    }

    public static BooleanFlag createBooleanFlag(int i, String str, Boolean bool) {
        return new BooleanFlag(i, str, bool);
    }

    public static StringFlag createStringFlag(String str, String str2) {
        return new StringFlag(str, str2);
    }

    public static void registerDefaults() {
        StringFlag experimentIdFlag = new StringFlag("gads:sdk_core_constants:experiment_id", null);
        FlagRegistry.current.store.defaultFlags.add(experimentIdFlag);
    }

    public abstract Object readFromBundle(Bundle bundle);

    public abstract Object readFromJson(JSONObject jSONObject);

    public abstract Object readFromPrefs(SharedPreferences sharedPreferences);

    public abstract void writeToPrefs(SharedPreferences.Editor editor, Object t);

    public final int flagId;
    public final Object defaultValue;
    public final String flagName;

}
