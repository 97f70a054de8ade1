/*
 * Thrift struct with one i64 field, video_time_to_2sec_millis, whose presence is tracked in bit 0
 * of setFields. read fills the field from a protocol and marks it set, and write emits it only
 * when it is set. Equality, ordering, hashing and toString all treat an unset field as different
 * from every value, including 0. Field metadata is built and registered once, in the static
 * initializer.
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

public class View2SecondEvent
        implements ThriftStruct<View2SecondEvent, View2SecondEvent.Fields>, Serializable, Cloneable {

    private static final TStruct STRUCT_DESC
            = new TStruct("View2Second");
    /**
     * Wire type 10 and field id 1 must match the checks in read, or an incoming value is skipped
     * as unknown.
     */
    private static final FieldDescriptor VIDEO_TIME_FIELD_DESC
            = new FieldDescriptor("video_time_to_2sec_millis", (byte) 10, (short) 1);

    public static final Map<Fields, FieldInfo> metaDataMap;

    public static final Fields FIELD_VIDEO_TIME_TO_2SEC_MILLIS;

    private long video_time_to_2sec_millis;

    /**
     * Returns one message when the field was never set, and an empty list otherwise.
     */
    public static List<String> collectMissingFields(View2SecondEvent payload) {
        List<String> fieldProblems = new ArrayList<>();
        if (!payload.isSetField(Fields.VIDEO_TIME_TO_2SEC_MILLIS)) {
            fieldProblems.add(
                    String.format("Construction required field '%s' in type '%s' was not present.",
                            "video_time_to_2sec_millis",
                            "View2Second"));
        }
        return fieldProblems;
    }

    /**
     * Bit 0 records whether video_time_to_2sec_millis was set; only read sets it.
     */
    private final BitSet setFields = new BitSet(1);

    @Override
    public void write(ThriftProtocol iprot) throws TException {
        // validate has an empty body, so nothing is rejected before writing.
        validate();

        iprot.writeStructBegin(STRUCT_DESC);
        // An unset field is left out entirely, so a reader sees only the stop marker.
        if (isSetField(Fields.VIDEO_TIME_TO_2SEC_MILLIS)) {
            iprot.writeFieldBegin(VIDEO_TIME_FIELD_DESC);
            iprot.writeI64(this.video_time_to_2sec_millis);
            iprot.writeFieldEnd();
        }
        iprot.writeFieldStop();
        iprot.writeStructEnd();
    }

    @Override
    public void read(ThriftProtocol oprot) throws TException {
        FieldDescriptor schemeField;
        oprot.readStructBegin();
        while (true) {
            schemeField = oprot.readFieldBegin();
            // Type 0 is the Thrift stop marker that ends the field list.
            if (schemeField.type == 0) {
                break;
            }
            switch (schemeField.id) {
                case 1: // VIDEO_TIME_TO_2SEC_MILLIS
                    // A matching id with another wire type is skipped rather than failing, as are
                    // unknown ids; in both cases the field stays unset.
                    if (schemeField.type == 10) {
                        this.video_time_to_2sec_millis = oprot.readI64();
                        setFields.set(0, true);
                    } else {
                        TProtocolUtil.skip(oprot, schemeField.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(oprot, schemeField.type);
            }
            oprot.readFieldEnd();
        }
        oprot.readStructEnd();

        validate();
    }

    @Override
    public int compareTo(View2SecondEvent other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison;

        // Boolean ordering puts unset before set. For example, comparing an unset struct with a
        // set one returns a negative value without looking at the values.
        lastComparison = Boolean.valueOf(isSetField(Fields.VIDEO_TIME_TO_2SEC_MILLIS))
                .compareTo(other.isSetField(Fields.VIDEO_TIME_TO_2SEC_MILLIS));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetField(Fields.VIDEO_TIME_TO_2SEC_MILLIS)) {
            lastComparison = ThriftComparisons
                    .compare(this.video_time_to_2sec_millis,
                            other.video_time_to_2sec_millis);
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
        if (that instanceof View2SecondEvent) {
            return this.isEqualTo((View2SecondEvent) that);
        }
        return false;
    }


    public boolean isEqualTo(View2SecondEvent that) {
        if (that == null) {
            return false;
        }

        // Two unset fields count as equal, exactly one set field makes the structs unequal, and
        // two set fields compare their stored longs.
        boolean this_present_video_time_to_2sec_millis
                = true && this.isSetField(Fields.VIDEO_TIME_TO_2SEC_MILLIS);
        boolean that_present_video_time_to_2sec_millis
                = true && that.isSetField(Fields.VIDEO_TIME_TO_2SEC_MILLIS);
        if (this_present_video_time_to_2sec_millis
                || that_present_video_time_to_2sec_millis) {
            if (!(this_present_video_time_to_2sec_millis
                    && that_present_video_time_to_2sec_millis)) {
                return false;
            }
            if (!(this.video_time_to_2sec_millis
                    == that.video_time_to_2sec_millis)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // An unset field hashes to 1. A set value v gives 31 + Long.hashCode(v), so 5 gives 36.
        int hashCode = 1;

        if (isSetField(Fields.VIDEO_TIME_TO_2SEC_MILLIS)) {
            hashCode = hashCode * 31 + Long.valueOf(this.video_time_to_2sec_millis).hashCode();
        }

        return hashCode;
    }

    /**
     * Field enumeration
     */
    public enum Fields implements ThriftFieldId {
        VIDEO_TIME_TO_2SEC_MILLIS((short) 1, "video_time_to_2sec_millis");

        /**
         * Name-to-constant index, filled once from every constant in the static block below.
         */
        private static final Map<String, Fields> byName = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;

        private final String fieldName;

        Fields(short fieldId, String fieldName) {
            this.thriftId = fieldId;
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

    /** Metadata for all of the fields. */
    static {
        // Raw EnumMap, wrapped as unmodifiable and registered with FieldInfo for this class before
        // the alias constant is assigned.
        Map tmpMetaDataMap = new EnumMap(Fields.class);
        tmpMetaDataMap.put(Fields.VIDEO_TIME_TO_2SEC_MILLIS,
                new FieldInfo("video_time_to_2sec_millis",
                        (byte) 2,
                        new FieldValueInfo((byte) 10)));
        metaDataMap = Collections.unmodifiableMap(tmpMetaDataMap);
        FieldInfo.register(View2SecondEvent.class, metaDataMap);
        FIELD_VIDEO_TIME_TO_2SEC_MILLIS = Fields.VIDEO_TIME_TO_2SEC_MILLIS;
    }

    public boolean isSetField(Fields field) {
        switch (field) {
            case VIDEO_TIME_TO_2SEC_MILLIS:
                return this.setFields.get(0);
        }
        throw new IllegalStateException();
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        // Produces View2Second(video_time_to_2sec_millis:1500) when the field is set and
        // View2Second() when it is not.
        StringBuilder sb = new StringBuilder("View2Second(");

        if (isSetField(Fields.VIDEO_TIME_TO_2SEC_MILLIS)) {
            sb.append("video_time_to_2sec_millis:");
            sb.append(this.video_time_to_2sec_millis);
        }
        sb.append(")");
        return sb.toString();
    }

}
