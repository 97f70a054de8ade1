/*
 * Thrift struct holding an old and a new playback rate, each sent on the wire as an i32. A field
 * counts as set only when it is non-null. write, compareTo, equals, hashCode and toString all go
 * through isFieldSet, so null and unset mean the same thing. read fills fields until a stop field,
 * and write emits only the set fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class PlaybackSpeedChange implements ThriftStruct<PlaybackSpeedChange, PlaybackSpeedChange._Fields>, Serializable, Cloneable {

    private static final TStruct STRUCT_DESC = new TStruct("PlaybackSpeedChange");
    /**
     * Type byte 8 is the Thrift i32 wire type. Ids 1 and 2 must match the _Fields ids and the case
     * labels in read.
     */
    private static final ThriftField OLD_SPEED_FIELD_DESC = new ThriftField("oldSpeed", (byte) 8, (short) 1);
    private static final ThriftField NEW_SPEED_FIELD_DESC = new ThriftField("newSpeed", (byte) 8, (short) 2);
    private PlaybackRate oldSpeed;
    private PlaybackRate newSpeed;
    /**
     * These final fields are assigned in the static block below, after the metadata is registered.
     */
    public static final Map<_Fields, ThriftFieldMeta> metaDataMap;
    public static final _Fields OLD_SPEED;
    public static final _Fields NEW_SPEED;

    public PlaybackSpeedChange() {
    }

    /**
     * A null argument leaves that field unset, the same as the no-arg constructor.
     */
    public PlaybackSpeedChange(final PlaybackRate oldSpeed, final PlaybackRate newSpeed) {
        this();
        if (oldSpeed != null) {
            this.oldSpeed = oldSpeed;
        }

        if (newSpeed != null) {
            this.newSpeed = newSpeed;
        }
    }

    /**
     * Returns one message for each unset field, or an empty list when both are set, and never
     * throws. Example: new PlaybackSpeedChange(rate, null) yields a single message, about
     * newSpeed.
     */
    public static List<String> findMissingFields(final PlaybackSpeedChange _instance) {
        List<String> _missing = new ArrayList();
        if (!_instance.isFieldSet(PlaybackSpeedChange._Fields.OLD_SPEED)) {
            _missing.add("Construction required field \'oldSpeed\' in type \'PlaybackSpeedChange\' was not present.");
        }

        if (!_instance.isFieldSet(PlaybackSpeedChange._Fields.NEW_SPEED)) {
            _missing.add("Construction required field \'newSpeed\' in type \'PlaybackSpeedChange\' was not present.");
        }

        return _missing;
    }

    @Override
    public void write(final ThriftProtocol oprot) throws TException {
        this.checkRequiredFields();
        oprot.writeStructBegin(STRUCT_DESC);
        // An unset field is left out of the output, so a reader gets it back as null.
        if (this.oldSpeed != null && this.isFieldSet(PlaybackSpeedChange._Fields.OLD_SPEED)) {
            oprot.writeFieldBegin(OLD_SPEED_FIELD_DESC);
            // The rate is written as its integer value, and read maps it back with
            // PlaybackRate.fromValue.
            oprot.writeI32(this.oldSpeed.getValue());
            oprot.writeFieldEnd();
        }

        if (this.newSpeed != null && this.isFieldSet(PlaybackSpeedChange._Fields.NEW_SPEED)) {
            oprot.writeFieldBegin(NEW_SPEED_FIELD_DESC);
            oprot.writeI32(this.newSpeed.getValue());
            oprot.writeFieldEnd();
        }

        // The stop marker ends the struct, and read needs it to leave its loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(final ThriftProtocol iprot) throws TException {
        iprot.readStructBegin();

        // Fields are accepted in whatever order they arrive, until the stop field.
        while(true) {
            ThriftField _field = iprot.readFieldBegin();
            // Type 0 is the stop marker, and this is the only way out of the loop.
            if (_field.type == 0) {
                iprot.readStructEnd();
                this.checkRequiredFields();
                return;
            }

            switch(_field.id) {
                case 1:
                    // A known id with an unexpected type is skipped instead of read, so the field
                    // keeps its prior value.
                    if (_field.type == 8) {
                        this.oldSpeed = PlaybackRate.fromValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, _field.type);
                    }
                    break;
                case 2:
                    if (_field.type == 8) {
                        this.newSpeed = PlaybackRate.fromValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, _field.type);
                    }
                    break;
                // Unknown ids are skipped, so input carrying extra fields can still be read.
                default:
                    TProtocolUtil.skip(iprot, _field.type);
            }

            // Runs after every field, whether it was read or skipped.
            iprot.readFieldEnd();
        }
    }

    public void checkRequiredFields() throws TException {
    }

    @Override
    public int compareTo(final PlaybackSpeedChange other) {
        // Objects of different classes are ordered by class name. Otherwise each field compares
        // presence first, with unset before set because false sorts before true. Values are
        // compared only when both are set, and the first nonzero result is returned.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isFieldSet(PlaybackSpeedChange._Fields.OLD_SPEED)).compareTo(other.isFieldSet(PlaybackSpeedChange._Fields.OLD_SPEED));
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isFieldSet(PlaybackSpeedChange._Fields.OLD_SPEED)) {
                    // Reached only when both are set, since their presence already matched.
                    lastComparison = ThriftComparisons.compare(this.oldSpeed, other.oldSpeed);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isFieldSet(PlaybackSpeedChange._Fields.NEW_SPEED)).compareTo(other.isFieldSet(PlaybackSpeedChange._Fields.NEW_SPEED));
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isFieldSet(PlaybackSpeedChange._Fields.NEW_SPEED)) {
                        lastComparison = ThriftComparisons.compare(this.newSpeed, other.newSpeed);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        } else {
            // instanceof also accepts subclasses, while null and other types are unequal.
            return that instanceof PlaybackSpeedChange ? this.isEqualTo((PlaybackSpeedChange)that) : false;
        }
    }

    public boolean isEqualTo(final PlaybackSpeedChange that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_oldSpeed = this.isFieldSet(PlaybackSpeedChange._Fields.OLD_SPEED);
            boolean that_present_oldSpeed = that.isFieldSet(PlaybackSpeedChange._Fields.OLD_SPEED);
            // Presence must match for each field. Both unset counts as equal, only one set is
            // unequal, and both set compares the values.
            if (!this_present_oldSpeed && !that_present_oldSpeed || this_present_oldSpeed && that_present_oldSpeed) {
                if (this_present_oldSpeed && !this.oldSpeed.equals(that.oldSpeed)) {
                    return false;
                } else {
                    boolean this_present_newSpeed = this.isFieldSet(PlaybackSpeedChange._Fields.NEW_SPEED);
                    boolean that_present_newSpeed = that.isFieldSet(PlaybackSpeedChange._Fields.NEW_SPEED);
                    if (!this_present_newSpeed && !that_present_newSpeed || this_present_newSpeed && that_present_newSpeed) {
                        // When neither newSpeed is set, this returns true without touching the
                        // null values.
                        return !this_present_newSpeed || this.newSpeed.equals(that.newSpeed);
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds in each set field with a factor of 31. Example: with only oldSpeed
        // set and its hash h, the result is 31 + h; with both unset, it is 1.
        int hashCode = 1;
        if (this.isFieldSet(PlaybackSpeedChange._Fields.OLD_SPEED)) {
            hashCode = hashCode * 31 + this.oldSpeed.hashCode();
        }
        if (this.isFieldSet(PlaybackSpeedChange._Fields.NEW_SPEED)) {
            hashCode = hashCode * 31 + this.newSpeed.hashCode();
        }
        return hashCode;
    }

    @Override
    public String toString() {
        // Unset fields are omitted. Example: with only newSpeed set, first stays true, so the
        // output is PlaybackSpeedChange(newSpeed:X) with no leading comma.
        StringBuilder sb = new StringBuilder("PlaybackSpeedChange(");
        boolean first = true;
        if (this.isFieldSet(PlaybackSpeedChange._Fields.OLD_SPEED)) {
            sb.append("oldSpeed:");
            if (this.oldSpeed == null) {
                sb.append("null");
            } else {
                sb.append(this.oldSpeed);
            }

            first = false;
        }

        if (this.isFieldSet(PlaybackSpeedChange._Fields.NEW_SPEED)) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("newSpeed:");
            if (this.newSpeed == null) {
                sb.append("null");
            } else {
                sb.append(this.newSpeed);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * A field is set exactly when its value is non-null. A null argument makes the enum switch
     * throw NullPointerException.
     */
    public boolean isFieldSet(final _Fields field) {
        switch(field) {
            case OLD_SPEED:
                return this.oldSpeed != null;
            case NEW_SPEED:
                return this.newSpeed != null;
            default:
                throw new IllegalStateException();
        }
    }

    static {
        // EnumMap keeps the entries in _Fields order. The map is wrapped as unmodifiable before it
        // is published and registered.
        Map<_Fields, ThriftFieldMeta> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(PlaybackSpeedChange._Fields.OLD_SPEED, new ThriftFieldMeta("oldSpeed", (byte) 2, new ClassTypeAdapter((byte) 16, PlaybackRate.class)));
        tmpMap.put(PlaybackSpeedChange._Fields.NEW_SPEED, new ThriftFieldMeta("newSpeed", (byte) 2, new ClassTypeAdapter((byte) 16, PlaybackRate.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        ThriftFieldMeta.register(PlaybackSpeedChange.class, metaDataMap);
        OLD_SPEED = PlaybackSpeedChange._Fields.OLD_SPEED;
        NEW_SPEED = PlaybackSpeedChange._Fields.NEW_SPEED;
    }

    /**
     * Names each field by its wire id and its name. byName maps each name back to its constant.
     */
    public static enum _Fields implements ThriftFieldId {
        OLD_SPEED((short) 1, "oldSpeed"),
        NEW_SPEED((short) 2, "newSpeed");

        /**
         * Filled in the enum's static block, which runs only after all constants exist.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short thriftId;
        private final String fieldName;

        private _Fields(final short thriftId, final String fieldName) {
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

        static {
            // EnumSet.allOf walks the constants in declaration order. A repeated name would
            // replace the earlier entry.
            Iterator fieldIterator = EnumSet.allOf(_Fields.class).iterator();

            while(fieldIterator.hasNext()) {
                _Fields field = (_Fields)fieldIterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
