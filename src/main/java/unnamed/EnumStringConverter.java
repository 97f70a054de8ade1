/*
 * Converts StringEnum values to and from their string form for LoganSquare. Writing emits the
 * entry's value field, or null for a null item, and reading maps text back to an entry.
 */
package unnamed;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

public final class EnumStringConverter extends StringBasedTypeConverter {
    @Override
    public final String convertToString(Object item) {
        StringEnum stringEnum = (StringEnum) item;
        return stringEnum != null ? stringEnum.value : null;
    }

    @Override
    public final Object getFromString(String string) {
        StringEnum.Companion.getClass();
        StringEnum[] values = StringEnum.values();
        int length = values.length;
        StringEnum stringEnum = null;
        // Linear scan over values() in which the first entry whose value equals the input wins.
        // Text that matches no entry falls back to INVALID below, so this method does not return
        // null.
        for (int index = 0; index < length; index++) {
            if (RuntimeChecks.areEqual(string, values[index].value)) {
                stringEnum = values[index];
                break;
            }
        }
        if (stringEnum == null) {
            stringEnum = StringEnum.INVALID;
        }
        return stringEnum;
    }
}
