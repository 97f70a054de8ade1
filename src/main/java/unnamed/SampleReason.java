/*
 * A Thrift union that holds one of two struct values, a PercentageSampled under field id 1 or an
 * IntervalSampled under id 2. The nested Fields enum maps ids and names to constants, and the
 * static block registers the field metadata with FieldMetaData when the class loads. On input,
 * readValue picks the struct to build from the field id and wire type and skips anything it does
 * not expect. On output, writeValue writes the held struct. Both rely on the setField_ and value_
 * kept by the TUnion base. The tuple-scheme hooks throw, so only the standard scheme works.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class SampleReason extends TUnion<SampleReason, SampleReason.Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("SampleReason");
    /**
     * The ids 1 and 2 in these descriptors must agree with Fields and findByThriftId, and their
     * type codes are what readValue compares incoming fields against.
     */
    private static final TField PERCENTAGE_SAMPLED_FIELD_DESC = new TField("percentageSampled", (byte) 12, (short) 1);
    private static final TField INTERVAL_SAMPLED_FIELD_DESC = new TField("intervalSampled", (byte) 12, (short) 2);
    /**
     * Filled by the static block below, which runs after the enum exists, and wrapped so callers
     * cannot change it.
     */
    public static final Map<Fields, FieldMetaData> metaDataMap;
    /**
     * Aliases for the enum constants, assigned at the end of the static block; hashCode reads
     * them.
     */
    public static final Fields PERCENTAGE_SAMPLED;
    public static final Fields INTERVAL_SAMPLED;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum Fields implements TFieldIdEnum {
        PERCENTAGE_SAMPLED((short) 1, "percentageSampled"),
        INTERVAL_SAMPLED((short) 2, "intervalSampled");

        /**
         * Maps each field name to its constant and is filled once when the enum class initializes.
         */
        private static final Map<String, Fields> BY_NAME = new HashMap<>();

        static {
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        /**
         * Find the Fields constant that matches fieldId, or null if its not found.
         */
        public static Fields findByThriftId(int fieldId) {
            // Ids come off the wire, so an unknown id gives null instead of throwing; readValue
            // uses that null to skip the field.
            switch (fieldId) {
                case 1:
                    return PERCENTAGE_SAMPLED;
                case 2:
                    return INTERVAL_SAMPLED;
                default:
                    return null;
            }
        }

        /**
         * Find the Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static Fields findByThriftIdOrThrow(int fieldId) {
            // The throwing lookup backs fieldForId, where an unknown id is a caller error rather
            // than input to skip.
            Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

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
        // Each entry records the field name, a requirement code and the struct class its value
        // must have.
        tmpMap.put(Fields.PERCENTAGE_SAMPLED, new FieldMetaData("percentageSampled", (byte) 3, new FieldValueMetaData2((byte) 12, PercentageSampled.class)));
        tmpMap.put(Fields.INTERVAL_SAMPLED, new FieldMetaData("intervalSampled", (byte) 3, new FieldValueMetaData2((byte) 12, IntervalSampled.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registering the map lets FieldMetaData look this union's fields up by class.
        FieldMetaData.addMetaDataMap(SampleReason.class, metaDataMap);
        PERCENTAGE_SAMPLED = Fields.PERCENTAGE_SAMPLED;
        INTERVAL_SAMPLED = Fields.INTERVAL_SAMPLED;
    }

    public SampleReason() {
    }

    public SampleReason(Fields setField, Object value) {
        super(setField, value);
    }

    @Override
    public boolean equals(Object other) {
        // Null and objects of any other class are unequal.
        if (other instanceof SampleReason) {
            return equalsStruct((SampleReason) other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the class-name hash, then folds in the set field id and the value's hash,
        // each with a factor of 31. For example, field 1 holding a value with hash h gives (n * 31
        // + 1) * 31 + h, where n is the name hash. An empty union hashes to n alone.
        int hcv = this.getClass().getName().hashCode();
        TFieldIdEnum setField = this.getSetField();
        if (setField != null) {
            short id = setField.getThriftFieldId();
            hcv = hcv * 31 + id;
            // Each branch checks the id first, so at most one of the two adds the value's hash.
            if (PERCENTAGE_SAMPLED.getThriftFieldId() == id && this.isSet(PERCENTAGE_SAMPLED)) {
                hcv = hcv * 31 + ((PercentageSampled) getFieldValue()).hashCode();
            }
            if (INTERVAL_SAMPLED.getThriftFieldId() == id && this.isSet(INTERVAL_SAMPLED)) {
                hcv = hcv * 31 + ((IntervalSampled) getFieldValue()).hashCode();
            }
        }
        return hcv;
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected Object readValue(TProtocol iprot, TField field) throws TException {
        // The field id picks the branch, and null here means an id this union does not define.
        Fields setField = Fields.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case PERCENTAGE_SAMPLED:
                    // A known id arriving with the wrong wire type is skipped and yields null
                    // instead of failing the read.
                    if (field.type == PERCENTAGE_SAMPLED_FIELD_DESC.type) {
                        PercentageSampled sample = new PercentageSampled();
                        sample.read(iprot);
                        return sample;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                case INTERVAL_SAMPLED:
                    if (field.type == INTERVAL_SAMPLED_FIELD_DESC.type) {
                        IntervalSampled sample = new IntervalSampled();
                        sample.read(iprot);
                        return sample;
                    }
                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                default:
                    // Not reachable while findByThriftId only returns constants that have a case
                    // above.
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        }
        // Unknown fields are consumed rather than left in the stream, so the reader stays aligned
        // for what follows.
        TProtocolUtil.skip(iprot, field.type);
        return null;
    }

    @Override
    protected void writeValue(TProtocol oprot) throws TException {
        // Casts value_ to the struct class that matches setField_ and lets that struct write
        // itself.
        switch (setField_) {
            case PERCENTAGE_SAMPLED:
                ((PercentageSampled) value_).write(oprot);
                return;
            case INTERVAL_SAMPLED:
                ((IntervalSampled) value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    @Override
    protected Object readField(TProtocol iprot, short fieldId) throws TException {
        // Both tuple-scheme hooks throw UnsupportedOperationException, so this union can only be
        // read and written through the standard scheme.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void writeStructBody(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkValue(Fields setField, Object value) throws ClassCastException {
        // A value whose class does not match the chosen field throws ClassCastException naming
        // both types; a null value never passes the instanceof test.
        switch (setField) {
            case PERCENTAGE_SAMPLED:
                if (value instanceof PercentageSampled) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type PercentageSampled for field 'percentageSampled', but got " + value.getClass().getSimpleName());
            case INTERVAL_SAMPLED:
                if (value instanceof IntervalSampled) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type IntervalSampled for field 'intervalSampled', but got " + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public int compareTo(SampleReason other) {
        // Compares which field is set first and compares the held values only when both sides hold
        // the same field.
        int lastComparison = TBaseHelper.compareComparables((Comparable) getSetField(), (Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareObjects(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    protected Fields fieldForId(short thriftId) {
        // Unlike readValue's lookup, an unknown id here throws IllegalArgumentException.
        return Fields.findByThriftIdOrThrow(thriftId);
    }

    public boolean equalsStruct(SampleReason that) {
        // Equal only when the same field is set and the held values are equal; the enum constants
        // can be compared by reference.
        return that != null && getSetField() == that.getSetField() && getFieldValue().equals(that.getFieldValue());
    }

    @Override
    protected TField getFieldDesc(Fields setField) {
        // Supplies the descriptor for the set field, using the same ids and type codes that
        // readValue checks.
        switch (setField) {
            case PERCENTAGE_SAMPLED: {
                return PERCENTAGE_SAMPLED_FIELD_DESC;
            }
            case INTERVAL_SAMPLED: {
                return INTERVAL_SAMPLED_FIELD_DESC;
            }
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }
}
