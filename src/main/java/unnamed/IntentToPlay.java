/*
 * Thrift struct with one optional byte field, emptyStructNotAllowed, with id 1. Its presence is
 * tracked by bit 0 of a BitSet. read consumes fields until the stop marker, keeps field 1 only
 * when its wire type is the byte type, skips everything else, and then calls validate. write
 * validates first, emits field 1 only when it is set, and then writes the stop marker. Equality,
 * hashing, ordering and toString all check the same presence bit, so an unset field differs from
 * one set to zero.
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
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * The IntentToPlay struct.
 */
public class IntentToPlay implements br10<IntentToPlay, IntentToPlay.Field2>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("IntentToPlay");
    /**
     * Descriptor used by write: name emptyStructNotAllowed, wire type 3 and id 1, which matches
     * the case that read accepts.
     */
    private static final TField EMPTY_FIELD_DESC = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);

    /**
     * Read-only metadata for each field. The static block also registers it for IntentToPlay.
     */
    public static final Map<Field2, yig> metadataMap;
    static {
        Map<Field2, yig> tmpMap = new EnumMap<Field2, yig>(Field2.class);
        tmpMap.put(Field2.EMPTY_STRUCT_NOT_ALLOWED, new yig("emptyStructNotAllowed", (byte) 2,
                new FieldValueMetaData((byte) 3)));
        metadataMap = Collections.unmodifiableMap(tmpMap);
        yig.addStructMetaDataMap(IntentToPlay.class, metadataMap);
    }

    public static final Field2 EMPTY_STRUCT_FIELD = Field2.EMPTY_STRUCT_NOT_ALLOWED;

    /**
     * This value is meaningful only while bit 0 of setFields is set. Only read sets that bit.
     */
    private byte emptyStructValue;

    /**
     * The set of fields this struct contains.
     */
    public enum Field2 implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Lookup from field name to constant, filled once by the static block below from every
         * enum constant.
         */
        private static final Map<String, Field2> BY_NAME = new HashMap<String, Field2>();

        private final short thriftId;
        private final String fieldName;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        Field2(short thriftId, String fieldName) {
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

    // isset id assignments
    private static final int __EMPTYSTRUCTVALUE_ISSET_ID = 0;
    /**
     * One bit for each optional primitive field; bit 0 marks emptyStructValue as present.
     */
    private final BitSet setFields = new BitSet(1);

    /**
     * Ignores its argument and returns a new, empty, mutable list.
     */
    public static List<String> newStringList(IntentToPlay item) {
        return new ArrayList<>();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(Field2 field) {
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return setFields.get(__EMPTYSTRUCTVALUE_ISSET_ID);
        }
        // Cannot be reached while Field2 has its single constant; a constant added without a case
        // here would end up here.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof IntentToPlay)
            return isEqualTo((IntentToPlay) that);
        return false;
    }

    public boolean isEqualTo(IntentToPlay that) {
        if (that == null)
            return false;

        boolean this_present_emptyStructValue = this.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
        boolean that_present_emptyStructValue = that.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
        // Two structs match when the field is absent in both, or present in both with equal bytes.
        // Presence on one side only makes them unequal.
        if (this_present_emptyStructValue || that_present_emptyStructValue) {
            if (!(this_present_emptyStructValue && that_present_emptyStructValue))
                return false;
            if (this.emptyStructValue != that.emptyStructValue)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with the field set to 5 the hash is 31 * 1 + 5 = 36; with the field unset it
        // stays 1.
        int ret = 1;

        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED))
            ret = 31 * ret + Byte.valueOf(emptyStructValue).hashCode();

        return ret;
    }

    @Override
    public int compareTo(IntentToPlay other) {
        if (!getClass().equals(other.getClass())) {
            // Objects of different classes are ordered by class name, so mixed comparisons still
            // give a stable order.
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // An unset field sorts before a set one, because Boolean false compares below true.
        lastComparison = Boolean.valueOf(isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED))
                .compareTo(Boolean.valueOf(other.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            lastComparison = TBaseHelper.compareTo(this.emptyStructValue, other.emptyStructValue);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            // Type 0 is the Thrift stop marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: // EMPTY_STRUCT_NOT_ALLOWED
                    // A field 1 with any other wire type is skipped rather than misread, which
                    // leaves both the value and its bit unchanged.
                    if (field.type == 3) {
                        this.emptyStructValue = iprot.readByte();
                        setFields.set(__EMPTYSTRUCTVALUE_ISSET_ID, true);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped, so data written with extra fields can still be read.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // validate has no checks in its body, so reading does not fail when the field is absent.
        validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // An unset field is left out entirely, so an empty struct writes only the stop field.
        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            oprot.writeFieldBegin(EMPTY_FIELD_DESC);
            oprot.writeByte(this.emptyStructValue);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IntentToPlay(");

        // Example: with the field set to 5 this prints IntentToPlay(emptyStructNotAllowed:5); with
        // it unset it prints IntentToPlay().
        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            sb.append("emptyStructNotAllowed:");
            sb.append(this.emptyStructValue);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {

    }
}
