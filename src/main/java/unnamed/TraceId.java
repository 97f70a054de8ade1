/*
 * Holds a trace id as two signed 64-bit halves and moves it through Thrift protocols. Values enter
 * through the constructor or read, and each records in the setFields bit set which halves were
 * supplied. read demands both halves, while write emits both stored longs in id order without
 * consulting the bits. compareTo orders by those bits and then by value, whereas equals and
 * hashCode look only at the two longs.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class TraceId implements br10<TraceId, TraceId._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("TraceId");
    /**
     * Both descriptors use Thrift type 10, i64, with ids 2 and 1; read matches incoming fields on
     * the same ids and type.
     */
    private static final TField LEAST_SIG_FIELD_DESC = new TField("leastSignificantBits", (byte) 10, (short) 2);
    public static final Map<TraceId._Fields, yig> metaDataMap;
    private static final TField MOST_SIG_FIELD_DESC = new TField("mostSignificantBits", (byte) 10, (short) 1);
    public static final TraceId._Fields MOST_SIGNIFICANT_BITS_FIELD = TraceId._Fields.MOST_SIGNIFICANT_BITS;
    public static final TraceId._Fields LEAST_SIGNIFICANT_BITS_FIELD = TraceId._Fields.LEAST_SIGNIFICANT_BITS;

    /**
     * Bit 0 marks mostSignificantBits as supplied and bit 1 marks leastSignificantBits; nothing in
     * this class clears them.
     */
    private final BitSet  setFields;
    private long mostSignificantBits;
    private long leastSignificantBits;

    static {
        // The map is wrapped unmodifiable before it is published and registered with yig.
        Map<TraceId._Fields, yig> tmpMap = new EnumMap<TraceId._Fields, yig>(TraceId._Fields.class);
        tmpMap.put(TraceId._Fields.MOST_SIGNIFICANT_BITS, new yig("mostSignificantBits", (byte)1, new FieldValueMetaData((byte)10)));
        tmpMap.put(TraceId._Fields.LEAST_SIGNIFICANT_BITS, new yig("leastSignificantBits", (byte)1, new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        yig.addStructMetaDataMap(TraceId.class, metaDataMap);
    }

    public TraceId() {
        this.setFields = new BitSet(2);
    }

    /**
     * A null argument leaves that half at 0 with its bit unset, so new TraceId(5L, null) reports
     * isSet true for the first half only.
     */
    public TraceId(final Long mostSignificantBits, final Long leastSignificantBits) {
        this();
        if (mostSignificantBits != null) {
            this.mostSignificantBits = mostSignificantBits;
            this.setFields.set(0, true);
        }
        if (leastSignificantBits != null) {
            this.leastSignificantBits = leastSignificantBits;
            this.setFields.set(1, true);
        }
    }

    @Override
    public void write(final TProtocol oprot) throws TException {
        // Both halves are written whether or not their bits are set, so a default-constructed
        // TraceId serializes as 0 and 0.
        this.validate();
        oprot.writeStructBegin(TraceId.STRUCT_DESC);
        oprot.writeFieldBegin(TraceId.MOST_SIG_FIELD_DESC);
        oprot.writeI64(this.mostSignificantBits);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(TraceId.LEAST_SIG_FIELD_DESC);
        oprot.writeI64(this.leastSignificantBits);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(final TProtocol iprot) throws TException {
        iprot.readStructBegin();
        // Reads fields until a stop field of type 0. Unknown ids and mismatched types go to TProtocolUtil.skip
        // instead of being stored.
        while (true) {
            final TField schemeField = iprot.readFieldBegin();
            if (schemeField.type == 0) {
                break;
            }
            switch (schemeField.id) {
                case 1: {
                    if (schemeField.type == 10) {
                        this.mostSignificantBits = iprot.readI64();
                        this.setFields.set(0, true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                }
                case 2: {
                    if (schemeField.type == 10) {
                        this.leastSignificantBits = iprot.readI64();
                        this.setFields.set(1, true);
                        break;
                    }
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                }
                default: {
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                }
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        // These checks run only after the stop field and struct end have been consumed; the
        // message embeds toString, which prints 0 for the missing half.
        if (!this.isSet(TraceId._Fields.MOST_SIGNIFICANT_BITS)) {
            throw new TProtocolException("Required field 'mostSignificantBits' was not found in serialized data! Struct: " + this.toString());
        }
        if (!this.isSet(TraceId._Fields.LEAST_SIGNIFICANT_BITS)) {
            throw new TProtocolException("Required field 'leastSignificantBits' was not found in serialized data! Struct: " + this.toString());
        }
        this.validate();
    }

    @Override
    public int compareTo(final TraceId other) {
        // Objects of different runtime classes are ordered by class name alone, and a null other
        // throws NullPointerException.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        // For each half in turn, an unset half sorts before a set one because false compares below
        // true, and the longs are compared only when both are set; for example (1, 9) sorts before
        // (2, 0) because the first half decides.
        lastComparison = Boolean.valueOf(this.isSet(TraceId.MOST_SIGNIFICANT_BITS_FIELD)).compareTo(other.isSet(TraceId.MOST_SIGNIFICANT_BITS_FIELD));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSet(TraceId.MOST_SIGNIFICANT_BITS_FIELD)) {
            lastComparison = TBaseHelper.compareTo(this.mostSignificantBits, other.mostSignificantBits);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.isSet(TraceId.LEAST_SIGNIFICANT_BITS_FIELD)).compareTo(other.isSet(TraceId.LEAST_SIGNIFICANT_BITS_FIELD));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.isSet(TraceId.LEAST_SIGNIFICANT_BITS_FIELD)) {
            lastComparison = TBaseHelper.compareTo(this.leastSignificantBits, other.leastSignificantBits);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(final Object that) {
        return that != null && that instanceof TraceId && this.isEqualTo((TraceId)that);
    }

    /**
     * Ignores setFields, so new TraceId() equals new TraceId(0L, 0L).
     */
    public boolean isEqualTo(final TraceId that) {
        if (that == null) {
            return false;
        }
        if (this.mostSignificantBits != that.mostSignificantBits) {
            return false;
        }
        if (this.leastSignificantBits != that.leastSignificantBits) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * (31 + h(most)) + h(least) from the same two longs that equals uses; for
        // most 1 and least 2 this gives 31 * 32 + 2 = 994.
        int hashC = 1;
        hashC = hashC * 31 + Long.valueOf(this.mostSignificantBits).hashCode();
        hashC = hashC * 31 + Long.valueOf(this.leastSignificantBits).hashCode();
        return hashC;
    }

    public boolean isSet(final TraceId._Fields field) {
        // A null field throws NullPointerException from the switch, and neither constant reaches
        // the default branch.
        switch (field) {
            case MOST_SIGNIFICANT_BITS:
                return this.setFields.get(0);

            case LEAST_SIGNIFICANT_BITS:
                return this.setFields.get(1);

            default:
                throw new IllegalStateException();
        }
    }

    /**
     * The body is empty, so the calls from write and read add no checks.
     */
    public void validate() throws TException {
    }

    @Override
    public String toString() {
        // An unset half prints as 0 because the stored long is printed as it is.
        final StringBuilder sb = new StringBuilder("TraceId(");
        sb.append("mostSignificantBits:");
        sb.append(this.mostSignificantBits);
        sb.append(", ");
        sb.append("leastSignificantBits:");
        sb.append(this.leastSignificantBits);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Each constant pairs the Thrift id used by the descriptors with the field name, and byName
     * indexes the constants by that name once at class load.
     */
    public enum _Fields implements TFieldIdEnum {
        MOST_SIGNIFICANT_BITS((short) 1, "mostSignificantBits"),
        LEAST_SIGNIFICANT_BITS((short) 2, "leastSignificantBits");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short thriftId;
        private final String fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        _Fields(short thriftId, String fieldName) {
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
}
