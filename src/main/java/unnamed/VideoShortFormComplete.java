/*
 * A Thrift struct with one optional byte field, emptyStructNotAllowed, under id 1, whose presence
 * is tracked in a one-bit BitSet rather than by its value. read stores the byte and sets the bit
 * only when field 1 arrives with the expected type code, skipping everything else. write emits the
 * field only when the bit is set, so an instance that never read the field serializes as an empty
 * struct. compareTo, isEqualTo, hashCode and toString all check the same bit before looking at the
 * byte, so an unset field counts as absent whatever byte it holds.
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

public class VideoShortFormComplete implements TBase<VideoShortFormComplete, VideoShortFormComplete.Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("VideoShortFormComplete");
    /**
     * This type code and the one read checks must agree, or a written field would be skipped when
     * read back.
     */
    private static final TField FIELD_DESC = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);
    public static final Map<Fields, FieldMetaData> metaDataMap;
    public static final Fields EMPTY_STRUCT_NOT_ALLOWED_DEFAULT;
    /**
     * Meaningful only while bit 0 of __isset_bit_vector is set; a zero byte by itself does not
     * mean absent.
     */
    private byte emptyStructNotAllowed; // optional
    /**
     * Bit 0 records whether emptyStructNotAllowed was read; it starts clear.
     */
    private final BitSet __isset_bit_vector = new BitSet(1);

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum Fields implements TFieldIdEnum {
        /**
         * Id 1 here must match FIELD_DESC and the id check in read.
         */
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Maps the field name to its constant and is filled once when the enum class initializes.
         */
        private static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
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

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    static {
        Map<Fields, FieldMetaData> tmpMap = new EnumMap<>(Fields.class);
        // Records the field name, a requirement code and the byte value's type code for lookup by
        // class.
        tmpMap.put(Fields.EMPTY_STRUCT_NOT_ALLOWED,
                new FieldMetaData("emptyStructNotAllowed", (byte) 2,
                        new FieldValueMetaData((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addMetaDataMap(VideoShortFormComplete.class, metaDataMap);
        // Alias for the enum constant, assigned after the metadata is registered.
        EMPTY_STRUCT_NOT_ALLOWED_DEFAULT = Fields.EMPTY_STRUCT_NOT_ALLOWED;
    }

    /**
     * Ignores its argument and returns a new, empty, mutable list on each call.
     */
    public static List<String> newList(VideoShortFormComplete other) {
        return new ArrayList<>();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Leaving out an unset field makes the wire form just the stop marker and struct end.
        if (isFieldSet(Fields.EMPTY_STRUCT_NOT_ALLOWED)) {
            oprot.writeFieldBegin(FIELD_DESC);
            oprot.writeByte(this.emptyStructNotAllowed);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        // Fields are read until the stop marker in any order; a repeated field 1 overwrites the
        // earlier byte.
        while (true) {
            TField field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            if (field.id == Fields.EMPTY_STRUCT_NOT_ALLOWED.getThriftFieldId()) {
                // A field 1 with another type code is skipped and changes neither the byte nor the
                // bit.
                if (field.type == 3) {
                    this.emptyStructNotAllowed = iprot.readByte();
                    __isset_bit_vector.set(0, true);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
            } else {
                // Unknown ids are consumed and ignored so reading continues with the next field.
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    @Override
    public int compareTo(VideoShortFormComplete other) {
        // Different classes are ordered by class name; a null other throws NullPointerException
        // from getClass.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison;
        // An unset field orders before a set one because false sorts before true, so unset against
        // set gives a negative result.
        lastComparison = Boolean.valueOf(isFieldSet(Fields.EMPTY_STRUCT_NOT_ALLOWED)).compareTo(Boolean.valueOf(other.isFieldSet(Fields.EMPTY_STRUCT_NOT_ALLOWED)));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The bytes are compared only when both sides have the field set.
        if (isFieldSet(Fields.EMPTY_STRUCT_NOT_ALLOWED)) {
            lastComparison = TBaseHelper.compareBytes(this.emptyStructNotAllowed, other.emptyStructNotAllowed);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof VideoShortFormComplete) {
            return isEqualTo((VideoShortFormComplete) other);
        }
        return false;
    }

    public boolean isEqualTo(VideoShortFormComplete other) {
        if (other == null) {
            return false;
        }
        boolean this_present_emptyStructNotAllowed = isFieldSet(Fields.EMPTY_STRUCT_NOT_ALLOWED);
        boolean that_present_emptyStructNotAllowed = other.isFieldSet(Fields.EMPTY_STRUCT_NOT_ALLOWED);
        // Two unset fields are equal whatever bytes they hold; one set and one unset are not.
        if (this_present_emptyStructNotAllowed || that_present_emptyStructNotAllowed) {
            if (!this_present_emptyStructNotAllowed || !that_present_emptyStructNotAllowed) {
                return false;
            }
            if (!(this.emptyStructNotAllowed == (other.emptyStructNotAllowed))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unset gives 1; set gives 31 plus the byte's value, for example byte 5 gives 36 and byte
        // -1 gives 30.
        return isFieldSet(Fields.EMPTY_STRUCT_NOT_ALLOWED) ? 31 + Byte.valueOf(emptyStructNotAllowed).hashCode() : 1;
    }

    public boolean isFieldSet(Fields field) {
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return __isset_bit_vector.get(0);
            default:
                // Only one constant exists, so a non-null field never gets here; a null field
                // throws NullPointerException from the switch.
                throw new IllegalStateException();
        }
    }

    /**
     * Empty, so the calls in read and write never fail here.
     */
    public void validate() throws TException {
    }

    @Override
    public String toString() {
        // Prints "VideoShortFormComplete()" when unset, otherwise, for example,
        // "VideoShortFormComplete(emptyStructNotAllowed:5)".
        StringBuilder stringBuilder = new StringBuilder("VideoShortFormComplete(");
        if (isFieldSet(Fields.EMPTY_STRUCT_NOT_ALLOWED)) {
            stringBuilder.append("emptyStructNotAllowed:");
            stringBuilder.append(this.emptyStructNotAllowed);
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
