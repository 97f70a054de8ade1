/*
 * A Thrift struct named Swipe with one required field, swipeDirection, sent as a 32-bit integer
 * with field id 1. write and read both call validate, so a struct without a direction can neither
 * be written nor pass a read. Static setup registers field metadata for the class and builds a
 * name lookup inside SwipeField. compareTo, equals and hashCode treat an unset direction as its
 * own value, which sorts first and hashes to 1.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

/**
 * Thrift struct "Swipe" with a required swipe direction.
 */
public class SwipeEvent implements br10<SwipeEvent, SwipeEvent.SwipeField>, Serializable, Cloneable {
    /**
     * Null means unset; isSet, validate and toString all test for null.
     */
    private SwipeDirection swipeDirection;

    public static final Map<SwipeField, yig> metaDataMap;

    private static final TStruct STRUCT_DESC = new TStruct("Swipe");

    // Field type 8 is a 32-bit integer, field id 1.
    private static final TField SWIPE_DIRECTION_FIELD_DESC = new TField("swipeDirection", (byte) 8, (short) 1);

    public enum SwipeField implements TFieldIdEnum {
        SWIPE_DIRECTION((short) 1, "swipeDirection");

        private final short thriftId;
        private final String fieldName;

        /**
         * Filled once from every SwipeField constant, keyed by the field's Thrift name.
         */
        private static final Map<String, SwipeField> BY_NAME = new HashMap<String, SwipeField>();

        static {
            for (SwipeField field : EnumSet.allOf(SwipeField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        SwipeField(short thriftId, String fieldName) {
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
        // EnumMap keeps entries in enum order; the map is made unmodifiable before it is published
        // and registered for the class.
        Map<SwipeField, yig> tmpMap = new EnumMap<SwipeField, yig>(SwipeField.class);
        tmpMap.put(SwipeField.SWIPE_DIRECTION,
                new yig("swipeDirection", (byte) 1, new ClassTypeAdapter((byte) 16, SwipeDirection.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        yig.addStructMetaDataMap(SwipeEvent.class, metaDataMap);
    }

    public static final SwipeField SWIPE_DIRECTION_FIELD = SwipeField.SWIPE_DIRECTION;

    /**
     * Writes this struct to the protocol.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        // Validating first makes write throw TProtocolException before anything is written when
        // the direction is missing.
        validate();

        oprot.writeStructBegin(STRUCT_DESC);
        if (this.swipeDirection != null) {
            oprot.writeFieldBegin(SWIPE_DIRECTION_FIELD_DESC);
            // Sent as the enum's integer value, not its name.
            oprot.writeI32(this.swipeDirection.getValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Reads this struct from the protocol.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        TField field;
        iprot.readStructBegin();
        // Reads fields in any order until the stop marker; unknown ids and fields of the wrong
        // type are skipped, so data with extra fields still reads.
        while (true) {
            field = iprot.readFieldBegin();
            // Type 0 marks the end of the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 8) {
                        // The integer is converted back through findByValue; a later field with id
                        // 1 overwrites an earlier one.
                        this.swipeDirection = SwipeDirection.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

        // Rejects input that ended without a direction, after the whole struct has been read.
        validate();
    }

    @Override
    public int compareTo(SwipeEvent other) {
        // Objects of different classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        SwipeEvent typedOther = other;

        // Unset sorts before set, because Boolean false compares below true.
        lastComparison = Boolean.valueOf(isSet(SwipeField.SWIPE_DIRECTION)).compareTo(typedOther.isSet(SwipeField.SWIPE_DIRECTION));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(SwipeField.SWIPE_DIRECTION)) {
            // When both are set, the directions decide the order.
            lastComparison = TBaseHelper.compareTo(this.swipeDirection, typedOther.swipeDirection);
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

        if (other instanceof SwipeEvent) {
            return isEqualTo((SwipeEvent) other);
        }
        return false;
    }

    public boolean isEqualTo(SwipeEvent other) {
        if (other == null) {
            return false;
        }

        boolean thisPresentSwipeDirection = true && isSet(SwipeField.SWIPE_DIRECTION);
        boolean otherPresentSwipeDirection = true && other.isSet(SwipeField.SWIPE_DIRECTION);
        // Two unset directions count as equal; one set and one unset do not.
        if (thisPresentSwipeDirection || otherPresentSwipeDirection) {
            if (!(thisPresentSwipeDirection && otherPresentSwipeDirection)) {
                return false;
            }
            if (!this.swipeDirection.equals(other.swipeDirection)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hashcode = 1;

        if (isSet(SwipeField.SWIPE_DIRECTION)) {
            // An unset direction leaves the hash at 1, matching isEqualTo, which treats two unset
            // structs as equal.
            hashcode = hashcode * 31 + this.swipeDirection.hashCode();
        }

        return hashcode;
    }

    public boolean isSet(SwipeField field) {
        switch (field) {
            case SWIPE_DIRECTION:
                return this.swipeDirection != null;
            default:
                // Reached only for a field constant not handled above.
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
        // check for required fields
        if (swipeDirection == null) {
            throw new TProtocolException("Required field 'swipeDirection' was not present! Struct: " + toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Swipe(");
        sb.append("swipeDirection:");
        if (this.swipeDirection == null) {
            sb.append("null");
        } else {
            sb.append((Object) this.swipeDirection);
        }
        sb.append(")");
        return sb.toString();
    }
}
