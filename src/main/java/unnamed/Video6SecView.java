/*
 * Thrift struct for a six-second video view with a single optional byte field, id 1. A one-bit
 * BitSet tracks whether the field is present. write, compareTo, isEqualTo, hashCode and toString
 * all include the value only when that bit is set. read sets both the value and the bit.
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

/**
 * Represents metadata for a six-second video view.
 * Holds an optional byte field, emptyStructNotAllowed.
 */
public class Video6SecView implements br10<Video6SecView, Video6SecView.Field2>, Serializable, Cloneable {

    private static final TStruct STRUCT_DESC = new TStruct("Video6SecView");
    /**
     * Type code 3 is Thrift's byte type; write emits this header with field id 1.
     */
    private static final TField EMPTY_STRUCT_FIELD_DESC =
            new TField("emptyStructNotAllowed", (byte) 3, (short) 1);

    public enum Field2 implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Maps each constant's field name to the constant, filled once from all enum values.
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
            this.thriftId = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    /**
     * Read-only metadata for the field, also registered globally for this class through
     * yig.addStructMetaDataMap in the static block.
     */
    public static final Map<Field2, yig> METADATA_MAP;

    static {
        Map<Field2, yig> tempMap = new EnumMap<>(Field2.class);
        tempMap.put(
                Field2.EMPTY_STRUCT_NOT_ALLOWED,
                new yig("emptyStructNotAllowed", (byte) 2,
                        new FieldValueMetaData((byte) 3))
        );
        METADATA_MAP = Collections.unmodifiableMap(tempMap);
        yig.addStructMetaDataMap(Video6SecView.class, METADATA_MAP);
    }

    private byte emptyStructValue;

    public static final Field2 EMPTY_STRUCT_FIELD = Field2.EMPTY_STRUCT_NOT_ALLOWED;
    /**
     * Bit 0 records whether emptyStructValue holds a read value. Only read sets it, so a new
     * instance reports the field unset.
     */
    private final BitSet presenceBits = new BitSet(1);

    /**
     * Ignores its argument and returns a new, empty, modifiable list on each call.
     */
    public static List<String> newEmptyList(Video6SecView instance) {
        return new ArrayList<>();
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // An unset field is omitted entirely, so an unset instance writes only the field-stop
        // marker.
        if (isSet(EMPTY_STRUCT_FIELD)) {
            protocol.writeFieldBegin(EMPTY_STRUCT_FIELD_DESC);
            protocol.writeByte(emptyStructValue);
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
            // Type 0 is Thrift's stop marker, which ends the struct. Validation runs only after
            // the whole struct has been read.
            if (field.type == 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            // Fields with an id other than 1, or id 1 with a type other than byte, are skipped.
            // This keeps the reader aligned with the stream.
            if (field.id != 1) {
                TProtocolUtil.skip(protocol, field.type);
            } else if (field.type != 3) {
                TProtocolUtil.skip(protocol, field.type);
            } else {
                emptyStructValue = protocol.readByte();
                presenceBits.set(0, true);
            }
            protocol.readFieldEnd();
        }
    }

    @Override
    public int compareTo(Video6SecView other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Different classes are ordered by class name. Otherwise an unset field sorts before a set
        // one, because false compares below true, and two set values compare as bytes.
        int comparison = Boolean.valueOf(isSet(EMPTY_STRUCT_FIELD))
                .compareTo(other.isSet(EMPTY_STRUCT_FIELD));
        if (comparison != 0) return comparison;
        if (isSet(EMPTY_STRUCT_FIELD)) {
            comparison = TBaseHelper.compareTo(emptyStructValue, other.emptyStructValue);
            if (comparison != 0) return comparison;
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof Video6SecView) {
            return isEqualTo((Video6SecView) obj);
        }
        return false;
    }

    public boolean isEqualTo(Video6SecView other) {
        if (other == null) return false;
        boolean thisPresent = isSet(EMPTY_STRUCT_FIELD);
        boolean otherPresent = other.isSet(EMPTY_STRUCT_FIELD);
        // Two instances are equal when both are unset, or when both are set with the same byte.
        if (thisPresent || otherPresent) {
            if (!(thisPresent && otherPresent)) return false;
            if (emptyStructValue != other.emptyStructValue) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        if (isSet(EMPTY_STRUCT_FIELD)) {
            // An unset instance hashes to 1. A set value of 5 gives 31 * 1 + 5 = 36, because a
            // Byte hashes to its own value.
            result = 31 * result + Byte.valueOf(emptyStructValue).hashCode();
        }
        return result;
    }

    public boolean isSet(Field2 field) {
        // The switch covers the enum's only constant; any other value throws
        // IllegalStateException.
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return presenceBits.get(0);
            default:
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
        // Nothing to validate
    }

    @Override
    public String toString() {
        // Yields "Video6SecView(emptyStructNotAllowed:7)" for a set value of 7, and
        // "Video6SecView()" when unset.
        StringBuilder sb = new StringBuilder("Video6SecView(");
        if (isSet(EMPTY_STRUCT_FIELD)) {
            sb.append("emptyStructNotAllowed:");
            sb.append(emptyStructValue);
        }
        return sb.append(")").toString();
    }
}
