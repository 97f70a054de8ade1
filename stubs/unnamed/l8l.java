// Stands in for Jackson's com.fasterxml.jackson.core.JsonToken under the machine name that its callers use: the constants they compare with, which are the real tokens.
package unnamed;

import com.fasterxml.jackson.core.JsonToken;

public final class l8l {
    public static final JsonToken START_OBJECT = JsonToken.START_OBJECT;
    public static final JsonToken END_OBJECT = JsonToken.END_OBJECT;
    public static final JsonToken START_ARRAY = JsonToken.START_ARRAY;
    public static final JsonToken END_ARRAY = JsonToken.END_ARRAY;
    public static final JsonToken FIELD_NAME = JsonToken.FIELD_NAME;
    public static final JsonToken VALUE_NULL = JsonToken.VALUE_NULL;

    private l8l() {
    }
}
