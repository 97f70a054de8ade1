/*
 * Thrift struct with one optional byte field, id 1, named emptyStructNotAllowed. read fills the
 * value and marks bit 0 of setFields; write, compareTo, equals, hashCode and toString all consult
 * isSet, so an unread field is left out of output and comparisons rather than treated as zero. A
 * new instance has the field unset, and in this class only read sets it.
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

public class PlayFromTapStruct implements br10<PlayFromTapStruct, PlayFromTapStruct.PlayFromTapField>, Serializable, Cloneable {

    private static final TStruct STRUCT_DESC = new TStruct("PlayFromTap");

    private static final TField FIELD_DESC =
            new TField("emptyStructNotAllowed", (byte) 3, (short) 1);

    /**
     * Field ids for this struct; the single constant carries Thrift id 1 and the wire name also
     * used by FIELD_DESC.
     */
    public enum PlayFromTapField implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED ((short) 1, "emptyStructNotAllowed");

        private static final Map<String, PlayFromTapField> BY_NAME = new HashMap<String, PlayFromTapField>();
        static {
            for (PlayFromTapField field : EnumSet.allOf(PlayFromTapField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        PlayFromTapField(short thriftId, String fieldName) {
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

    public static final Map<PlayFromTapField, yig> METADATA_MAP;

    static {
        // Metadata for the one field, wrapped unmodifiable and registered with
        // yig.addStructMetaDataMap under this class when the class loads.
        Map<PlayFromTapField, yig> temp = new EnumMap<PlayFromTapField, yig>(PlayFromTapField.class);
        temp.put(PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED, new yig("emptyStructNotAllowed", (byte) 2,
                new FieldValueMetaData((byte) 3)));
        METADATA_MAP = Collections.unmodifiableMap(temp);
        yig.addStructMetaDataMap(PlayFromTapStruct.class, METADATA_MAP);
    }

    public static List<String> newFieldList(PlayFromTapStruct in){
        List<String> fieldList = new ArrayList<>();
        return fieldList;
    }

    public static final PlayFromTapField DEFAULT_FIELD =
            PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED;

    private byte emptyStructValue;

    /**
     * Bit 0 records whether emptyStructValue holds a read value, since the byte alone cannot tell
     * an unset field from zero.
     */
    private final BitSet setFields = new BitSet(1);

    @Override
    public void write(TProtocol protocol) throws TException {
        // Only the field's presence decides what is written: an unset field yields a struct with
        // just the stop marker, which read turns back into an unset field.
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        if (isSet(PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED)) {
            protocol.writeFieldBegin(FIELD_DESC);
            protocol.writeByte(this.emptyStructValue);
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
            byte tDataType = field.type;
            // A field type of 0 ends the loop; every other field is either stored or skipped, and
            // readFieldEnd runs after each one.
            if (tDataType == 0) {
                break;
            }
            switch (field.id) {
                case 1: // EMPTY_STRUCT_NOT_ALLOWED
                    // Field 1 is stored only when its type matches the type 3 written by
                    // FIELD_DESC; a mismatched type is skipped, leaving the field unset.
                    if (tDataType == 3) {
                        this.emptyStructValue = protocol.readByte();
                        setFields.set(0, true);
                    } else {
                        TProtocolUtil.skip(protocol, tDataType);
                    }
                    break;
                default: // unknown field id
                    // Unknown ids are skipped rather than rejected, so input carrying extra fields
                    // still reads.
                    TProtocolUtil.skip(protocol, tDataType);
                    break;
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        validate();
    }

    @Override
    public int compareTo(PlayFromTapStruct that) {
        // Instances of different classes are ordered by class name before any field is examined.
        if (!getClass().equals(that.getClass())) {
            return getClass().getName().compareTo(that.getClass().getName());
        }
        int lastComparison;
        PlayFromTapStruct typedOther = that;
        // Presence is compared first: Boolean ordering puts unset before set, so unset versus set
        // returns a negative number whatever the byte.
        lastComparison = Boolean.valueOf(isSet(PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED)).compareTo(typedOther.isSet(PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED)) {
            // Reached only when both sides are set, since the presence comparison returned 0.
            lastComparison = TBaseHelper.compareTo(emptyStructValue, typedOther.emptyStructValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PlayFromTapStruct)
            return this.isEqualTo((PlayFromTapStruct)that);
        return false;
    }


    public boolean isEqualTo(PlayFromTapStruct that) {
        if (that == null)
            return false;

        boolean present_emptyStructNotAllowed = true && this.isSet(PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED);
        boolean present_that_emptyStructNotAllowed = true && that.isSet(PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED);
        // Two unset fields are equal whatever their stored bytes; one set and one unset are not.
        if (present_emptyStructNotAllowed || present_that_emptyStructNotAllowed) {
            if (!(present_emptyStructNotAllowed && present_that_emptyStructNotAllowed))
                return false;
            if (this.emptyStructValue != that.emptyStructValue)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // An unset field leaves the hash at 1; a set value of 5 gives 1 * 31 + 5 = 36, since a
        // Byte's hash is its int value.
        if (isSet(PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED))
            hash = hash * 31 + Byte.valueOf(emptyStructValue).hashCode();

        return hash;
    }


    public boolean isSet(PlayFromTapField field) {
        // A null argument throws NullPointerException at the switch; the trailing throw is reached
        // by no current constant.
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return setFields.get(0);
        }
        throw new IllegalStateException();
    }

    public void validate() throws TException {
        // no required fields
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PlayFromTap(");

        if (isSet(PlayFromTapField.EMPTY_STRUCT_NOT_ALLOWED)) {
            sb.append("emptyStructNotAllowed:");
            sb.append(this.emptyStructValue);
        }
        sb.append(")");
        return sb.toString();
    }

}
