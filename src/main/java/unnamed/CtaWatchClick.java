/*
 * An Apache Thrift struct with one byte field, emptyStructNotAllowed, id 1. Its presence is
 * tracked apart from its value in bit 0 of setFields. read fills the value and the bit from a
 * protocol, and write emits the field only when the bit is set. compareTo, equalsTo, hashCode and
 * toString all ignore the stored byte while the bit is clear. The static block registers the
 * unmodifiable metadata map with FieldMetaData under CtaWatchClick.class.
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

public class CtaWatchClick implements TBase<CtaWatchClick, CtaWatchClick.Field2>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("CtaWatchClick");

    /**
     * The descriptor used by write; its id matches Field2.EMPTY_STRUCT_NOT_ALLOWED and the case 1
     * branch in read.
     */
    private static final TField FIELD_DESC = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);

    /**
     * The set of fields this struct contains.
     */
    public enum Field2 implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Maps each field name to its constant; filled from EnumSet.allOf in the static block, so
         * it holds one entry.
         */
        private static final Map<String, Field2> BY_NAME;

        private final short thriftId;
        private final String fieldName;

        static {
            BY_NAME = new HashMap<String, Field2>();
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }


        Field2(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Returns thriftId, which is 1 for the only constant.
         */
        @Override
        public short a() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    public static final Map<Field2, FieldMetaData> metadataMap;

    public static final Field2 DEFAULT_FIELD;

    static {
        Map<Field2, FieldMetaData> tmpMap = new EnumMap<Field2, FieldMetaData>(Field2.class);
        // requirement type 2, value type 3 (byte)
        tmpMap.put(Field2.EMPTY_STRUCT_NOT_ALLOWED, new FieldMetaData("emptyStructNotAllowed", (byte) 2,
                new FieldValueMetaData((byte) 3)));

        // Collections.unmodifiableMap makes any change through metadataMap throw
        // UnsupportedOperationException.
        metadataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CtaWatchClick.class, metadataMap);
        DEFAULT_FIELD = Field2.EMPTY_STRUCT_NOT_ALLOWED;
    }

    /**
     * Meaningful only while bit 0 of setFields is set; otherwise it keeps its last or default 0
     * value, and every comparison skips it.
     */
    private byte value;
    /**
     * Bit 0 records whether value is present; only read sets it, and isSet reads it.
     */
    private final BitSet setFields = new BitSet(1);


    /**
     * Writes this struct to the given protocol.
     */
    @Override
    public void write(final TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // An unset struct emits only writeStructBegin and the two calls after this block, with no
        // field header or byte.
        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            oprot.writeFieldBegin(FIELD_DESC);
            oprot.writeByte(value);
            oprot.z();
        }
        oprot.A();
        oprot.K();
    }

    /**
     * Reads this struct from the given protocol.
     */
    @Override
    public void read(final TProtocol iprot) throws TException {
        TField field;
        iprot.r();
        // Reads field by field until the end marker. Ids other than 1, and id 1 with any other
        // type, are passed to TProtocolUtil.skip so their data is consumed and the next field
        // starts in the right place.
        while (true) {
            field = iprot.f();
            // type 0 marks the end of the fields
            if (field.b == 0) {
                break;
            }
            switch (field.c) {
                case 1:
                    // type 3 is a byte
                    if (field.b == 3) {
                        value = iprot.d();
                        // This is the only path that sets the presence bit.
                        setFields.set(0, true);
                    } else {
                        TProtocolUtil.skip(iprot, field.b);
                    }
                    break;
                case 0:
                default:
                    TProtocolUtil.skip(iprot, field.b);
                    break;
            }

            iprot.g();
        }
        iprot.s();

        validate();
    }

@Override
public  int compareTo(CtaWatchClick other) {
    // Objects of different classes are ordered by class name, so comparing them still gives a
    // consistent result.
    if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Unset sorts before set, because Boolean.FALSE.compareTo(Boolean.TRUE) is negative. Example:
    // an unset struct against one holding 4 returns a negative number without looking at either
    // byte.
    lastComparison = Boolean.valueOf(isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)).compareTo(other.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED));
    if (lastComparison != 0) {
        return lastComparison;
    }
    if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
        // Reached only when both are set, since a difference in presence returned above.
        lastComparison = TBaseHelper.compareTo(value, other.value);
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
        if (that instanceof CtaWatchClick) {
            return this.equalsTo((CtaWatchClick) that);
        }
        return false;
    }

    /**
     * Check if the fields from this are equal to the fields from that
     */
    public boolean equalsTo(final CtaWatchClick that) {
        if (that == null) {
            return false;
        }

        boolean this_present_value = isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
        boolean that_present_value = that.isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
        // Two unset structs are equal whatever bytes they store, one set and one unset are not,
        // and two set ones need equal bytes.
        if (this_present_value || that_present_value) {
            if (!(this_present_value && that_present_value)) {
                return false;
            }
            if (this.value != that.value) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return a hash code based on the data in this object
     */
    @Override
    public int hashCode() {
        int hash = 1;
        boolean present_value = isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED);
        if (present_value) {
            // Example: unset gives 1, and value 5 gives 31 * 1 + 5 = 36, since a Byte hashes to
            // its int value. Skipping the byte when unset keeps this consistent with equalsTo.
            hash = 31 * hash + Byte.valueOf(value).hashCode();
        }
        return hash;
    }

    public boolean isSet(final Field2 field) {
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return setFields.get(0);
        }
        // No constant of the current enum reaches this; a null field throws NullPointerException
        // at the switch instead.
        throw new IllegalStateException();
    }

    /**
     * Validate that all required fields are present and well formed
     */
    public void validate() throws TException {
    }

    /**
     * Returns a human readable string representation of this object
     */
    @Override
    public String toString() {
        // Produces CtaWatchClick(emptyStructNotAllowed:5) when the field is set to 5, and
        // CtaWatchClick() when it is unset.
        StringBuilder result = new StringBuilder("CtaWatchClick");
        result.append("(");

        if (isSet(Field2.EMPTY_STRUCT_NOT_ALLOWED)) {
            result.append("emptyStructNotAllowed");
            result.append(":");
            result.append(value);
        }
        result.append(")");
        return result.toString();
    }

    public static List<String> newList(CtaWatchClick input) {
        List<String> list = new ArrayList<String>();
        return list;
    }
}
