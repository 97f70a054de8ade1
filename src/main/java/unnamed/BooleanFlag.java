/*
 * Turns a config string into Boolean.TRUE or Boolean.FALSE by matching it against shared true and
 * false patterns, and logs an error and returns null for any other text.
 */
package unnamed;

import android.util.Log;

final class BooleanFlag extends ConfigFlag {
    BooleanFlag(FlagConfig config, String flagName, Boolean defaultValue, boolean allowOverride) {
        super(config, flagName, defaultValue, true, null);
    }

    @Override
    final Object parseBoolean(Object configValue) {
        // The config value must be a String, because it is cast to CharSequence here and to String
        // below, and any other type throws ClassCastException.
        if (BooleanPatterns.TRUE_PATTERN.matcher((CharSequence) configValue).matches()) {
            return Boolean.TRUE;
        }
        if (BooleanPatterns.FALSE_PATTERN.matcher((CharSequence) configValue).matches()) {
            return Boolean.FALSE;
        }
        String flagName = super.getName();
        int length = String.valueOf(flagName).length();
        String str = (String) configValue;
        // The capacity is the name length, plus the 28 characters of the fixed text and separator,
        // plus the value length; String.valueOf turns a null name into "null", which counts as 4.
        StringBuilder sb = new StringBuilder(length + 28 + str.length());
        sb.append("Invalid boolean value for ");
        sb.append(flagName);
        sb.append(": ");
        sb.append(str);
        Log.e("PhenotypeFlag", sb.toString());
        return null;
    }
}
