/*
 * Thrift struct with a single optional byte field, id 1, named emptyStructsNotAllowed. Bit 0 of
 * setFields records whether that byte holds a value; read sets it when the field arrives, and
 * write, equals, hashCode, compareTo and toString all check it through isSet before using the
 * byte, so an unset struct is written as an empty struct. The static block builds the field
 * metadata once at class load and assigns FIELD_KEY, which is the same constant as
 * Field2.EMPTY_STRUCTS_NOT_ALLOWED.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Click implements br10<Click, Click.Field2>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("Click");
    /**
     * Field id 1 with type 3, which is Thrift's TType.BYTE; read accepts field 1 only with that
     * same type.
     */
    private static final TField FIELD_DESC = new TField("emptyStructsNotAllowed", (byte) 3, (short) 1);
    public static final Map<Field2, yig> FIELD_META_DATA;
    private byte emptyStructsValue;
    /**
     * One bit per field; only bit 0 is read or set in this class.
     */
    private final BitSet setFields = new BitSet(1);
    public static final Field2 FIELD_KEY;

    @Override
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // When unset, only the stop marker is written, so a fresh reader sees no field 1 and
        // leaves its bit clear.
        if (isSet(Field2.EMPTY_STRUCTS_NOT_ALLOWED)) {
            protocol.writeFieldBegin(FIELD_DESC);
            protocol.writeByte(this.emptyStructsValue);
            protocol.writeFieldEnd();
        }

        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();

        while (true) {
            TField field = protocol.readFieldBegin();
            byte fieldType = field.type;
            // Type 0 is TType.STOP, the end of the struct's fields; validate runs only after the
            // whole struct has been consumed.
            if (fieldType == 0) {
                protocol.readStructEnd();
                validate();
                return;
            }

            // Unknown ids, and id 1 with a type other than 3, go to TProtocolUtil.skip instead of failing the
            // read.
            if (field.id != 1) {
                TProtocolUtil.skip(protocol, fieldType);
            } else if (fieldType == 3) {
                this.emptyStructsValue = protocol.readByte();
                // This is the only place the field gets marked as set.
                this.setFields.set(0, true);
            } else {
                TProtocolUtil.skip(protocol, fieldType);
            }

            protocol.readFieldEnd();
        }
    }

    @Override
    public int compareTo(Click other) {
        int comparison;
        // Objects of different classes are ordered by class name before any field is looked at.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            // Boolean ordering puts unset before set: an unset Click against one with the byte set
            // gives a negative result, and the byte values are compared only when both are set.
            comparison = Boolean.valueOf(this.isSet(FIELD_KEY)).compareTo(other.isSet(FIELD_KEY));
            if (comparison != 0) {
                return comparison;
            } else {
                if (this.isSet(FIELD_KEY)) {
                    comparison = TBaseHelper.compareTo(this.emptyStructsValue, other.emptyStructsValue);
                    if (comparison != 0) {
                        return comparison;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            // Only another Click is compared field by field; null or any other type is unequal.
            return other instanceof Click ? deepEquals((Click) other) : false;
        }
    }

    public boolean deepEquals(Click other) {
        if (other == null)
            return false;

        boolean thisIsSet = isSet(Field2.EMPTY_STRUCTS_NOT_ALLOWED);
        boolean otherIsSet = other.isSet(Field2.EMPTY_STRUCTS_NOT_ALLOWED);

        // The byte is compared only when both sides are set, so two unset objects are equal,
        // matching hashCode, which also ignores the byte when unset.
        if (thisIsSet || otherIsSet) {
            // if either is set but not both, they are not equal
            if (!thisIsSet || !otherIsSet)
                return false;

            // if both are set and their values differ, they are not equal
            byte thisVal = this.emptyStructsValue;
            byte otherVal = other.emptyStructsValue;
            if (thisVal != otherVal)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 when unset; when set, Byte.hashCode is the byte's own value, so a byte of
        // 5 gives 1 * 31 + 5 = 36.
        int hashCode = 1;
        if (this.isSet(FIELD_KEY))
            hashCode = hashCode * 31 + Byte.valueOf(this.emptyStructsValue).hashCode();
        return hashCode;
    }

    /**
     * Maps a field constant to its bit in setFields.
     */
    public boolean isSet(Field2 field) {
        switch (field) {
            case EMPTY_STRUCTS_NOT_ALLOWED:
                return setFields.get(0);
        }
        throw new IllegalStateException();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Click(");
        if (isSet(Field2.EMPTY_STRUCTS_NOT_ALLOWED)) {
            builder.append("emptyStructsNotAllowed:").append(this.emptyStructsValue);
        }
        builder.append(")");
        return builder.toString();
    }

    public void validate() throws TException {

    }

    /**
     * Thrift field identifiers: each constant holds its Thrift id and name, and BY_NAME maps names
     * to constants, filled once when the enum loads; the only constant has id 1.
     */
    public enum Field2 implements TFieldIdEnum {
        EMPTY_STRUCTS_NOT_ALLOWED((short) 1, "emptyStructsNotAllowed");

        private static final Map<String, Field2> BY_NAME = new HashMap<>();
        private final short thriftId;
        private final String fieldName;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private Field2(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

    }

    static {
        // Metadata is built once at class load, registered with yig.addStructMetaDataMap, and exposed as an
        // unmodifiable map.
        Map<Field2, yig> meta = new EnumMap<>(Field2.class);
        Field2 key = Field2.EMPTY_STRUCTS_NOT_ALLOWED;
        // The value type (byte) 3 is TType.BYTE, matching FIELD_DESC.
        meta.put(key, new yig(
                "emptyStructsNotAllowed", (byte) 2, new FieldValueMetaData((byte) 3)
        ));
        FIELD_META_DATA = Collections.unmodifiableMap(meta);
        yig.addStructMetaDataMap(Click.class, FIELD_META_DATA);
        // FIELD_KEY is assigned after registration and is the constant compareTo and hashCode pass
        // to isSet.
        FIELD_KEY = key;
    }
}
