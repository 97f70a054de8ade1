/*
 * Thrift struct holding one optional byte field with id 1, whose presence is tracked in bit 0 of a
 * BitSet, not by its value. read() fills the field from a TProtocol and skips anything else, and
 * write() emits the field only when it is set, then the stop marker. compareTo, equals and
 * hashCode all look at presence first and ignore the stored byte while it is unset. A static block
 * builds the field metadata map and passes it to yig.addStructMetaDataMap.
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

public class VideoMrcAudibleView implements br10<VideoMrcAudibleView, VideoMrcAudibleView.Field2>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("VideoMrcAudibleView");
    /**
     * Type 3 and id 1 here match what read() accepts, so a written value reads back as set.
     */
    private static final TField FIELD_DESC = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);
    /**
     * Unmodifiable, and filled once in the static initializer.
     */
    public static final Map<Field2, yig> FIELD_META_DATA;
    public static final Field2 EMPTY_FIELD = Field2.EMPTY_STRUCT_NOT_ALLOWED;
    /**
     * Meaningful only while bit 0 of setFields is set.
     */
    private byte emptyStructValue;
    /**
     * Bit 0 records whether the byte field is present.
     */
    private final BitSet setFields = new BitSet(1);

    /**
     * Returns a new empty list for any argument, including null.
     */
    public static List<String> fieldNames(VideoMrcAudibleView structInstance) {
        return new ArrayList<>();
    }

    /**
     * Reads fields until one with type 0. A field with another id, or id 1 with a type other than
     * 3, is skipped through TProtocolUtil.skip, not rejected.
     */
    @Override
    public void read(TProtocol iProt) throws TException {
        iProt.readStructBegin();

        while (true) {
            TField schemeField = iProt.readFieldBegin();
            byte fieldType = schemeField.type;

            // type 0 marks the end of the struct
            if (fieldType == 0) {
                iProt.readStructEnd();
                this.validate();
                return;
            }

            final byte id0 = 1;
            final int id = schemeField.id;

            byte type = fieldType;
            if (id == id0) {
                // type 3 is a byte field
                if (type == 3) {
                    this.emptyStructValue = iProt.readByte();
                    // Presence must be recorded for write, equals and toString to see the value; a
                    // repeated id 1 field overwrites the earlier byte.
                    this.setFields.set(0, true);
                } else {
                    // A mismatched type leaves the current value and presence untouched.
                    TProtocolUtil.skip(iProt, fieldType);
                }
            } else {
                TProtocolUtil.skip(iProt, fieldType);
            }

            iProt.readFieldEnd();
        }
    }

    /**
     * An unset instance writes only struct begin, stop and end, and so reads back as unset.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            oprot.writeFieldBegin(FIELD_DESC);
            oprot.writeByte(this.emptyStructValue);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Instances of other classes are ordered by class name. Otherwise Boolean ordering puts unset
     * before set, and two set values compare as bytes, so a set 5 sorts before a set 9.
     */
    public int compareTo(VideoMrcAudibleView other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)).compareTo(other.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (this.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
                lastComparison = TBaseHelper.compareTo(this.emptyStructValue, other.emptyStructValue);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else if (that instanceof VideoMrcAudibleView) {
            return this.isEqualTo((VideoMrcAudibleView) that);
        } else {
            return false;
        }
    }

    public boolean isEqualTo(VideoMrcAudibleView that) {
        if (that == null) {
            return false;
        }
        boolean this_present_emptyStructNotAllowed = this.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
        boolean that_present_emptyStructNotAllowed = that.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);

        // Two unset instances are equal whatever bytes they hold.
        if (!this_present_emptyStructNotAllowed && !that_present_emptyStructNotAllowed) {
            return true;
        } else if (this_present_emptyStructNotAllowed && that_present_emptyStructNotAllowed) {
            return this.emptyStructValue == that.emptyStructValue;
        } else {
            return false;
        }
    }

    /**
     * Unset hashes to 1, and set adds the byte to 31, so a value of 5 gives 36; like isEqualTo, it
     * ignores bytes while unset.
     */
    public int hashCode() {
        return this.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED) ? 31 + Byte.valueOf(this.emptyStructValue).hashCode() : 1;
    }

    /**
     * EMPTY_STRUCT_NOT_ALLOWED, the enum's only constant, maps to bit 0.
     */
    public boolean isSet(Field2 field) {
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return this.setFields.get(0);
            default:
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
    }

    /**
     * An unset instance prints as VideoMrcAudibleView() with no field.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("VideoMrcAudibleView(");
        if (this.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            sb.append("emptyStructNotAllowed:");
            sb.append(this.emptyStructValue);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        // Built once at class load and passed to yig.addStructMetaDataMap, keyed by this class.
        Map<Field2, yig> tmpMap = new EnumMap(Field2.class);
        tmpMap.put(Field2.EMPTY_STRUCT_NOT_ALLOWED, new yig("emptyStructNotAllowed", (byte) 2, new FieldValueMetaData((byte) 3)));
        FIELD_META_DATA = Collections.unmodifiableMap(tmpMap);
        yig.addStructMetaDataMap(VideoMrcAudibleView.class, FIELD_META_DATA);
    }

    public static enum Field2 implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Filled from getFieldName() in the static block, which runs after the constants are
         * constructed, so every constant is present.
         */
        private static final Map<String, Field2> BY_NAME = new HashMap();
        private final short thriftId;
        private final String fieldName;

        Field2(short thriftId, String fieldName) {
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

        static {
            for (Field2 enum_field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(enum_field.getFieldName(), enum_field);
            }

        }
    }
}
