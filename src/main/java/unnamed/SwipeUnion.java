/*
 * Thrift union named Swipe with one branch, v1, which holds a SwipeEvent. The static block builds
 * the field metadata and registers it with ThriftFieldMetaData. The ThriftUnion base drives the
 * wire work: it calls readValue and writeValue for the standard scheme, and getFieldDesc and
 * fieldForId to map between Field2 and wire ids. The tuple-scheme hooks throw, and equality,
 * hashing and ordering all go through the set field and its value.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class SwipeUnion extends ThriftUnion<SwipeUnion, SwipeUnion.Field2> {
    /**
     * The struct name written on the wire is Swipe, not the class name.
     */
    private static final TStruct STRUCT_DESC = new TStruct("Swipe");
    /**
     * Wire id 1 is the value matched by Field2.findByThriftId, and readValue compares an incoming
     * field's type byte against this descriptor's type.
     */
    private static final ThriftField V1_FIELD_DESC = new ThriftField("v1", (byte) 12, (short) 1);
    public static final Map<Field2, ThriftFieldMetaData> METADATA_MAP3;
    public static final Field2 DEFAULT_FIELD;

    static {
        Map<Field2, ThriftFieldMetaData> map = new EnumMap<>(Field2.class);
        Field2 defaultField = Field2.V1;
        map.put(defaultField, new ThriftFieldMetaData("v1", (byte) 3, new FieldValueMetaData2((byte) 12, SwipeEvent.class)));
        // Wrapped as unmodifiable, so code using the public map cannot change the registered
        // metadata.
        METADATA_MAP3 = Collections.unmodifiableMap(map);
        // Registration runs when the class initializes, before any instance exists.
        ThriftFieldMetaData.registerStruct(SwipeUnion.class, METADATA_MAP3);
        DEFAULT_FIELD = defaultField;
    }

    @Override
    public boolean equals(Object o) {
        // Subclass instances also pass this check; isEqualTo then compares the set branch and the
        // value.
        if (o instanceof SwipeUnion) {
            return isEqualTo((SwipeUnion) o);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starting from the class name's hash gives every unset union the same hash. With v1 set,
        // result = 31 * (31 * nameHash + 1) + the event's hash.
        int result = getClass().getName().hashCode();
        ThriftFieldIdEnum setField = getSetField();
        if (setField != null) {
            int setFieldThriftId = setField.getThriftId();
            result = (31 * result) + setFieldThriftId;
            // Both the thrift id check and isSet must hold before the value is cast to SwipeEvent.
            if (1 == setFieldThriftId && isSet(Field2.V1)) {
                result = (31 * result) + ((SwipeEvent) getFieldValue()).hashCode();
            }
        }
        return result;
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected Object readValue(ThriftProtocol iprot, ThriftField field) throws TException {
        // Unknown wire ids map to null and are skipped below, so data carrying extra branches can
        // still be read, and the value comes back as null.
        Field2 setField = Field2.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case V1:
                    // A v1 field with a different wire type is skipped and yields null instead of
                    // throwing.
                    if (field.type == V1_FIELD_DESC.type) {
                        SwipeEvent v1 = new SwipeEvent();
                        v1.read(iprot);
                        return v1;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                default:
                    // Reached only if Field2 gains a constant that has no case here.
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
        TProtocolUtil.skip(iprot, field.type);
        return null;
    }

    @Override
    protected void writeValue(ThriftProtocol oprot) throws TException {
        // setField and value_ come from the base class; with no branch set, switching on a null
        // setField throws NullPointerException.
        switch (setField) {
            case V1:
                ((SwipeEvent) value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField);
        }
    }

    @Override
    protected Object readField(ThriftProtocol iprot, short fieldId) throws TException {
        // Only the standard scheme is supported, so tuple-scheme reads and writes fail at once.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void writeStructBody(ThriftProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkValue(Field2 setField, Object value) throws ClassCastException {
        // Rejects any value other than a SwipeEvent for v1; a null value fails the instanceof test
        // and then throws NullPointerException from getClass() in the message.
        switch (setField) {
            case V1:
                if (!(value instanceof SwipeEvent)) {
                    throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.action.swipe.latest.thriftandroid.Swipe for field 'v1', but got " + value.getClass().getSimpleName());
                }
                return;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public int compareTo(SwipeUnion other) {
        // Orders first by which field is set, then by the values, with ThriftCompareHelper doing
        // both comparisons.
        int comparison = ThriftCompareHelper.compareValues((Comparable) getSetField(), (Comparable) other.getSetField());
        return comparison == 0 ? ThriftCompareHelper.compareObjects(getFieldValue(), other.getFieldValue()) : comparison;
    }

    @Override
    protected Field2 fieldForId(short fieldId) {
        return Field2.findByThriftIdOrThrow(fieldId);
    }

    public boolean isEqualTo(SwipeUnion other) {
        // Two unions are equal only when the same branch is set and the values are equal by the
        // value's equals.
        if (other != null && getSetField() == other.getSetField()) {
            return getFieldValue().equals(other.getFieldValue());
        } else {
            return false;
        }
    }

    @Override
    protected ThriftField getFieldDesc(Field2 setField) {
        switch (setField) {
            case V1:
                return V1_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    public enum Field2 implements ThriftFieldIdEnum {
        V1(1, "v1");

        /**
         * Maps field names to constants and is filled once when the enum class initializes.
         */
        private static final Map<String, Field2> NAME_TO_FIELD = new HashMap<String, Field2>();
        private final short thriftId;
        private final String fieldName;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                NAME_TO_FIELD.put(field.getFieldName(), field);
            }
        }

        Field2(int thriftId, String fieldName) {
            // Stored as a short, which is the Thrift field id type.
            this.thriftId = (short) thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Returns null for any id other than 1; readValue relies on this to skip unknown fields.
         */
        public static Field2 findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return V1;
                default:
                    return null;
            }
        }

        /**
         * Throws IllegalArgumentException for an unknown id; fieldForId uses this method, so a bad
         * id fails there instead of yielding null.
         */
        public static Field2 findByThriftIdOrThrow(int fieldId) {
            Field2 fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        @Override
        public short getThriftId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }
}
