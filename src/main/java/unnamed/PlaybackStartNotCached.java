/*
 * Thrift struct with one byte field, id 1, named emptyStructNotAllowed. Whether the field is
 * present is tracked in bit 0 of a BitSet, separately from its value. write emits the field only
 * when it is present, and read accepts only id 1 as a byte and skips everything else. compareTo,
 * equals, hashCode and toString all check presence before comparing values. A static block builds
 * the unmodifiable field metadata map and registers it with yig under this class.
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

public class PlaybackStartNotCached implements br10<PlaybackStartNotCached, PlaybackStartNotCached.PlaybackStartNotCachedField>, Serializable, Cloneable {
    public static final PlaybackStartNotCachedField defaultField;
    /**
     * An EnumMap wrapped as unmodifiable, with one entry describing the byte field.
     */
    public static final Map<PlaybackStartNotCachedField, yig> metaDataMap;
    /**
     * Type 3 is Thrift's byte type and 1 is the field id that read checks for.
     */
    private static final TField emptyStructDesc = new TField("emptyStructNotAllowed", (byte) 3, (short) 1);
    private static final TStruct structDesc = new TStruct("PlaybackStartNotCached");
    /**
     * Meaningful only while bit 0 of setFields is set; otherwise it keeps whatever value it last
     * held.
     */
    private byte emptyStructNotAllowed;
    /**
     * Bit 0 is the presence flag. In this class only read sets it, and nothing clears it.
     */
    private final BitSet setFields = new BitSet(1);

    public enum PlaybackStartNotCachedField implements TFieldIdEnum {
        EMPTY_STRUCT_NOT_ALLOWED((short) 1, "emptyStructNotAllowed");

        /**
         * Maps each field name to its constant and is filled by the enum's static block.
         */
        private static final Map<String, PlaybackStartNotCachedField> byName = new HashMap<>();
        private final String fieldName;
        private final short thriftFieldId;

        private PlaybackStartNotCachedField(short id, String name) {
            this.thriftFieldId = id;
            this.fieldName = name;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftFieldId;
        }

        static {
            for (PlaybackStartNotCachedField field : EnumSet.allOf(PlaybackStartNotCachedField.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    static {
        Map<PlaybackStartNotCachedField, yig> tmpMap = new EnumMap(PlaybackStartNotCachedField.class);
        tmpMap.put(PlaybackStartNotCachedField.EMPTY_STRUCT_NOT_ALLOWED, new yig("emptyStructNotAllowed", (byte) 2, new FieldValueMetaData((byte) 3)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        yig.addStructMetaDataMap(PlaybackStartNotCached.class, metaDataMap);
        defaultField = PlaybackStartNotCachedField.EMPTY_STRUCT_NOT_ALLOWED;
    }

    /**
     * Ignores its argument and returns a new empty mutable list on every call.
     */
    public static List<String> emptyStringList(PlaybackStartNotCached struct) {
        return new ArrayList<>();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // validate has an empty body here, so it never stops a write.
        validate();
        oprot.writeStructBegin(structDesc);
        // If the field is absent, nothing is written for it, so an empty struct serialises as just
        // the stop marker.
        if (isSet(PlaybackStartNotCachedField.EMPTY_STRUCT_NOT_ALLOWED)) {
            oprot.writeFieldBegin(emptyStructDesc);
            oprot.writeByte(this.emptyStructNotAllowed);
            oprot.writeFieldEnd();
        }
        // Writes the stop marker (type 0) that ends the reader's loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        // Field id 1 of type byte is read; anything else is skipped
        while (true) {
            TField field = iprot.readFieldBegin();
            byte type = field.type;
            // Type 0 is Thrift's STOP, sent after the last field.
            if (type == (byte) 0) {
                break;
            } else if (field.id != 1) {
                TProtocolUtil.skip(iprot, type);
            } else if (type == (byte) 3) {
                this.emptyStructNotAllowed = iprot.readByte();
                // The bit is set but never cleared. Reading data without id 1 into an instance
                // that already had the field leaves the old value present.
                setFields.set(0, true);
            } else {
                // Id 1 with a type other than byte is skipped, and the presence bit keeps its
                // earlier state.
                TProtocolUtil.skip(iprot, type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    @Override
    public int compareTo(PlaybackStartNotCached other) {
        if (getClass().equals(other.getClass())) {
            int lastComparison;
            PlaybackStartNotCachedField field = PlaybackStartNotCachedField.EMPTY_STRUCT_NOT_ALLOWED;
            // Presence is compared first, and an absent field sorts before a present one: this
            // unset and other set gives false.compareTo(true), which is -1.
            lastComparison = Boolean.valueOf(isSet(field)).compareTo(Boolean.valueOf(other.isSet(field)));
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSet(field)) {
                lastComparison = TBaseHelper.compareTo(this.emptyStructNotAllowed, other.emptyStructNotAllowed);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }
        // When the classes differ, their names are compared alphabetically instead.
        return getClass().getName().compareTo(other.getClass().getName());
    }

    @Override
    public boolean equals(Object that) {
        // Null or any object that is not this type gives false; otherwise isEqualTo decides.
        if (that == null) {
            return false;
        }
        if (that instanceof PlaybackStartNotCached) {
            return isEqualTo((PlaybackStartNotCached) that);
        }
        return false;
    }

    public boolean isEqualTo(PlaybackStartNotCached that) {
        if (that == null) {
            return false;
        }
        PlaybackStartNotCachedField field = PlaybackStartNotCachedField.EMPTY_STRUCT_NOT_ALLOWED;
        boolean this_present_emptyStructNotAllowed = isSet(field);
        boolean that_present_emptyStructNotAllowed = that.isSet(field);
        // Two structs with the field absent are equal. If only one has it, they differ. If both
        // have it, the byte values decide, so 5 and 5 match while 5 and 6 do not.
        if (this_present_emptyStructNotAllowed || that_present_emptyStructNotAllowed) {
            if (this_present_emptyStructNotAllowed && that_present_emptyStructNotAllowed) {
                if (this.emptyStructNotAllowed != that.emptyStructNotAllowed) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // An absent field gives 1 and a present value of 5 gives 31 + 5 = 36, so structs that are
        // equal under isEqualTo always get the same hash.
        return isSet(PlaybackStartNotCachedField.EMPTY_STRUCT_NOT_ALLOWED) ? 31 + Byte.valueOf(this.emptyStructNotAllowed).hashCode() : 1;
    }

    public boolean isSet(PlaybackStartNotCachedField field) {
        // A null argument makes this enum switch throw NullPointerException; the default branch
        // cannot be reached with the one constant.
        switch (field) {
            case EMPTY_STRUCT_NOT_ALLOWED:
                return this.setFields.get(0);
            default:
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PlaybackStartNotCached(");
        // Gives "PlaybackStartNotCached()" when the field is absent and
        // "PlaybackStartNotCached(emptyStructNotAllowed:5)" when it holds 5.
        if (isSet(PlaybackStartNotCachedField.EMPTY_STRUCT_NOT_ALLOWED)) {
            sb.append("emptyStructNotAllowed:");
            sb.append(this.emptyStructNotAllowed);
        }
        sb.append(")");
        return sb.toString();
    }
}
