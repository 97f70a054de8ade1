/*
 * Enumerates field kinds and fixes a default value for each one; ENUM and MESSAGE carry null.
 */
package unnamed;

public enum FieldType2 {
    INT(0),
    LONG(0L),
    FLOAT(0.0f),
    DOUBLE(0.0d),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(com.google.android.gms.internal.measurement.w1.g0),
    ENUM(null),
    MESSAGE(null);

    private final Object defaultValue;

    private FieldType2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
