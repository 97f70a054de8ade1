/*
 * Represents a Thrift struct with one byte field, id 1, whose presence is tracked by bit 0 of
 * issetBits rather than by its value. Every method checks that bit first. write and toString leave
 * the field out when it is unset, and read sets it only for a byte-typed id 1. equals, compareTo
 * and hashCode treat unset as a state of its own, distinct from every value. The static block
 * registers the field metadata when the class loads.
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

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Playback95 implements br10<Playback95, Playback95.Field2>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("Playback95");
    private static final TField EMPTY_STRUCT_NOT_ALLOWED_FIELD_DESC = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);
    public static final Map<Field2, yig> metaDataMap;
    public static final Field2 FIRST_FIELD;
    /**
     * Bit 0 records whether the byte field was assigned; a zero byte with the bit clear counts as
     * absent.
     */
    private final BitSet issetBits = new BitSet(1);
    private byte emptyStructNotAllowed;

    public enum Field2 implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Filled in the static block with each constant, keyed by its field name.
         */
        private static final Map<String, Field2> byName = new HashMap<>();
        private final short thriftId;
        private final String fieldName;

        static {
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                byName.put(field2.getFieldName(), field2);
            }
        }

        Field2(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    /**
     * Orders first by class name, then unset before set, then by byte value; for example, an unset
     * struct sorts before one holding -5.
     */
    @Override
    public int compareTo(Playback95 other) {
        int compareTo;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int iCompareTo = Boolean.valueOf(isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)).compareTo(Boolean.valueOf(other.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)));
        if (iCompareTo != 0) {
            return iCompareTo;
        }
        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED) && (compareTo = TBaseHelper.compareTo(this.emptyStructNotAllowed, other.emptyStructNotAllowed)) != 0) {
            return compareTo;
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof Playback95) {
            return equalsTo((Playback95) other);
        }
        return false;
    }

    /**
     * Two unset structs are equal whatever byte they hold; a set struct and an unset one are never
     * equal.
     */
    public boolean equalsTo(Playback95 other) {
        if (other == null) {
            return false;
        }
        Field2 field2 = Field2.EMPTY_STRUCT_NOT_ALLOWED;
        boolean thisSet = isSet(field2);
        boolean otherSet = other.isSet(field2);
        if (thisSet || otherSet) {
            return thisSet && otherSet && this.emptyStructNotAllowed == other.emptyStructNotAllowed;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // An unset struct hashes to 1 and a set value v to 31 plus v, so 5 gives 36 and -1 gives
        // 30.
        return isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED) ? 31 + Byte.valueOf(this.emptyStructNotAllowed).hashCode() : 1;
    }

    /**
     * Only one constant exists, so the default branch throws only if the enum gains a constant
     * without a matching case.
     */
    public boolean isSet(Field2 _field) {
        switch (_field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return this.issetBits.get(0);
            default:
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
    }

    public static List<String> newList(Playback95 struct) {
        return new ArrayList<>();
    }

    /**
     * The field is written only when set, and writeFieldStop then marks the end that read loops
     * until.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            oprot.writeFieldBegin(EMPTY_STRUCT_NOT_ALLOWED_FIELD_DESC);
            oprot.writeByte(this.emptyStructNotAllowed);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            // Type 0 is the Thrift stop marker, so any other type is a field to read or skip;
            // unknown ids are skipped rather than rejected.
            if (schemeField.type != 0) {
                switch (schemeField.id) {
                    case 1:
                        // Id 1 with another wire type goes to TProtocolUtil.skip and is not stored in the
                        // field.
                        if (schemeField.type == 3) {
                            this.emptyStructNotAllowed = iprot.readByte();
                            this.issetBits.set(0, true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            } else {
                iprot.readStructEnd();
                // validate runs only after the whole struct is read, and its body is empty.
                validate();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // An unset struct prints as Playback95(), and a set one as, for example,
        // Playback95(emptyStructNotAllowed:5).
        StringBuilder builder = new StringBuilder("Playback95(");
        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            builder.append("emptyStructNotAllowed:");
            builder.append(this.emptyStructNotAllowed);
        }
        return builder.append(")").toString();
    }

    static {
        Map<Field2, yig> enumMap = new EnumMap<>(Field2.class);
        // FieldValueMetaData type 3 matches the byte type that read and write use for id 1.
        enumMap.put(Field2.EMPTY_STRUCT_NOT_ALLOWED, new yig("emptyStructNotAllowed", (byte) 2, new FieldValueMetaData((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // metaDataMap must be assigned before it is passed to yig.addStructMetaDataMap.
        yig.addStructMetaDataMap(Playback95.class, metaDataMap);
        FIRST_FIELD = Field2.EMPTY_STRUCT_NOT_ALLOWED;
    }
}
