/*
 * Thrift struct named VideoView with a single optional byte field, id 1, whose presence is tracked
 * by one BitSet bit. read fills the field from a protocol and sets the bit, write emits the field
 * only when the bit is set, and equality, ordering, hashing and toString look at the value only
 * when it is set. Field metadata is built and registered with FieldMetaData once, in a static
 * block.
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
import org.apache.thrift.protocol.TProtocolUtil;

@SuppressWarnings("all")
public class VideoViewStruct implements TBase<VideoViewStruct, VideoViewStruct.VideoViewField>, Serializable, Cloneable {

    private static final TStruct STRUCT_DESC = new TStruct("VideoView");
    /**
     * Descriptor used by write: name emptyStructNotAllowed, wire type 3 (Thrift's byte type) and
     * id 1.
     */
    private static final TField EMPTY_STRUCT_FIELD_DESC = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);

    /**
     * Unmodifiable enum-keyed map filled in the static block and also registered with
     * FieldMetaData for this class.
     */
    public static final Map<VideoViewField, FieldMetaData> metaDataMap;

    public static enum VideoViewField implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");


        /**
         * Filled once from every constant, keyed by field name.
         */
        private static final Map<String, VideoViewField> BY_NAME = new HashMap<String, VideoViewField>();
        static {
            for (VideoViewField field : EnumSet.allOf(VideoViewField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        VideoViewField(short thriftId, String fieldName) {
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

    /**
     * Bit 0 records whether emptyStructValue was set; it starts clear, so a new struct has the
     * field absent.
     */
    private final BitSet setFields = new BitSet(1);

    /**
     * Meaningful only while bit 0 is set; it holds 0 until read assigns it.
     */
    private byte emptyStructValue;

    static {
        Map<VideoViewField, FieldMetaData> dataMap = new EnumMap<VideoViewField, FieldMetaData>(VideoViewField.class);
        dataMap.put(VideoViewField.EMPTY_STRUCT_NOT_ALLOWED, new FieldMetaData("emptyStructNotAllowed", (byte) 2,
            new FieldValueMetaData((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(dataMap);
        FieldMetaData.addStructMetaDataMap(VideoViewStruct.class, metaDataMap);
    }

    /**
     * Alias for the single field constant.
     */
    public static final VideoViewField EMPTY_STRUCT_FIELD = VideoViewField.EMPTY_STRUCT_NOT_ALLOWED;

    /**
     * With only one enum constant, the default branch is not reached for a non-null field.
     */
    public boolean isSet(VideoViewField field) {
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return setFields.get(0);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        // An unset field is left out entirely, so the output is just the field stop and the struct
        // end.
        if (isSet(VideoViewField.EMPTY_STRUCT_NOT_ALLOWED)) {
            oprot.writeFieldBegin(EMPTY_STRUCT_FIELD_DESC);
            oprot.writeByte(emptyStructValue);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        TField schemeField;
        iprot.readStructBegin();
        while (true) {
            schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                // validate runs once the whole struct has been read, just before returning.
                validate();
                return;
            }
            switch (schemeField.id) {
                case 1: // EMPTY_STRUCT_FIELD
                    // Field 1 is taken only with the byte wire type; any other type is skipped and
                    // the presence bit stays as it was.
                    if (schemeField.type == 3) {
                        this.emptyStructValue = iprot.readByte();
                        setFields.set(0, true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    // Unknown field ids are skipped so that extra fields don't break reading.
                    TProtocolUtil.skip(iprot, schemeField.type);
            }
            // readFieldEnd follows every field, whether read or skipped.
            iprot.readFieldEnd();
        }
    }

    @Override
    public int compareTo(VideoViewStruct other) {
        // Objects of different classes are ordered by class name before any field is compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Unset sorts before set because false compares below true; the bytes are compared only
        // when both are set.
        lastComparison = Boolean.valueOf(isSet(VideoViewField.EMPTY_STRUCT_NOT_ALLOWED)).compareTo(other.isSet(VideoViewField.EMPTY_STRUCT_NOT_ALLOWED));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(VideoViewField.EMPTY_STRUCT_NOT_ALLOWED)) {
            lastComparison = TBaseHelper.compareTo(this.emptyStructValue, other.emptyStructValue);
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

        // instanceof also rejects null; equalsStruct checks null again for direct callers.
        if (that instanceof VideoViewStruct) {
            return this.equalsStruct((VideoViewStruct)that);
        }

        return false;
    }

    public boolean equalsStruct(VideoViewStruct that) {
        if (that == null) {
            return false;
        }

        boolean this_present_emptyStruct = true && this.isSet(VideoViewField.EMPTY_STRUCT_NOT_ALLOWED);
        boolean that_present_emptyStruct = true && that.isSet(VideoViewField.EMPTY_STRUCT_NOT_ALLOWED);
        // Equal when both lack the field, or both have it with the same byte; one set and one
        // unset differ.
        if (this_present_emptyStruct || that_present_emptyStruct) {
            if (!(this_present_emptyStruct && that_present_emptyStruct)) {
                return false;
            }
            if (this.emptyStructValue != that.emptyStructValue) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Unset gives 1; set gives 31 plus the byte's hash, e.g. value 5 hashes to 36.
        return isSet(VideoViewField.EMPTY_STRUCT_NOT_ALLOWED) ? 31 + Byte.valueOf(this.emptyStructValue).hashCode() : 1;
    }

    /**
     * Ignores its argument and returns a new empty ArrayList on each call.
     */
    public static List<String> newEmptyList(VideoViewStruct struct) {
        return new ArrayList<>();
    }

    /**
     * Checks nothing, so both read and write accept a struct whose field is unset.
     */
    public void validate() throws TException {
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VideoView(");

        // The value appears only when set, e.g. VideoView(emptyStructNotAllowed:7), while an unset
        // struct prints VideoView().
        if (isSet(VideoViewField.EMPTY_STRUCT_NOT_ALLOWED)) {
            sb.append("emptyStructNotAllowed:");
            sb.append(this.emptyStructValue);
        }
        sb.append(")");
        return sb.toString();
    }


}
