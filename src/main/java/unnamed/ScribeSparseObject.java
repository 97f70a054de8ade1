/*
 * Collects values under small int keys and writes them as fields of one JSON object. writeBody
 * walks the SparseArray in ascending key order, turns each key into a field name through keyName,
 * and writes the value by type. Lists and nested JsonObjectWriter values recurse, and null entries
 * are left out.
 */
package unnamed;

import android.util.SparseArray;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.List;

public abstract class ScribeSparseObject extends JsonObjectWriter {
    /**
     * SparseArray keeps its keys sorted, which fixes the field order in the output.
     */
    private final SparseArray<Object> values;

    protected ScribeSparseObject(int size) {
        values = new SparseArray<>(size);
    }

    private void writeValue(JsonGenerator jg, Object o) throws IOException {
        if (o instanceof Number) {
            Number num = (Number) o;
            // Integer, Short and Byte are written as int, Long as long, and any other Number, such
            // as Float or Double, as double.
            if (num instanceof Integer || num instanceof Short || num instanceof Byte) {
                jg.writeNumber(num.intValue());
            } else if (num instanceof Long) {
                jg.writeNumber(num.longValue());
            } else {
                jg.writeNumber(num.doubleValue());
            }
        } else if (o instanceof String) {
            jg.writeString((String) o);
        } else if (o instanceof Boolean) {
            jg.writeBoolean((Boolean) o);
        } else if (o instanceof JsonObjectWriter) {
            ((JsonObjectWriter) o).writeTo(jg);
        } else if (o instanceof List) {
            jg.writeStartArray();

            // Each element goes through the same type dispatch, so lists can hold mixed types and
            // nested lists.
            for (Object value : (List<?>) o) {
                writeValue(jg, value);
            }

            jg.writeEndArray();
        } else {
            // Any value that is not a number, string, boolean, writer or list reaches this failing
            // check.
            Assertions.check(false, "unsupported scribe value type " + o.getClass());
        }
    }

    @Override
    public final void writeBody(JsonGenerator jg) throws IOException {
        for (int i = 0, len = values.size(); i < len; i++) {
            int key = values.keyAt(i);
            Object value = values.valueAt(i);

            // A put with null still stores the key, and this check keeps such entries out of the
            // output.
            if (value == null) { // skip null values
                continue;
            }

            jg.writeFieldName(keyName(key));
            writeValue(jg, value);
        }
    }

    // Maps the scribe sparse field key to the json key
    protected abstract String keyName(int key);

    public SparseArray<Object> getValues() {
        return values;
    }

    protected void put(int i, Object obj) {
        values.put(i, obj);
    }

}
