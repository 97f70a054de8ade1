/*
 * Thrift struct with one optional boolean field, is_muted (id 1, Thrift type BOOL). A bit in a
 * BitSet tells an unset value from false. write emits the field only when set, then a field stop.
 * read loops over fields until STOP: it takes id 1 when typed BOOL, skips everything else, and
 * then calls validate, which has an empty body. Ordering, equality, hashing and toString all take
 * presence into account, so an unset struct differs from one holding false.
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

public class PlayerState implements br10<PlayerState, PlayerState.Field2>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("PlayerState");
    /**
     * Field descriptor: name "is_muted", Thrift type 2 (BOOL), field id 1.
     */
    private static final TField IS_MUTED_FIELD_DESC = new TField("is_muted", (byte) 2, (short) 1);
    /**
     * Unmodifiable after the static block, which also registers it with yig under this class.
     */
    public static final Map<Field2, yig> metaDataMap;
    public static final Field2 SINGLE_FIELD;
    /**
     * Bit 0 records whether isMuted was assigned; without it, false and "never set" would look the
     * same.
     */
    private final BitSet setFields = new BitSet(1);
    private boolean isMuted;

    static {
        Map<Field2, yig> map = new EnumMap<>(Field2.class);
        Field2 field = Field2.IS_MUTED;
        map.put(field, new yig("is_muted", (byte) 2, new FieldValueMetaData((byte) 2)));
        metaDataMap = Collections.unmodifiableMap(map);
        yig.addStructMetaDataMap(PlayerState.class, metaDataMap);
        SINGLE_FIELD = field;
    }

    public PlayerState() {
    }

    /**
     * A null argument leaves the field unset rather than storing false.
     */
    public PlayerState(Boolean isMuted) {
        this();
        if (isMuted != null) {
            this.isMuted = isMuted;
            setFields.set(0, true);
        }
    }

    /**
     * Returns one message when is_muted is unset and an empty list otherwise; validate does not
     * call this.
     */
    public static List<String> validateRequired(PlayerState playerState) {
        List<String> arrayList = new ArrayList<>();
        if (!playerState.isSet(Field2.IS_MUTED)) {
            arrayList.add("Construction required field 'is_muted' in type 'PlayerState' was not present.");
        }
        return arrayList;
    }

    @Override
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        // An unset field is left out of the stream entirely, so a reader sees it as absent rather
        // than false.
        if (isSet(Field2.IS_MUTED)) {
            protocol.writeFieldBegin(IS_MUTED_FIELD_DESC);
            protocol.writeBool(this.isMuted);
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
            // Type 0 is Thrift's STOP marker, which ends the struct.
            if (type == 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            // Fields with other ids are skipped, so data that carries extra fields still parses.
            if (field.id != 1) {
                TProtocolUtil.skip(protocol, type);
            } else if (type == 2) {
                this.isMuted = protocol.readBool();
                setFields.set(0, true);
            } else {
                // Id 1 with a type other than BOOL is skipped, which leaves the field unset.
                TProtocolUtil.skip(protocol, type);
            }
            protocol.readFieldEnd();
        }
    }

    @Override
    public int compareTo(PlayerState playerState) {
        // Objects of different classes are ordered by class name.
        if (!getClass().equals(playerState.getClass())) {
            return getClass().getName().compareTo(playerState.getClass().getName());
        }
        Field2 field = Field2.IS_MUTED;
        // Unset sorts before set, because Boolean false compares below true.
        int compareTo = Boolean.valueOf(isSet(field)).compareTo(Boolean.valueOf(playerState.isSet(field)));
        if (compareTo != 0) {
            return compareTo;
        }
        if (isSet(field)) {
            // The values are compared only when both sides are set, with false before true.
            int compare = TBaseHelper.compareTo(this.isMuted, playerState.isMuted);
            if (compare != 0) {
                return compare;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof PlayerState)) {
            return isEqualTo((PlayerState) obj);
        }
        return false;
    }

    public boolean isEqualTo(PlayerState playerState) {
        if (playerState == null) {
            return false;
        }
        Field2 field2 = Field2.IS_MUTED;
        boolean isSet = isSet(field2);
        boolean isSet2 = playerState.isSet(field2);
        // Equal when both are unset, or when both are set to the same value.
        return !(isSet || isSet2) || (isSet && isSet2 && this.isMuted == playerState.isMuted);
    }

    @Override
    public int hashCode() {
        // Unset gives 1. Set gives 31 plus Boolean.hashCode, which is 1262 for true and 1268 for
        // false.
        return isSet(Field2.IS_MUTED) ? 31 + Boolean.valueOf(this.isMuted).hashCode() : 1;
    }

    /**
     * Only ordinal 0 exists; any other field throws IllegalStateException.
     */
    public boolean isSet(Field2 field2) {
        int ordinal = field2.ordinal();
        if (ordinal == 0) {
            return setFields.get(0);
        }
        throw new IllegalStateException();
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PlayerState(");
        // Prints "PlayerState(is_muted:true)" when set and "PlayerState()" when unset.
        if (isSet(Field2.IS_MUTED)) {
            sb.append("is_muted:");
            sb.append(this.isMuted);
        }
        sb.append(")");
        return sb.toString();
    }

    public enum Field2 implements TFieldIdEnum {
        IS_MUTED((short) 1, "is_muted");

        /**
         * Maps each field name to its constant, for example "is_muted" to IS_MUTED; it is filled
         * by the static block below.
         */
        private static final Map<String, Field2> nameMap = new HashMap<>();
        private final short thriftId;
        private final String fieldName;

        static {
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                nameMap.put(field2.getFieldName(), field2);
            }
        }

        Field2(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }
}
