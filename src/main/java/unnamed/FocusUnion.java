/*
 * Thrift union named Focus with one field, v1, which holds a Focus struct. Metadata is registered
 * once in a static block. Reading and writing work only through the standard scheme: the value is
 * read by field id and written by the currently set field. The tuple scheme throws. Equality,
 * hashing and ordering all depend on which field is set and on its value.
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

@SuppressWarnings({"unchecked", "serial"})
public class FocusUnion extends tr10<FocusUnion, FocusUnion.FocusField> {

    private static final TStruct STRUCT_DESC = new TStruct("Focus");
    // Wire type 12 is Thrift's struct type, and this descriptor's type is what incoming v1 fields
    // are checked against.
    private static final TField V1_DESC = new TField("v1", (byte) 12, (short) 1);
    public static final Map<FocusUnion.FocusField, yig> META_DATA_MAP;
    public static final FocusUnion.FocusField DEFAULT_FIELD;


    static {
        Map<FocusUnion.FocusField, yig> tmpMap = new EnumMap<>(FocusUnion.FocusField.class);
        tmpMap.put(FocusUnion.FocusField.V1, new yig("v1", (byte) 3, new h410((byte) 12, Focus.class)));
        META_DATA_MAP = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so generic Thrift metadata lookups can find this
        // union's fields.
        yig.addStructMetaDataMap(FocusUnion.class, META_DATA_MAP);
        DEFAULT_FIELD = FocusUnion.FocusField.V1;
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof FocusUnion) {
            return this.valueEquals((FocusUnion) that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // An unset union hashes to its class-name hash alone. A set union mixes in the field id
        // and, when the V1 check passes, the value's hash.
        int result = this.getClass().getName().hashCode();
        TFieldIdEnum fieldType = this.getSetField();
        if (fieldType != null) {
            short fieldId = fieldType.getThriftFieldId();
            result = result * 31 + fieldId;
            if (fieldId == 1 && this.n(FocusUnion.FocusField.V1)) {
                result = result * 31 + ((Focus) this.getFieldValue()).hashCode();
            }
            return result;
        } else {
            return result;
        }
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected Object standardSchemeReadValue(TProtocol protocol, TField tField) throws TException {
        // An unknown field id, or v1 arriving with a non-struct wire type, is passed to TProtocolUtil.skip
        // with its wire type and yields null instead of throwing.
        FocusUnion.FocusField setField = FocusUnion.FocusField.findByThriftId(tField.id);
        if (setField != null) {
            switch (setField) {
                case V1:
                    // Only a struct-typed v1 is decoded into a new Focus read from the protocol.
                    if (tField.type == V1_DESC.type) {
                        Focus v1;
                        v1 = new Focus();
                        v1.read(protocol);
                        return v1;
                    } else {
                        TProtocolUtil.skip(protocol, tField.type);
                        return null;
                    }
                default:
                    // The enum has only V1, so a non-null field always matches the case above.
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(protocol, tField.type);
            return null;
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol protocol) throws TException {
        // Writes only the Focus value; the union's field header is written by code outside this
        // method.
        switch (setField_) {
            case V1:
                Focus v1 = (Focus) value_;
                v1.write(protocol);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short type) throws TException {
        // Only the standard scheme is supported; any tuple-scheme read or write fails at once.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkType(FocusUnion.FocusField setField, Object value) throws ClassCastException {
        // Rejects a value that is not a Focus before it is stored as v1.
        switch (setField) {
            case V1:
                if ((value instanceof Focus)) {
                    return;
                } else {
                    throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.action.focus.latest.thriftandroid.Focus for field 'v1', but got " + value.getClass().getSimpleName());
                }
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public int compareTo(FocusUnion other) {
        // Orders first by which field is set and compares the values only when both unions have
        // the same field.
        int lastComparison = TBaseHelper.compareTo((Comparable) this.getSetField(), (Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    protected FocusUnion.FocusField enumForId(short id) {
        // Unlike findByThriftId, an unknown id throws IllegalArgumentException here instead of
        // returning null.
        return FocusUnion.FocusField.findByThriftIdOrThrow(id);
    }

    // Two unions are equal only when they have the same field set and their values are equal.
    public boolean valueEquals(FocusUnion that) {
        if (that == null) {
            return false;
        }
        if (this.getSetField() == that.getSetField()) {
            return this.getFieldValue().equals(that.getFieldValue());
        }
        return false;
    }

    @Override
    protected TField getFieldDesc(FocusUnion.FocusField setField) {
        switch (setField) {
            case V1:
                return V1_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    // Maps Thrift field ids and names to the union's single field.
    public enum FocusField implements TFieldIdEnum {
        V1(1, "v1");
        private final short thriftId;
        private final String fieldName;
        private static final Map<String, FocusUnion.FocusField> BY_NAME;

        static {
            BY_NAME = new HashMap<>();

            // Fills the name lookup from every constant when the enum is first loaded.
            for (FocusUnion.FocusField type : EnumSet.allOf(FocusUnion.FocusField.class)) {
                BY_NAME.put(type.getFieldName(), type);
            }

        }

        FocusField(int thriftId, String fieldName) {
            // Narrows the int id to Thrift's short field id.
            this.thriftId = (short) thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Returns null for any id other than 1 so callers can skip the field.
         */
        public static FocusUnion.FocusField findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return V1;
                default:
                    return null;
            }
        }

        public static FocusUnion.FocusField findByThriftIdOrThrow(int fieldId) {
            FocusUnion.FocusField field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return field;
            }
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

    }
}
