/*
 * A Thrift union with one member, v1, that holds a LatestServersideContextKey. The standard scheme
 * reads and writes that member as a struct. The tuple scheme is not supported. Equality, hashing
 * and ordering look at which field is set and at its value. A static block registers the field
 * metadata with yig, and Fields maps thrift id 1 to its single constant.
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

public class ServersideContextKey extends tr10<ServersideContextKey, ServersideContextKey.Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("ServersideContextKey");
    /**
     * Describes the only member: name v1, Thrift struct type 12 and field id 1. Reads compare an
     * incoming field's type against this type.
     */
    private static final TField FIELD_DESC = new TField("v1", (byte) 12, (short) 1);
    public static final Map<Fields, yig> METADATA_MAP;
    public static final Fields DEFAULT_FIELD;

    public ServersideContextKey() {
    }

    public ServersideContextKey(Fields field, Object value) {
        super(field, value);
    }

    @Override
    public boolean equals(Object other) {
        // Any object that is not a ServersideContextKey, null included, is unequal. Otherwise
        // isEqualTo compares the set field and its value.
        return other instanceof ServersideContextKey ? this.isEqualTo((ServersideContextKey)other) : false;
    }

    @Override
    public int hashCode() {
        // Starts from the class name's hash and folds in the set field's id, then the value's
        // hash, multiplying by 31 before each step. With no field set, only the class-name hash is
        // returned.
        int value = this.getClass().getName().hashCode();
        TFieldIdEnum setField = this.getSetField();
        if (setField != null) {
            short fieldId = setField.getThriftFieldId();
            value = value * 31 + fieldId;
            // The value's hash is added only when the id is 1 and the n check for V1 passes.
            if (1 == fieldId && this.n(Fields.V1)) {
                value = value * 31 + ((LatestServersideContextKey) this.getFieldValue()).hashCode();
            }
        }

        return value;
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        // Unknown field ids and a V1 with the wrong wire type are both handed to TProtocolUtil.skip, and null
        // is returned instead of a value.
        Fields setField = Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case V1:
                    // Only a struct-typed field is read as a LatestServersideContextKey. The new
                    // instance reads its own fields from iprot.
                    if (field.type == FIELD_DESC.type) {
                        LatestServersideContextKey v1;
                        v1 = new LatestServersideContextKey();
                        v1.read(iprot);
                        return v1;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                default:
                    // Not reachable while Fields has only V1, because findByThriftId returns
                    // either V1 or null.
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // Only V1 can be written. Any other value reaches the default and throws, and a null
        // setField_ makes the switch itself throw a NullPointerException.
        switch (this.setField_) {
            case V1:
                LatestServersideContextKey v1 = (LatestServersideContextKey)this.value_;
                v1.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        // Both tuple-scheme hooks throw, so the tuple scheme cannot be used for this union.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkType(Fields setField, Object value) throws ClassCastException {
        // A V1 value that is not a LatestServersideContextKey gets a ClassCastException. A null
        // value reaches value.getClass() and throws a NullPointerException instead.
        switch (setField) {
            case V1:
                if (value instanceof LatestServersideContextKey) {
                    return;
                }

                throw new ClassCastException("Was expecting value of type com.twitter.client_event_entities.serverside_context_key.latest.thriftandroid.ServersideContextKey for field 'v1', but got " + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public int compareTo(ServersideContextKey other) {
        // Orders first by which field is set and then by value. With one member, the field
        // comparison gives 0 whenever both have V1 set.
        int lastComparison = TBaseHelper.compareTo((Comparable) this.getSetField(), (Comparable) other.getSetField());
        return lastComparison == 0 ? TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue()) : lastComparison;
    }

    @Override
    protected Fields enumForId(short fieldId) {
        // Unlike findByThriftId, an unknown id here throws IllegalArgumentException instead of
        // returning null.
        return Fields.findByThriftIdOrThrow(fieldId);
    }

    public boolean isEqualTo(ServersideContextKey other) {
        return other != null && this.getSetField() == other.getSetField() && this.getFieldValue().equals(other.getFieldValue());
    }

    @Override
    protected TField getFieldDesc(Fields setField) {
        switch (setField) {
            case V1:
                return FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    static {
        // An EnumMap keyed by Fields, wrapped read-only before it is registered with yig.addStructMetaDataMap.
        Map<Fields, yig> temp = new EnumMap(Fields.class);
        temp.put(Fields.V1, new yig("v1", (byte)3, new h410((byte)12, LatestServersideContextKey.class)));
        METADATA_MAP = Collections.unmodifiableMap(temp);
        yig.addStructMetaDataMap(ServersideContextKey.class, METADATA_MAP);
        // V1 is the default field because it is the union's only member.
        DEFAULT_FIELD = Fields.V1;
    }

    public static enum Fields implements TFieldIdEnum {
        V1((short)1, "v1");

        /**
         * The static block below fills this from each constant's field name, so it maps "v1" to
         * V1.
         */
        private static final Map<String, Fields> BY_NAME = new HashMap();
        private final short thriftId;
        private final String fieldName;

        private Fields(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Returns V1 for id 1 and null for every other id, so readers can skip unknown fields.
         */
        public static Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return V1;
                default:
                    return null;
            }
        }

        /**
         * Turns the null for an unknown id into an IllegalArgumentException. For example, id 2
         * fails with "Field 2 doesn't exist!".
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
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }
    }
}
