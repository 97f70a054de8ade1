/*
 * Thrift union with a single alternative, v1 (field id 1), whose value is a BehavioralEvent. The
 * static block builds the field metadata map, freezes it, registers it with
 * yig.addStructMetaDataMap and makes V1 the default field. Reading and writing work only through
 * the standard scheme: standardSchemeReadValue maps the incoming field id through
 * Fields.findByThriftId and reads a fresh BehavioralEvent, while standardSchemeWriteValue writes
 * the held one. Both tuple-scheme methods throw. Equality, hashing and ordering all look first at
 * which field is set, then at its value.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class EventUnion extends tr10<EventUnion, EventUnion.Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("Event");
    /**
     * Its type byte, 12, is what standardSchemeReadValue requires of an incoming v1 field; a v1
     * field with any other type is skipped.
     */
    private static final TField V1_FIELD_DESC = new TField("v1", (byte) 12, (short) 1);
    public static final Map<Fields, yig> metaDataMap;
    public static final Fields DEFAULT_FIELD;

    static {
        final Map<Fields, yig> map = new EnumMap<>(Fields.class);
        map.put(Fields.V1, new yig("v1", (byte) 3,
                new h410((byte) 12, BehavioralEvent.class)));
        // Wrapped unmodifiable because metaDataMap is public and static; callers can read the
        // shared metadata but not change it.
        metaDataMap = Collections.unmodifiableMap(map);
        yig.addStructMetaDataMap(EventUnion.class, metaDataMap);
        DEFAULT_FIELD = Fields.V1;
    }

    public EventUnion() {
    }

    public EventUnion(Fields setField, Object value) {
        super(setField, value);
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        // An unknown field id, or v1 arriving with a wire type other than V1_FIELD_DESC's, goes to
        // TProtocolUtil.skip and yields null instead of a value.
        Fields setField = Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case V1:
                    if (field.type == V1_FIELD_DESC.type) {
                        BehavioralEvent v1;
                        // A new instance for every read, so each decoded union gets its own event,
                        // which read then fills from the protocol.
                        v1 = new BehavioralEvent();
                        v1.read(iprot);
                        return v1;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                default:
                    // findByThriftId returns only V1 or null, so this branch is reached only if a
                    // Fields constant is added without a case here.
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // A null setField_ makes this enum switch throw NullPointerException before the default branch is
        // reached.
        switch (setField_) {
            case V1:
                BehavioralEvent v1 = (BehavioralEvent) value_;
                v1.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldId) throws TException {
        // Both tuple methods throw UnsupportedOperationException, so this union can be serialized
        // only with the standard scheme.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkType(Fields setField, Object value) throws ClassCastException {
        switch (setField) {
            case V1:
                // The empty branch is the accept path: any BehavioralEvent, subclasses included,
                // passes, and every other type is rejected.
                if (value instanceof BehavioralEvent) {
                } else {
                    throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.latest.thriftandroid.Event for field 'v1', but got " + value.getClass().getSimpleName());
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public int compareTo(EventUnion other) {
        // Orders by getSetField() first. getFieldValue() is compared only when both unions report the same set field.
        int lastComparison = TBaseHelper.compareTo((Comparable) getSetField(), (Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    protected EventUnion.Fields enumForId(short fieldId) {
        return EventUnion.Fields.findByThriftIdOrThrow(fieldId);
    }

    public boolean valueEquals(EventUnion other) {
        // getSetField() is compared by identity, which holds because enum constants are singletons.
        return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof EventUnion) {
            return valueEquals((EventUnion)other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Seeded with the class name's hash, H. With V1 set to event e the result is (H*31 + 1)*31
        // + e.hashCode(); with nothing set it stays H.
        int result = getClass().getName().hashCode();
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            short fieldId = setField.getThriftFieldId();
            result = result * 31 + fieldId;
            // The field id check and isSet together guard the cast, so a value is hashed only when
            // V1 really holds one.
            if (EventUnion.Fields.V1.getThriftFieldId() == fieldId && isSet(EventUnion.Fields.V1)) {
                result = result * 31 + ((BehavioralEvent) getFieldValue()).hashCode();
            }
        }
        return result;
    }

    @Override
    protected TField getFieldDesc(EventUnion.Fields setField) {
        switch (setField) {
            case V1:
                return V1_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    public enum Fields implements TFieldIdEnum {
        V1((short) 1, "v1");

        private static final Map<String, Fields> BY_NAME;

        static {
            // Indexes every constant by its field name, here just "v1" to V1.
            BY_NAME = new HashMap<>();
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Takes an int, so a short id can be passed directly; any id but 1 gives null, which
         * standardSchemeReadValue treats as unknown and skips.
         */
        public static Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1: {
                    return V1;
                }
                default: {
                    return null;
                }
            }
        }

        /**
         * Used by enumForId(short), so an unknown id throws IllegalArgumentException there instead of
         * producing null.
         */
        public static Fields findByThriftIdOrThrow(int fieldId) {
            Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }
}
