/*
 * Serialises a Thrift struct with one optional byte field, id 1, whose presence is tracked in bit
 * 0 of a BitSet. write emits the field only when that bit is set; read sets the value and the bit,
 * and skips anything else. Ordering, equality, hashing and text output use the value only when it
 * is present.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class ViewThreshold implements TBase<ViewThreshold, ViewThreshold.Field2>, Serializable, Cloneable {

    public static final Map<Field2, FieldMetaData> META_DATA_MAP;

    private static final TStruct STRUCT_DESC = new TStruct("ViewThreshold");
    /**
     * The type code 3 here matches the check in read and the writeByte in write.
     */
    private static final TField EMPTY_STRUCT_NOT_ALLOWED_DESC = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);
    /**
     * Set to the only enum constant in the static block below.
     */
    public static final Field2 DEFAULT_FIELD;

    private byte emptyStructNotAllowedValue;

    /**
     * Bit 0 records whether the byte has been read. Nothing in this class clears it.
     */
    private final BitSet fieldSet = new BitSet(1);

    static {
        // Registers the field metadata for this class with FieldMetaData when the class loads.
        Map<Field2, FieldMetaData> map = new EnumMap<>(Field2.class);
        Field2 field = Field2.EMPTY_STRUCT_NOT_ALLOWED;
        map.put(field, new FieldMetaData(
                "emptyStructNotAllowed", (byte) 2, new FieldValueMetaData((byte) 3)));
        META_DATA_MAP = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(ViewThreshold.class, META_DATA_MAP);
        DEFAULT_FIELD = field;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // An unset field is left out completely, and only the stop marker and struct end are
        // written.
        if (isFieldSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            oprot.writeFieldBegin(EMPTY_STRUCT_NOT_ALLOWED_DESC);
            oprot.writeByte(emptyStructNotAllowedValue);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            byte ftype = field.type;
            // Type 0 is the stop marker that ends the field list.
            if (ftype == (byte) 0) {
                break;
            }
            short id = field.id;
            // Fields with another id, or id 1 with a type other than 3, are skipped, so extra
            // fields in the data do not stop parsing.
            if (id != 1) {
                TProtocolUtil.skip(iprot, ftype);
            } else if (ftype == (byte) 3) {
                emptyStructNotAllowedValue = iprot.readByte();
                // Reading does not clear bit 0 first, so if the field is absent the value from an
                // earlier read stays.
                fieldSet.set(0, true);
            } else {
                TProtocolUtil.skip(iprot, ftype);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    @Override
    public int compareTo(ViewThreshold other) {
        // Objects of different classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        // An unset field sorts before a set one, because false comes before true.
        lastComparison = Boolean.valueOf(isFieldSet(Field2.EMPTY_STRUCT_NOT_ALLOWED))
                .compareTo(other.isFieldSet(Field2.EMPTY_STRUCT_NOT_ALLOWED));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isFieldSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            lastComparison = TBaseHelper.compareTo(emptyStructNotAllowedValue, other.emptyStructNotAllowedValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ViewThreshold) {
            return equalsStruct((ViewThreshold) that);
        }
        return false;
    }

    public boolean equalsStruct(ViewThreshold that) {
        if (that == null) {
            return false;
        }
        boolean thisPresent = isFieldSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
        boolean thatPresent = that.isFieldSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
        // Two unset fields are equal, one set and one unset are not, and two set fields compare by
        // value.
        if (thisPresent || thatPresent) {
            if (thisPresent && thatPresent) {
                if (emptyStructNotAllowedValue != that.emptyStructNotAllowedValue) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // An unset field gives 1; a value of 5 gives 1*31+5 = 36.
        int hash = 1;
        if (isFieldSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            hash = hash * 31 + emptyStructNotAllowedValue;
        }
        return hash;
    }

    @Override
    public String toString() {
        // Prints "ViewThreshold()" when unset, or "ViewThreshold(emptyStructNotAllowed:5)" for
        // value 5.
        StringBuilder sb = new StringBuilder("ViewThreshold(");
        if (isFieldSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            sb.append("emptyStructNotAllowed:");
            sb.append(emptyStructNotAllowedValue);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, so write and read accept either state of the field.
     */
    public void validate() throws TException {
    }

    public boolean isFieldSet(Field2 field) {
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return fieldSet.get(0);
            default:
                // Reached only for a constant this switch does not list.
                throw new IllegalStateException();
        }
    }

    public static List<String> createList(ViewThreshold viewThreshold1) {
        return new ArrayList<>();
    }

    public enum Field2 implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Filled with each constant under its field name when the enum loads.
         */
        private static final Map<String, Field2> BY_NAME = new HashMap<>();

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        Field2(short id, String name) {
            thriftId = id;
            fieldName = name;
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
