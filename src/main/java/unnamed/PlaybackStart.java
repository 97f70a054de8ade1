/*
 * Defines the Thrift struct PlaybackStart with two fields: latency_millis (i32, id 1) and
 * cache_info (a PlaybackStartCacheInfo struct, id 2). A primitive int cannot express absence, so
 * bit 0 of setFields records whether latency_millis was set. cache_info counts as set whenever its
 * reference is non-null. read and write stream the fields through a TProtocol, while compareTo,
 * isEqualTo, hashCode and toString all go through isSet, so unset fields are ignored in the same
 * way everywhere. getRequiredFieldErrors reports absence separately and appends the cache info's
 * own errors.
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PlaybackStart implements br10<PlaybackStart, PlaybackStart.Field2>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("PlaybackStart");
    /**
     * Descriptor for latency_millis: Thrift type 8 (i32), field id 1.
     */
    private static final TField LATENCY_MILLIS_FIELD_DESC = new TField("latency_millis", (byte) 8, (short) 1);
    /**
     * Descriptor for cache_info: Thrift type 12 (struct), field id 2.
     */
    private static final TField CACHE_INFO_FIELD_DESC = new TField("cache_info", (byte) 12, (short) 2);
    public static final Map<Field2, yig> metaDataMap;
    public static final Field2 LATENCY_MILLIS;
    public static final Field2 CACHE_INFO;
    /**
     * Bit 0 records that latencyMillis holds a real value; no bit is used for cacheInfo.
     */
    private final BitSet setFields;
    private int latencyMillis;
    private PlaybackStartCacheInfo cacheInfo;

    static {
        EnumMap enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.LATENCY_MILLIS, new yig("latency_millis", (byte) 2, new FieldValueMetaData((byte) 8)));
        enumMap.put(Field2.CACHE_INFO, new yig("cache_info", (byte) 2, new h410((byte) 12, PlaybackStartCacheInfo.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        yig.addStructMetaDataMap(PlaybackStart.class, metaDataMap);
        LATENCY_MILLIS = Field2.LATENCY_MILLIS;
        CACHE_INFO = Field2.CACHE_INFO;
    }

    /**
     * Both fields start unset: the bit is clear and cacheInfo is null.
     */
    public PlaybackStart() {
        this.setFields = new BitSet(1);
    }

    /**
     * A null argument leaves that field unset. For example, new PlaybackStart(null, info) reports
     * isSet(LATENCY_MILLIS) false even though latencyMillis reads 0.
     */
    public PlaybackStart(Integer l, PlaybackStartCacheInfo p) {
        this();
        if (l != null) {
            this.latencyMillis = l.intValue();
            this.setFields.set(0, true);
        }
        if (p != null) {
            this.cacheInfo = p;
        }
    }

    /**
     * Checks presence, not values; x ^ true is plain negation. Each missing field adds one
     * message, so a fresh PlaybackStart() yields two. Cache info errors are appended only when it
     * is present, so validationErrors never receives null.
     */
    public static List<String> getRequiredFieldErrors(PlaybackStart s) {
        List<String> errors = new ArrayList<>();
        if (s.isSet(Field2.LATENCY_MILLIS) ^ true) {
            errors.add("Construction required field 'latency_millis' in type 'PlaybackStart' was not present.");
        }
        if (s.isSet(Field2.CACHE_INFO) ^ true) {
            errors.add("Construction required field 'cache_info' in type 'PlaybackStart' was not present.");
        }
        if (s.isSet(Field2.CACHE_INFO)) {
            errors.addAll(PlaybackStartCacheInfo.validationErrors(s.cacheInfo));
        }
        return errors;
    }

    @Override
    public void write(TProtocol tProtocol) throws TException {
        validate();
        tProtocol.writeStructBegin(STRUCT_DESC);
        if (isSet(Field2.LATENCY_MILLIS)) {
            tProtocol.writeFieldBegin(LATENCY_MILLIS_FIELD_DESC);
            tProtocol.writeI32(this.latencyMillis);
            tProtocol.writeFieldEnd();
        }
        if (this.cacheInfo != null && isSet(Field2.CACHE_INFO)) {
            tProtocol.writeFieldBegin(CACHE_INFO_FIELD_DESC);
            this.cacheInfo.write(tProtocol);
            tProtocol.writeFieldEnd();
        }
        // The stop field marks the end of the struct; read loops until it sees that type 0.
        tProtocol.writeFieldStop();
        tProtocol.writeStructEnd();
    }

    @Override
    public void read(TProtocol tProtocol) throws TException {
        // Fields may arrive in any order. A field with an unknown id, or whose type byte does not
        // match (8 for the i32, 12 for the struct), goes to TProtocolUtil.skip and is not stored.
        tProtocol.readStructBegin();
        while (true) {
            TField f = tProtocol.readFieldBegin();
            byte b = f.type;
            // Type 0 is the stop field, and validation runs only after the whole struct has been
            // consumed.
            if (b == 0) {
                tProtocol.readStructEnd();
                validate();
                return;
            }
            switch (f.id) {
                case 1:
                    if (b == 8) {
                        // Setting bit 0 here makes a 0 read from the wire count as present.
                        this.latencyMillis = tProtocol.readI32();
                        this.setFields.set(0, true);
                        break;
                    } else {
                        TProtocolUtil.skip(tProtocol, b);
                        break;
                    }
                case 2:
                    if (b == 12) {
                        // A fresh PlaybackStartCacheInfo replaces any earlier one, so a duplicate
                        // id 2 keeps the last value. A duplicate id 1 likewise overwrites
                        // latencyMillis.
                        this.cacheInfo = new PlaybackStartCacheInfo();
                        this.cacheInfo.read(tProtocol);
                        break;
                    } else {
                        TProtocolUtil.skip(tProtocol, b);
                        break;
                    }
                default:
                    TProtocolUtil.skip(tProtocol, b);
                    break;
            }
            // Every field, including skipped ones, is closed here before the next readFieldBegin.
            tProtocol.readFieldEnd();
        }
    }

    @Override
    public int compareTo(PlaybackStart playbackStart) {
        if (!getClass().equals(playbackStart.getClass())) {
            return getClass().getName().compareTo(playbackStart.getClass().getName());
        }
        int c = Boolean.valueOf(isSet(Field2.LATENCY_MILLIS)).compareTo(Boolean.valueOf(playbackStart.isSet(Field2.LATENCY_MILLIS)));
        if (c != 0) {
            return c;
        }
        if (isSet(Field2.LATENCY_MILLIS)) {
            int c2 = TBaseHelper.compareTo(this.latencyMillis, playbackStart.latencyMillis);
            if (c2 != 0) {
                return c2;
            }
        }
        int c3 = Boolean.valueOf(isSet(Field2.CACHE_INFO)).compareTo(Boolean.valueOf(playbackStart.isSet(Field2.CACHE_INFO)));
        if (c3 != 0) {
            return c3;
        }
        if (isSet(Field2.CACHE_INFO)) {
            int e = TBaseHelper.compareTo(this.cacheInfo, playbackStart.cacheInfo);
            if (e != 0) {
                return e;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof PlaybackStart) {
            return isEqualTo((PlaybackStart) obj);
        }
        return false;
    }

    /**
     * Two unset latencies count as equal whatever int is stored. Cache infos are compared with
     * valueEquals, not equals.
     */
    public boolean isEqualTo(PlaybackStart playbackStart) {
        if (playbackStart == null) {
            return false;
        }
        boolean isSet = isSet(Field2.LATENCY_MILLIS);
        boolean isSet2 = playbackStart.isSet(Field2.LATENCY_MILLIS);
        if ((isSet || isSet2) && !(isSet && isSet2 && this.latencyMillis == playbackStart.latencyMillis)) {
            return false;
        }
        boolean isSet3 = isSet(Field2.CACHE_INFO);
        boolean isSet4 = playbackStart.isSet(Field2.CACHE_INFO);
        return !(isSet3 || isSet4) || (isSet3 && isSet4 && this.cacheInfo.valueEquals(playbackStart.cacheInfo));
    }

    @Override
    public int hashCode() {
        int i;
        if (isSet(Field2.LATENCY_MILLIS)) {
            i = (31 * 1) + Integer.valueOf(this.latencyMillis).hashCode();
        } else {
            i = 1;
        }
        if (isSet(Field2.CACHE_INFO)) {
            i = (i * 31) + this.cacheInfo.hashCode();
        }
        return i;
    }

    /**
     * The two fields track presence differently: latency through bit 0, cache info through a
     * non-null reference. A null field2 throws NullPointerException from the switch.
     */
    public boolean isSet(Field2 field2) {
        switch (field2) {
            case LATENCY_MILLIS:
                return this.setFields.get(0);
            case CACHE_INFO:
                return this.cacheInfo != null ? true : false;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * With no checks here, write and read accept either field being absent; getRequiredFieldErrors
     * is where absence is reported.
     */
    public void validate() throws TException {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PlaybackStart(");
        boolean z = true;
        if (isSet(Field2.LATENCY_MILLIS)) {
            sb.append("latency_millis:");
            sb.append(this.latencyMillis);
            z = false;
        }
        if (isSet(Field2.CACHE_INFO)) {
            if (!z) {
                sb.append(", ");
            }
            sb.append("cache_info:");
            if (this.cacheInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.cacheInfo);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Field ids and wire names for the two members; BY_NAME indexes the constants by wire name.
     */
    public enum Field2 implements TFieldIdEnum {
        LATENCY_MILLIS((short) 1, "latency_millis"),
        CACHE_INFO((short) 2, "cache_info");

        private static final Map<String, Field2> BY_NAME = new HashMap();
        private final String fieldName;
        private final short thriftId;

        static {
            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field2.getFieldName(), field2);
            }
        }

        private Field2(short s, String str) {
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
