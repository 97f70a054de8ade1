/*
 * Thrift struct named "Play" with one optional byte field, emptyStructNotAllowed (id 1), whose
 * presence is tracked in a one-bit BitSet. read fills the field from a protocol until the stop
 * field, skipping unknown ids and wrong types. write sends the field only when it is set. equals,
 * hashCode, compareTo and toString treat an unset field as absent and ignore its stored byte.
 * Static metadata maps the single PlayField to its descriptor and registers it with FieldMetaData.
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

public class PlayStruct implements TBase<PlayStruct, PlayStruct.PlayField>, Serializable, Cloneable {
    /**
     * Descriptors used by write; the field descriptor carries the name, type code 3 (Thrift byte)
     * and id 1, which is the one combination read stores.
     */
    private static final TStruct STRUCT_DESC = new TStruct("Play");
    private static final TField EMPTY_STRUCT_NOT_ALLOWED_FIELD_DESC = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);
    public static final Map<PlayField, FieldMetaData> metaDataMap;
    public static final PlayField DEFAULT_FIELD;

    static {
        EnumMap<PlayField, FieldMetaData> enumMap = new EnumMap<>(PlayField.class);
        // The metadata gives the field requirement code 2, which is Thrift's optional, and the
        // byte value type.
        enumMap.put(PlayField.EMPTY_STRUCT_NOT_ALLOWED, new FieldMetaData("emptyStructNotAllowed", (byte) 2, new FieldValueMetaData((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.register(PlayStruct.class, metaDataMap);
        DEFAULT_FIELD = PlayField.EMPTY_STRUCT_NOT_ALLOWED;
    }

    private byte emptyStructNotAllowed;
    /**
     * Bit 0 records whether emptyStructNotAllowed has been set, because the byte alone cannot tell
     * an unset field from a stored 0.
     */
    private final BitSet issetBits = new BitSet(1);

    /**
     * Always returns a new empty list; the argument is not inspected.
     */
    public static List<String> collectErrors(PlayStruct playStruct) {
        return new ArrayList<>();
    }

    @Override
    public void write(TProtocol tProtocol) throws TException {
        // validate runs before anything is written, so a struct it rejects writes nothing to the
        // protocol.
        validate();

        tProtocol.writeStructBegin(STRUCT_DESC);
        // An unset field is left out entirely, so reading the output back leaves the field unset
        // as well.
        if (isSet(PlayField.EMPTY_STRUCT_NOT_ALLOWED)) {
            tProtocol.writeFieldBegin(EMPTY_STRUCT_NOT_ALLOWED_FIELD_DESC);
            tProtocol.writeByte(emptyStructNotAllowed);
            tProtocol.writeFieldEnd();
        }
        // The stop marker ends the field list, and read loops until it sees this marker.
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    @Override
    public void read(TProtocol tProtocol) throws TException {
        TField readFieldBegin;

        tProtocol.readStructBegin();
        // Reads one field header per pass and stops when the type is 0, Thrift's stop marker.
        do {
            readFieldBegin = tProtocol.readFieldBegin();
            byte b = readFieldBegin.type;
            if (b != 0) {
                int i = readFieldBegin.id;
                // Only id 1 with byte type 3 is stored, and only that case sets bit 0. A wrong
                // type for id 1, or any other id, is skipped, so extra fields do not stop parsing.
                if (i == 1) {
                    if (b == 3) {
                        this.emptyStructNotAllowed = tProtocol.readByte();
                        this.issetBits.set(0, true);
                    } else {
                        TProtocolUtil.skip(tProtocol, b);
                    }

                } else {
                    TProtocolUtil.skip(tProtocol, b);
                }
                tProtocol.readFieldEnd();
            } else {
                tProtocol.readStructEnd();
                // validate runs only after the whole struct has been read.
                validate();
                return;
            }
        } while (true);
    }

    @Override
    public int compareTo(PlayStruct playStruct) {
        // Objects of different classes are ordered by class name before any field is looked at.
        if (!getClass().equals(playStruct.getClass())) {
            return getClass().getName().compareTo(playStruct.getClass().getName());
        }
        PlayField playField = PlayField.EMPTY_STRUCT_NOT_ALLOWED;
        // Unset sorts before set because Boolean false compares below true; for example, an unset
        // struct against a set one gives a negative result.
        int compareTo = Boolean.valueOf(isSet(playField)).compareTo(Boolean.valueOf(playStruct.isSet(playField)));
        if (compareTo != 0) {
            return compareTo;
        }
        // The bytes are compared only when both fields are set, so two unset structs compare equal
        // whatever bytes they hold.
        if (isSet(playField)) {
            int compareTo2 = TBaseHelper.compareTo(emptyStructNotAllowed, playStruct.emptyStructNotAllowed);
            if (compareTo2 != 0) {
                return compareTo2;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (other instanceof PlayStruct) {
            return isEqualTo((PlayStruct) other);
        }
        return false;
    }

    public boolean isEqualTo(PlayStruct playStruct) {
        if (playStruct == null) {
            return false;
        }
        PlayField playField = PlayField.EMPTY_STRUCT_NOT_ALLOWED;
        boolean isSet = isSet(playField);
        boolean isSet2 = playStruct.isSet(playField);
        // Two unset fields are equal regardless of their bytes; if one is set and the other unset,
        // they are not equal.
        if (!isSet && !isSet2) {
            return true;
        }
        if (isSet && isSet2 && emptyStructNotAllowed == playStruct.emptyStructNotAllowed) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Unset gives 1 and set gives 31 plus the byte's hash, which keeps this consistent with
        // isEqualTo; for example, a set byte of 5 gives 36.
        int result = !isSet(PlayField.EMPTY_STRUCT_NOT_ALLOWED) ? 1 : 31 + Byte.valueOf(emptyStructNotAllowed).hashCode();
        return result;
    }

    public boolean isSet(PlayField playField) {
        switch (playField) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return issetBits.get(0);
            default:
                // Any constant added to PlayField needs its own case here, or this throws.
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Play(");
        // For example, a set byte of 5 prints "Play(emptyStructNotAllowed:5)", while an unset
        // field prints "Play()".
        if (isSet(PlayField.EMPTY_STRUCT_NOT_ALLOWED)) {
            sb.append("emptyStructNotAllowed:");
            sb.append(emptyStructNotAllowed);
        }
        sb.append(")");
        return sb.toString();
    }

    public enum PlayField implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Lookup from field name to constant, filled once when the enum class initializes.
         */
        private static final Map<String, PlayField> byName = new HashMap<>();
        private final short thriftId;
        private final String fieldName;

        static {
            for (PlayField field : EnumSet.allOf(PlayField.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        PlayField(short s, String str) {
            thriftId = s;
            fieldName = str;
        }

        @Override
        public short getThriftId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }
}
