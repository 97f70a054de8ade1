/*
 * Thrift union whose two alternatives, notCached and cached, each hold a struct, built on tr10,
 * which keeps the chosen field and its value. Field ids 1 and 2 tie together the Field2 enum, the
 * TField descriptors and FIELD_META_DATA, and each switch here pairs a Field2 with its value
 * class. Reading and writing go through the standard scheme only, since both tuple-scheme hooks
 * throw. equals, hashCode and compareTo all look at the set field first and then at its value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PlaybackStartCacheInfo extends tr10<PlaybackStartCacheInfo, PlaybackStartCacheInfo.Field2> {
    private static final TStruct STRUCT_DESC = new TStruct("PlaybackStartCacheInfo");
    private static final TField NOT_CACHED_FIELD_DESC = new TField("notCached", (byte) 12, (short) 1);
    private static final TField CACHED_FIELD_DESC = new TField("cached", (byte) 12, (short) 2);
    /**
     * Filled once by the static block below, with one entry per Field2 constant.
     */
    public static final Map<Field2, yig> FIELD_META_DATA;
    public static final Field2 NOT_CACHED_VALUE = Field2.NOT_CACHED;
    public static final Field2 CACHED_VALUE = Field2.CACHED;

    public PlaybackStartCacheInfo() {
    }

    /**
     * The value's class has to match setField, as checkType below spells out.
     */
    public PlaybackStartCacheInfo(Field2 setField, Object value) {
        super(setField, value);
    }

    /**
     * Gathers messages rather than throwing: an unset union gives one message, otherwise the
     * chosen struct's emptyStringList results are copied in. Each branch also needs info.n to
     * return true for the matching Field2, or nothing is added.
     */
    public static List<String> validationErrors(PlaybackStartCacheInfo info) {
        List<String> errors = new ArrayList();
        Field2 setField = (Field2) info.getSetField();
        if (setField != null) {
            short fieldId = setField.getThriftFieldId();
            if (1 == fieldId && info.n(Field2.NOT_CACHED)) {
                errors.addAll(PlaybackStartNotCached.emptyStringList((PlaybackStartNotCached) info.getFieldValue()));
            }

            if (2 == fieldId && info.n(Field2.CACHED)) {
                errors.addAll(PlaybackStartCached.emptyStringList((PlaybackStartCached) info.getFieldValue()));
            }
        } else {
            errors.add("No fields set for union type 'PlaybackStartCacheInfo'.");
        }

        return errors;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PlaybackStartCacheInfo && this.valueEquals((PlaybackStartCacheInfo) other);
    }

    @Override
    public int hashCode() {
        // Starts from the class-name hash h, adds the field id, then the value's hash. Example:
        // with cached set the result is (h*31+2)*31 plus the value's hash, with int overflow
        // wrapping; an unset union hashes to h alone.
        int hashCode = this.getClass().getName().hashCode();
        Field2 setField = (Field2) this.getSetField();
        if (setField != null) {
            short fieldId = setField.getThriftFieldId();
            hashCode = hashCode * 31 + fieldId;
            if (1 == fieldId && this.n(Field2.NOT_CACHED)) {
                hashCode = hashCode * 31 + ((PlaybackStartNotCached) this.getFieldValue()).hashCode();
            }

            if (2 == fieldId && this.n(Field2.CACHED)) {
                hashCode = hashCode * 31 + ((PlaybackStartCached) this.getFieldValue()).hashCode();
            }
        }

        return hashCode;
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        // When findByValue knows no member, or the member's descriptor does not match, the input
        // goes to TProtocolUtil.skip and null is returned instead of an exception.
        Field2 setField = (Field2) Field2.findByValue(field.id);
        if (setField != null) {
            switch (setField) {
                case NOT_CACHED:
                    if (field.type == NOT_CACHED_FIELD_DESC.type) {
                        PlaybackStartNotCached notCached = new PlaybackStartNotCached();
                        notCached.read(iprot);
                        return notCached;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    return null;
                case CACHED:
                    if (field.type == CACHED_FIELD_DESC.type) {
                        PlaybackStartCached cached = new PlaybackStartCached();
                        cached.read(iprot);
                        return cached;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    return null;
            }

            // findByValue yields only NOT_CACHED, CACHED or null, so this is reached only if a
            // constant is added to Field2 without a case here.
            throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
        } else {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // A null setField_ makes this enum switch throw NullPointerException before the default
        // case is reached.
        switch (this.setField_) {
            case NOT_CACHED:
                ((PlaybackStartNotCached) this.value_).write(oprot);
                return;
            case CACHED:
                ((PlaybackStartCached) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldId) throws TException {
        // Both tuple-scheme hooks always throw UnsupportedOperationException, so a protocol using
        // that scheme cannot read or write this union.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkType(Field2 fieldId, Object value) throws ClassCastException {
        // Keeps the pairing NOT_CACHED with PlaybackStartNotCached and CACHED with
        // PlaybackStartCached; a subclass of the expected class passes.
        switch (fieldId) {
            case NOT_CACHED:
                if (!(value instanceof PlaybackStartNotCached)) {
                    throw new ClassCastException("Was expecting value of type PlaybackStartNotCached for field 'notCached', but got " + value.getClass().getSimpleName());
                }
                break;
            case CACHED:
                if (!(value instanceof PlaybackStartCached)) {
                    throw new ClassCastException("Was expecting value of type PlaybackStartCached for field 'cached', but got " + value.getClass().getSimpleName());
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown field id " + fieldId);
        }

    }

    @Override
    public int compareTo(PlaybackStartCacheInfo other) {
        // The set fields compare as enum constants, by declaration order, so a notCached union
        // sorts before a cached one; values are compared only when both unions have the same field
        // set.
        int lastComparison = TBaseHelper.compareTo((Comparable) this.getSetField(), (Comparable) other.getSetField());
        return lastComparison == 0 ? TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue()) : lastComparison;
    }

    @Override
    protected Field2 enumForId(short fieldId) {
        // Unlike findByValue this throws for an unknown id; for example 3 gives "Field 3 doesn't
        // exist!".
        return Field2.findByValueOrThrow(fieldId);
    }

    public boolean valueEquals(PlaybackStartCacheInfo other) {
        // Identity comparison of set fields is exact because enum constants are singletons. With a
        // non-null other, this union must hold a value, or the equals call throws
        // NullPointerException.
        return other != null && this.getSetField() == other.getSetField() && this.getFieldValue().equals(other.getFieldValue());
    }

    @Override
    protected TField getFieldDesc(Field2 setField) {
        switch (setField) {
            case NOT_CACHED:
                return NOT_CACHED_FIELD_DESC;
            case CACHED:
                return CACHED_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    static {
        // The map is unmodifiable once built and is registered with yig.addStructMetaDataMap under this class.
        Map<Field2, yig> tmpMap = new EnumMap(Field2.class);
        // These entries repeat the field names and value classes used by the descriptors and
        // checkType, so a new alternative has to be added in every one of those places.
        tmpMap.put(Field2.NOT_CACHED, new yig("notCached", (byte) 3, new h410((byte) 12, PlaybackStartNotCached.class)));
        tmpMap.put(Field2.CACHED, new yig("cached", (byte) 3, new h410((byte) 12, PlaybackStartCached.class)));
        FIELD_META_DATA = Collections.unmodifiableMap(tmpMap);
        yig.addStructMetaDataMap(PlaybackStartCacheInfo.class, FIELD_META_DATA);
    }

    public static enum Field2 implements TFieldIdEnum {
        NOT_CACHED((short) 1, "notCached"),
        CACHED((short) 2, "cached");

        /**
         * Filled by the enum's static block from each constant's field name; for example "cached"
         * maps to CACHED.
         */
        private static final Map<String, Field2> BY_NAME = new HashMap();
        private final short thriftId;
        private final String fieldName;

        /**
         * Matches on literal ids, not on thriftId, so these cases have to follow the constructor
         * arguments above.
         */
        public static Field2 findByValue(int value) {
            switch (value) {
                case 1:
                    return NOT_CACHED;
                case 2:
                    return CACHED;
                default:
                    return null;
            }
        }

        public static Field2 findByValueOrThrow(int value) {
            Field2 field = findByValue(value);
            if (field == null) {
                throw new IllegalArgumentException("Field " + value + " doesn't exist!");
            } else {
                return field;
            }
        }

        private Field2(short thriftId, String fieldName) {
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
            // Runs after all constants are built. An enum constructor may not use this static map,
            // which is why it is filled here.
            Iterator iterator = EnumSet.allOf(Field2.class).iterator();

            while (iterator.hasNext()) {
                Field2 field = (Field2) iterator.next();
                BY_NAME.put(field.getFieldName(), field);
            }

        }
    }
}
