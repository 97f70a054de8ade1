/*
 * Holds a Thrift struct with an optional replay flag (field 1) and a BroadcastState enum (field
 * 2), and moves it to and from a TProtocol. The flag's presence is kept in bit 0 of fieldsSet
 * because a primitive boolean cannot be absent. The state counts as present whenever it is
 * non-null. write emits only present fields and then a stop marker, while read consumes fields
 * until the stop type and skips anything it does not recognise. equalsTo, compareTo, hashCode and
 * toString all go through isSet, so an unset field is never compared by its default value.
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

public class BroadcastMediaState implements br10<BroadcastMediaState, BroadcastMediaState._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("BroadcastMediaState");
    /**
     * Type byte 2 is Thrift's BOOL, and id 1 must match case 1 in read.
     */
    private static final TField IS_REPLAY_BROADCAST_FIELD_DESC = new TField("is_replay_broadcast", (byte) 2, (short) 1);
    /**
     * Type byte 8 is Thrift's I32, so the enum goes on the wire as its int value.
     */
    private static final TField BROADCAST_STATE_FIELD_DESC = new TField("broadcast_state", (byte) 8, (short) 2);
    public static final Map<_Fields, yig> METADATA_MAP;
    /**
     * Only bit 0 is used, for the replay flag. Without it, a false value read from the wire would
     * look the same as a flag that was never set.
     */
    private final BitSet fieldsSet = new BitSet(1);
    private boolean isReplayBroadcast;
    private BroadcastState broadcastState;
    public static final _Fields IS_REPLAY_BROADCAST;
    public static final _Fields BROADCAST_STATE;

    public BroadcastMediaState() {
    }

    /**
     * A null argument leaves its field unset. new BroadcastMediaState(null, s) reports the flag as
     * absent, and a null state keeps broadcastState null, which isSet treats as absent.
     */
    public BroadcastMediaState(Boolean isReplayBroadcast, BroadcastState broadcastState) {
        this();
        if (isReplayBroadcast != null) {
            this.isReplayBroadcast = isReplayBroadcast;
            this.fieldsSet.set(0, true);
        }

        if (broadcastState != null) {
            this.broadcastState = broadcastState;
        }

    }

    /**
     * Returns one message per missing required field, here only broadcast_state. The list is empty
     * when the state is non-null, and the struct itself is not changed.
     */
    public static List<String> validateRequiredFields(BroadcastMediaState sh) {
        List<String> list = new ArrayList();
        if (!sh.isSet(_Fields.BROADCAST_STATE)) {
            list.add("Construction required field 'broadcast_state' in type 'BroadcastMediaState' was not present.");
        }
        return list;
    }

    @Override
    public void write(TProtocol tProtocol) throws TException {
        // validate runs before writeStructBegin, so anything it throws leaves no partial struct on
        // the protocol.
        validate();
        tProtocol.writeStructBegin(STRUCT_DESC);
        if (isSet(_Fields.IS_REPLAY_BROADCAST)) {
            tProtocol.writeFieldBegin(IS_REPLAY_BROADCAST_FIELD_DESC);
            tProtocol.writeBool(this.isReplayBroadcast);
            tProtocol.writeFieldEnd();
        }
        // Both checks test the same thing, since isSet for BROADCAST_STATE is true only for a
        // non-null value.
        if (this.broadcastState != null && isSet(_Fields.BROADCAST_STATE)) {
            tProtocol.writeFieldBegin(BROADCAST_STATE_FIELD_DESC);
            tProtocol.writeI32(this.broadcastState.getValue());
            tProtocol.writeFieldEnd();
        }
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    @Override
    public void read(TProtocol tProtocol) throws TException {
        tProtocol.readStructBegin();
        while (true) {
            TField f = tProtocol.readFieldBegin();
            byte b = f.type;
            // Type 0 is Thrift's STOP marker and the only way out of the loop. validate runs after
            // the struct end is consumed.
            if (b == 0) {
                tProtocol.readStructEnd();
                validate();
                return;
            }
            switch (f.id) {
                case (short) 1:
                    if (b == 2) {
                        this.isReplayBroadcast = tProtocol.readBool();
                        this.fieldsSet.set(0, true);
                        break;
                    } else {
                        // A field with the right id but the wrong wire type is skipped, leaving
                        // the current value and its set bit as they were.
                        TProtocolUtil.skip(tProtocol, b);
                        break;
                    }
                case (short) 2:
                    if (b == 8) {
                        // If findByValue yields null for the wire value, the state reads back as
                        // unset through isSet.
                        this.broadcastState = BroadcastState.findByValue(tProtocol.readI32());
                        break;
                    } else {
                        TProtocolUtil.skip(tProtocol, b);
                        break;
                    }
                default:
                    // Unknown field ids are skipped, so data written with extra fields still
                    // reads.
                    TProtocolUtil.skip(tProtocol, b);
                    break;
            }
            // Called after every field, skipped ones included, to keep the protocol in step.
            tProtocol.readFieldEnd();
        }
    }

    @Override
    public int compareTo(BroadcastMediaState sh) {
        int d;
        int l;
        // Objects of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(sh.getClass())) {
            return getClass().getName().compareTo(sh.getClass().getName());
        }
        // Presence is compared before values. Boolean false sorts before true, so an instance
        // without the flag orders before one with it.
        int e = Boolean.valueOf(isSet(_Fields.IS_REPLAY_BROADCAST)).compareTo(Boolean.valueOf(sh.isSet(_Fields.IS_REPLAY_BROADCAST)));
        if (e != 0) {
            return e;
        }
        // l is only assigned and returned when both sides have the flag and the values differ.
        // Otherwise comparison moves on to broadcast_state.
        if (!isSet(_Fields.IS_REPLAY_BROADCAST) || (l = TBaseHelper.compareTo(this.isReplayBroadcast, sh.isReplayBroadcast)) == 0) {
            int compareTo = Boolean.valueOf(isSet(_Fields.BROADCAST_STATE)).compareTo(Boolean.valueOf(sh.isSet(_Fields.BROADCAST_STATE)));
            if (compareTo != 0) {
                return compareTo;
            }
            // The states are compared only when both are present, and two absent states count as
            // equal.
            if (!isSet(_Fields.BROADCAST_STATE) || (d = TBaseHelper.compareTo(this.broadcastState, sh.broadcastState)) == 0) {
                return 0;
            }
            return d;
        }
        return l;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof BroadcastMediaState) {
            return equalsTo((BroadcastMediaState) obj);
        }
        return false;
    }

    public boolean equalsTo(BroadcastMediaState sh) {
        if (sh == null) {
            return false;
        }
        boolean isSet = isSet(_Fields.IS_REPLAY_BROADCAST);
        boolean isSet2 = sh.isSet(_Fields.IS_REPLAY_BROADCAST);
        // Unequal when exactly one side has the flag, or both have it with different values. Both
        // unset counts as a match.
        if ((isSet || isSet2) && (!isSet || !isSet2 || this.isReplayBroadcast != sh.isReplayBroadcast)) {
            return false;
        }
        boolean isSet3 = isSet(_Fields.BROADCAST_STATE);
        boolean isSet4 = sh.isSet(_Fields.BROADCAST_STATE);
        // The same rule applies to the state. broadcastState is non-null whenever isSet3 is true,
        // so equals is never called on null.
        if (!(isSet3 || isSet4) || (isSet3 && isSet4 && this.broadcastState.equals(sh.broadcastState))) {
            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // Starts at 1 and folds in only present fields with factor 31. Example: flag true and
        // state unset give 31 + 1231 = 1262, since Boolean true hashes to 1231.
        int i = 1;

        if (isSet(_Fields.IS_REPLAY_BROADCAST)) {
            i = 31 + Boolean.valueOf(isReplayBroadcast).hashCode();
        }

        if (isSet(_Fields.BROADCAST_STATE)) {
            i = (i * 31) + broadcastState.hashCode();
        }

        return i;
    }

    /**
     * The flag's presence comes from the bit set and the state's from a null check. Any other
     * constant throws IllegalStateException.
     */
    public boolean isSet(_Fields fields) {
        boolean z = false;
        switch (fields) {
            case IS_REPLAY_BROADCAST:
                return this.fieldsSet.get(0);
            case BROADCAST_STATE:
                if (this.broadcastState != null) {
                    z = true;
                }
                return z;
            default:
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BroadcastMediaState(");
        // z stays true until a field is appended, so the ", " separator only goes between fields.
        // For example, flag true with state unset gives
        // BroadcastMediaState(is_replay_broadcast:true).
        boolean z = true;
        if (isSet(_Fields.IS_REPLAY_BROADCAST)) {
            sb.append("is_replay_broadcast:");
            sb.append(this.isReplayBroadcast);
            z = false;
        }
        if (isSet(_Fields.BROADCAST_STATE)) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("broadcast_state:");
            if (this.broadcastState == null) {
                sb.append("null");
            } else {
                sb.append(this.broadcastState);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Field ids and wire names here must match the TField descriptors and the case labels in read.
     */
    public enum _Fields implements TFieldIdEnum {
        IS_REPLAY_BROADCAST((short) 1, "is_replay_broadcast"),
        BROADCAST_STATE((short) 2, "broadcast_state");
        
        /**
         * Filled in the static block below from every constant, keyed by wire name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short thriftId;
        private final String fieldName;

        static {
            for (_Fields fields : EnumSet.allOf(_Fields.class)) {
                byName.put(fields.getFieldName(), fields);
            }
        }

        _Fields(short s, String str) {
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

    static {
        // Builds per-field metadata keyed by _Fields, wraps it read-only as METADATA_MAP and
        // registers it for this class through yig.addStructMetaDataMap.
        Map enumMap = new EnumMap(_Fields.class);
        enumMap.put(_Fields.IS_REPLAY_BROADCAST, new yig("is_replay_broadcast", (byte) 2, new FieldValueMetaData((byte) 2)));
        enumMap.put(_Fields.BROADCAST_STATE, new yig("broadcast_state", (byte) 2, new ClassTypeAdapter((byte) 16, (Class<Object>) (Class) BroadcastState.class)));
        METADATA_MAP = Collections.unmodifiableMap(enumMap);
        yig.addStructMetaDataMap(BroadcastMediaState.class, METADATA_MAP);
        // The outer IS_REPLAY_BROADCAST and BROADCAST_STATE constants are aliases of the enum
        // values, assigned once the enum is usable.
        IS_REPLAY_BROADCAST = _Fields.IS_REPLAY_BROADCAST;
        BROADCAST_STATE = _Fields.BROADCAST_STATE;
    }
}
