/*
 * Defines a Thrift struct whose one optional field, emptyStructNotAllowed, is a single byte. A
 * primitive cannot be null, so presence is tracked in bit 0 of setFields, and only read sets that
 * bit, when it decodes field 1 with byte type. write, compareTo, isEqualTo, hashCode and toString
 * all consult isSet, so an instance that was never read behaves as an empty struct. validate
 * checks nothing, since no field is required.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

public class Unmute implements ThriftStruct<Unmute, Unmute.UnmuteField>, Serializable, Cloneable {
    private static final StructHeader STRUCT_DESC = new StructHeader("Unmute");
    /**
     * Field 1 with wire type 3, written with writeByte and matched by the type check in read.
     */
    private static final FieldHeader EMPTY_STRUCT_NOT_ALLOWED_FIELD_DESC = new FieldHeader("emptyStructNotAllowed", (byte)3, (short)1);

    public static final Map<UnmuteField, FieldMeta> metaDataMap;

    private byte emptyStructNotAllowed;
    /**
     * Presence flags for primitive fields; bit 0 belongs to emptyStructNotAllowed.
     */
    private final BitSet setFields = new BitSet(1);

    public enum UnmuteField implements ThriftFieldId {
        EMPTY_STRUCT_NOT_ALLOWED((short)1, "emptyStructNotAllowed");

        private static final Map<String, UnmuteField> BY_NAME = new HashMap<String, UnmuteField>();
        private final short thriftId;
        private final String fieldName;

        static {
            Iterator iterator = EnumSet.allOf(UnmuteField.class).iterator();

            while(iterator.hasNext()) {
                UnmuteField field = (UnmuteField)iterator.next();
                BY_NAME.put(field.getFieldName(), field);
            }

        }

        private UnmuteField(short thriftId, String fieldName) {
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
    }


    static {
        EnumMap map = new EnumMap(UnmuteField.class);
        map.put(UnmuteField.EMPTY_STRUCT_NOT_ALLOWED, new FieldMeta("emptyStructNotAllowed", (byte)2, new ValueMeta((byte)3)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMeta.register(Unmute.class, metaDataMap);
        EMPTY_STRUCT_NOT_ALLOWED = UnmuteField.EMPTY_STRUCT_NOT_ALLOWED;
    }

    public static final UnmuteField EMPTY_STRUCT_NOT_ALLOWED;

    public Unmute() {
    }

    public static List<String> getFieldNames(Unmute unmute){
        List<String> names = new ArrayList<String>();
        return names;
    }

    @Override
    public void write(ThriftProtocol protocol) throws TException {
        this.validate();
        ThriftProtocol out = protocol;
        out.writeStructBegin(STRUCT_DESC);
        // An unset field is omitted, so a fresh instance writes only the struct begin, the stop
        // marker and the struct end.
        if (this.isSet(UnmuteField.EMPTY_STRUCT_NOT_ALLOWED)) {
            out.writeFieldBegin(EMPTY_STRUCT_NOT_ALLOWED_FIELD_DESC);
            out.writeByte(this.emptyStructNotAllowed);
            out.writeFieldEnd();
        }

        out.writeFieldStop();
        out.writeStructEnd();
    }

    @Override
    public void read(ThriftProtocol protocol) throws TException {
        protocol.readStructBegin();

        // Loops until the stop type 0. Field 1 is accepted only with type 3; any other id or type
        // is skipped without failing.
        while(true) {
            FieldHeader field = protocol.readFieldBegin();
            if (field.type == 0) {
                protocol.readStructEnd();
                this.validate();
                return;
            }

            switch(field.id) {
            case 1:
                if (field.type == 3) {
                    this.emptyStructNotAllowed = protocol.readByte();
                    // Marks presence so that a decoded 0 differs from an absent field, which also
                    // holds 0.
                    this.setFields.set(0, true);
                } else {
                    TProtocolUtil.skip(protocol, field.type);
                }
                break;
            default:
                TProtocolUtil.skip(protocol, field.type);
            }

            protocol.readFieldEnd();
        }
    }

    @Override
    public int compareTo(Unmute other) {
        // Different classes order by class name; otherwise unset sorts before set, and two set
        // values then compare as bytes.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int result = 0;
            UnmuteField field = UnmuteField.EMPTY_STRUCT_NOT_ALLOWED;
            result = Boolean.valueOf(this.isSet(field)).compareTo(other.isSet(field));
            if (result != 0) {
                return result;
            } else {
                if (this.isSet(field)) {
                    byte ownValue = this.emptyStructNotAllowed;
                    byte otherValue = other.emptyStructNotAllowed;
                    result = CompareHelper.compareBytes(ownValue, otherValue);
                    if (result != 0) {
                        return result;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            return other instanceof Unmute ? this.isEqualTo((Unmute)other) : false;
        }
    }

    public boolean isEqualTo(Unmute other) {
        if (other == null) {
            return false;
        } else {
            boolean equal = true;
            boolean thisSet = this.isSet(UnmuteField.EMPTY_STRUCT_NOT_ALLOWED);
            boolean otherSet = other.isSet(UnmuteField.EMPTY_STRUCT_NOT_ALLOWED);
            // Two unset instances are equal; a set instance never equals an unset one; two set
            // ones compare their bytes.
            if (thisSet || otherSet) {
                equal = thisSet && otherSet && this.emptyStructNotAllowed == other.emptyStructNotAllowed;
                if (!equal) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // A Byte's hash is its value, so unset gives 1, value 5 gives 31 + 5 = 36 and value -1
        // gives 30.
        int hash = 1;
        if (this.isSet(UnmuteField.EMPTY_STRUCT_NOT_ALLOWED)) {
            hash = hash * 31 + Byte.valueOf(this.emptyStructNotAllowed).hashCode();
        }

        return hash;
    }

    /**
     * Reads the presence bit rather than the byte, since 0 is a valid stored value.
     */
    public boolean isSet(UnmuteField field) {
        switch(field) {
        case EMPTY_STRUCT_NOT_ALLOWED:
            return this.setFields.get(0);
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * With no required fields, the validation called from read and write never throws.
     */
    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Unmute(");
        // Prints "Unmute()" when unset, and "Unmute(emptyStructNotAllowed:5)" for a decoded value
        // of 5.
        if (this.isSet(UnmuteField.EMPTY_STRUCT_NOT_ALLOWED)) {
            builder.append("emptyStructNotAllowed:");
            builder.append(this.emptyStructNotAllowed);
        }

        builder.append(")");
        return builder.toString();
    }
}
