/*
 * Thrift struct with one optional byte field, field id 1, whose presence is tracked by a single
 * bit. read walks the incoming fields until the stop marker, storing a byte-typed field with id 1
 * and skipping everything else, while write emits the field only when its bit is set. Equality,
 * ordering, hashing and toString all treat an unset field as different from every set value, so
 * two instances match only if both leave it unset or both hold the same byte. The field's metadata
 * is built and registered once, when the class loads.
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

public class CtaWatchImpression
        implements br10<CtaWatchImpression, CtaWatchImpression.CtaWatchImpressionField>, Serializable, Cloneable {

    public static final Map<CtaWatchImpressionField, yig> metaDataMap;
    public static final CtaWatchImpressionField DEFAULT_FIELD;
    private static final TStruct STRUCT_DESC = new TStruct("CtaWatchImpression");
    /**
     * Wire descriptor for the field: type 3 is Thrift's BYTE type and 1 is the field id that read
     * checks for.
     */
    private static final TField FIELD_DESC =
            new TField("emptyStructNotAllowed", (byte) 3, (short) 1);

    static {
        Map metaData = new EnumMap<>(CtaWatchImpressionField.class);
        CtaWatchImpressionField field = CtaWatchImpressionField.EMPTY_STRUCT_NOT_ALLOWED;
        // Records the field as optional (requirement type 2) with a byte value (type 3).
        metaData.put(field, new yig("emptyStructNotAllowed", (byte) 2, new FieldValueMetaData((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(metaData);
        // Registers the read-only map under this class so generic Thrift metadata lookups can find
        // the field.
        yig.addStructMetaDataMap(CtaWatchImpression.class, metaDataMap);
        DEFAULT_FIELD = field;
    }

    /**
     * Ignores its argument and returns a new, mutable, empty list on every call.
     */
    public static List<String> emptyList(CtaWatchImpression value) {
        return new ArrayList<>();
    }

    private final BitSet setFieldsBits;
    private byte emptyStructNotAllowed;

    public CtaWatchImpression() {
        // Bit 0 records whether emptyStructNotAllowed has been set; a new instance starts with it
        // clear.
        setFieldsBits = new BitSet(1);
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // An unset field is left out entirely, so writing a fresh instance produces only the
        // struct frame and the stop marker.
        if (isSet(CtaWatchImpressionField.EMPTY_STRUCT_NOT_ALLOWED)) {
            protocol.writeFieldBegin(FIELD_DESC);
            protocol.writeByte(emptyStructNotAllowed);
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
            byte type = field.type;
            // Type 0 is Thrift's STOP marker, which ends the field list.
            if (type == 0) {
                break;
            }
            // Unknown field ids are skipped, which lets the reader accept payloads carrying fields
            // it does not know.
            if (field.id != 1) {
                TProtocolUtil.skip(protocol, type);
            } else if (type == 3) {
                emptyStructNotAllowed = protocol.readByte();
                // The field counts as set only after a byte has actually been read.
                setFieldsBits.set(0, true);
            } else {
                TProtocolUtil.skip(protocol, type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        validate();
    }

    @Override
    public int compareTo(CtaWatchImpression other) {
        // Instances of different runtime classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        CtaWatchImpressionField field = CtaWatchImpressionField.EMPTY_STRUCT_NOT_ALLOWED;
        // Unset sorts before set because false compares lower than true, so comparing an unset
        // instance with a set one gives a negative result.
        int compareTo = Boolean.valueOf(isSet(field)).compareTo(Boolean.valueOf(other.isSet(field)));
        if (compareTo != 0) {
            return compareTo;
        }
        // Both sides have the same set state here; bytes are compared only when both are set, so
        // two unset instances compare as 0.
        if (isSet(field)) {
            int result = TBaseHelper.compareTo(emptyStructNotAllowed, other.emptyStructNotAllowed);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof CtaWatchImpression) {
            return isEqualTo((CtaWatchImpression) other);
        }
        return false;
    }

    public boolean isEqualTo(CtaWatchImpression other) {
        if (other == null) {
            return false;
        }
        CtaWatchImpressionField field = CtaWatchImpressionField.EMPTY_STRUCT_NOT_ALLOWED;
        boolean isSet = isSet(field);
        boolean otherIsSet = other.isSet(field);
        if (isSet || otherIsSet) {
            // Exactly one side set means unequal, e.g. a fresh instance never equals one that has
            // read a byte of 0.
            if (!isSet || !otherIsSet) {
                return false;
            }
            if (emptyStructNotAllowed != other.emptyStructNotAllowed) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Unset hashes to 1 and a set byte v to 31 + v, e.g. 5 gives 36, so equal instances always
        // hash alike.
        return isSet(CtaWatchImpressionField.EMPTY_STRUCT_NOT_ALLOWED)
                ? 31 + Byte.valueOf(emptyStructNotAllowed).hashCode()
                : 1;
    }

    public boolean isSet(CtaWatchImpressionField field) {
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return setFieldsBits.get(0);
            default:
                // The enum declares a single constant, so no declared field reaches this branch.
                throw new IllegalStateException();
        }
    }

    /**
     * Holds no checks, so neither read nor write rejects an instance for a missing field.
     */
    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CtaWatchImpression(");
        // An unset field yields "CtaWatchImpression()", and a set byte 7 yields
        // "CtaWatchImpression(emptyStructNotAllowed:7)".
        if (isSet(CtaWatchImpressionField.EMPTY_STRUCT_NOT_ALLOWED)) {
            builder.append("emptyStructNotAllowed:");
            builder.append(emptyStructNotAllowed);
        }
        return builder.append(")").toString();
    }

    public enum CtaWatchImpressionField implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Filled once by the static block below, mapping each field's name to its constant.
         */
        private static final Map<String, CtaWatchImpressionField> BY_NAME = new HashMap<>();

        static {
            for (CtaWatchImpressionField field : EnumSet.allOf(CtaWatchImpressionField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        private final short thriftId;
        private final String fieldName;

        CtaWatchImpressionField(short thriftId, String fieldName) {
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
