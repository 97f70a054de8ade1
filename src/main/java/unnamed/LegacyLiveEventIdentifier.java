/*
 * Thrift-style struct holding one optional 64-bit field, legacy_live_event_id (field id 1, type
 * code 10), whose presence is kept in bit 0 of isSetBitSet. read stores the value and sets the bit
 * when field 1 arrives with type 10. write emits the field only when the bit is set, then a stop
 * marker. Equality, hashing, ordering and toString all check the bit first, so any two unset
 * identifiers count as equal whatever long they hold.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;

public final class LegacyLiveEventIdentifier implements Thriftable, Serializable, Cloneable {
    /**
     * Header written before the value: type code 10 and field id 1, the same pair read accepts.
     */
    public static final FieldInfo LEGACY_LIVE_EVENT_ID_FIELD = new FieldInfo("legacy_live_event_id", (byte) 10, (short) 1);
    /**
     * Metadata for each field; it is read-only once the static block finishes and is registered
     * with FieldMetaData for this class.
     */
    public static final Map<Field2, FieldMetaData> metadataMap;
    /**
     * Meaningful only while bit 0 of isSetBitSet is set; a new instance holds 0.
     */
    public long legacyLiveEventId;
    /**
     * Bit 0 records whether legacyLiveEventId has been set; nothing in this class clears it.
     */
    public final BitSet isSetBitSet = new BitSet(1);

    public enum Field2 implements ThriftEnum {
        LEGACY_LIVE_EVENT_ID;

        /**
         * Maps a field name to its constant and is filled in the static block below.
         */
        public static final HashMap fieldsByName = new HashMap();
        public final String fieldName;
        public final short thriftId;

        static {
            // Enum constants are built before this static block runs, so fieldName is already
            // assigned when the map is filled.
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                fieldsByName.put(field2.fieldName, field2);
            }
        }

        /**
         * The single constant gets id 1 and the name legacy_live_event_id, matching
         * LEGACY_LIVE_EVENT_ID_FIELD.
         */
        Field2() {
            this.thriftId = 1;
            this.fieldName = "legacy_live_event_id";
        }

        @Override
        public final short getThriftId() {
            return this.thriftId;
        }
    }

    static {
        // EnumMap keeps entries in enum order, and the wrapping below makes metadataMap read-only
        // before it is registered.
        EnumMap<Field2, FieldMetaData> enumMap = new EnumMap<>(Field2.class);
        enumMap.put(Field2.LEGACY_LIVE_EVENT_ID, new FieldMetaData());
        metadataMap = Collections.unmodifiableMap(enumMap);
        FieldMetaData.register(metadataMap, LegacyLiveEventIdentifier.class);
    }

    @Override
    public final int compareTo(Object o) {
        LegacyLiveEventIdentifier legacyLiveEventIdentifier = (LegacyLiveEventIdentifier) o;
        int compare;
        if (!getClass().equals(legacyLiveEventIdentifier.getClass())) {
            compare = LegacyLiveEventIdentifier.class.getName().compareTo(LegacyLiveEventIdentifier.class.getName());
        } else {
            // An unset value sorts before a set one, because Boolean false compares below true.
            compare = Boolean.valueOf(isLegacyLiveEventIdSet()).compareTo(Boolean.valueOf(legacyLiveEventIdentifier.isLegacyLiveEventIdSet()));
            if (compare == 0) {
                if (isLegacyLiveEventIdSet()) {
                    // The longs are compared only when both are set; 5 against 7 gives a negative
                    // result.
                    compare = ComparisonUtil.compareLongs(this.legacyLiveEventId, legacyLiveEventIdentifier.legacyLiveEventId);
                    if (compare != 0) {
                        return compare;
                    }
                }
                compare = 0;
            }
        }
        return compare;
    }

    @Override
    public final void write(Protocol protocol) throws TException {
        // An unset id writes only the stop marker, so a reader sees an empty struct.
        if (isLegacyLiveEventIdSet()) {
            protocol.writeFieldBegin(LEGACY_LIVE_EVENT_ID_FIELD);
            protocol.writeI64(this.legacyLiveEventId);
        }
        ((ProtocolWriter) protocol).writeFieldStop((byte) 0);
    }

    @Override
    public final void read(Protocol protocol) throws TException {
        // Loops until a field header of type 0 (stop). Unknown ids, and field 1 with the wrong
        // type, are skipped so the fields after them still parse.
        while (true) {
            FieldInfo readFieldBegin = protocol.readFieldBegin();
            byte b = readFieldBegin.type;
            if (b == 0) {
                return;
            }
            if (readFieldBegin.id != 1) {
                SkipUtil.skip(protocol, b);
                continue;
            }
            if (b == 10) {
                this.legacyLiveEventId = protocol.readI64();
                // Marks the field present, so write, equals, hashCode, compareTo and toString take
                // it into account.
                this.isSetBitSet.set(0, true);
                continue;
            }
            SkipUtil.skip(protocol, b);
        }
    }

    @Override
    public final int hashCode() {
        // All unset instances hash to 1, in step with equals treating them as equal; set instances
        // pass the long and 31 to HashUtil.hashLong.
        return isLegacyLiveEventIdSet() ? HashUtil.hashLong(this.legacyLiveEventId, 31) : 1;
    }

    public final boolean isLegacyLiveEventIdSet() {
        return this.isSetBitSet.get(0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and objects of any other type give false.
        if (obj != null) {
            if (obj instanceof LegacyLiveEventIdentifier) {
                LegacyLiveEventIdentifier legacyLiveEventIdentifier = (LegacyLiveEventIdentifier) obj;
                boolean isLegacyLiveEventIdSet = isLegacyLiveEventIdSet();
                boolean isLegacyLiveEventIdSet2 = legacyLiveEventIdentifier.isLegacyLiveEventIdSet();
                // Two unset instances are equal whatever longs they hold; a set instance never
                // equals an unset one.
                if (!isLegacyLiveEventIdSet && !isLegacyLiveEventIdSet2) {
                    return true;
                }
                return isLegacyLiveEventIdSet && isLegacyLiveEventIdSet2 && this.legacyLiveEventId == legacyLiveEventIdentifier.legacyLiveEventId;
            }
            return false;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LegacyLiveEventIdentifier(");
        // An unset instance prints as LegacyLiveEventIdentifier(); a set one holding 42 prints as
        // LegacyLiveEventIdentifier(legacy_live_event_id:42).
        if (isLegacyLiveEventIdSet()) {
            sb.append("legacy_live_event_id:");
            sb.append(this.legacyLiveEventId);
        }
        sb.append(")");
        return sb.toString();
    }
}
