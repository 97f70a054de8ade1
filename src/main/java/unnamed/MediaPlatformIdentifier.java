/*
 * A Thrift struct carrying a media category and a 64-bit media id, with its own binary read and
 * write, ordering, equality, hashing and a builder. The category counts as set when it is
 * non-null, while the primitive id records presence in bit 0 of isSetBitfield. Comparison,
 * equality, hashing, printing and writing all consult isSet, so an id of 0 that was never set is
 * treated as absent. write emits only set fields, and read fills fields as they arrive and marks
 * the id as set.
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

public class MediaPlatformIdentifier implements br10<MediaPlatformIdentifier, MediaPlatformIdentifier.MediaPlatformIdentifierField>, Serializable, Cloneable {
    public static final Map<MediaPlatformIdentifierField, yig> FIELD_METADATA_MAP;
    private static final TStruct STRUCT_DESC = new TStruct("MediaPlatformIdentifier");
    /**
     * The type bytes 8 and 10 are Thrift's I32 and I64 codes, matching writeI32 and writeI64. The
     * ids must agree with MediaPlatformIdentifierField and the cases in read, or a reader skips
     * the field.
     */
    private static final TField MEDIA_CATEGORY_FIELD_DESC = new TField("media_category", (byte) 8, (short) 1);
    private static final TField MEDIA_ID_FIELD_DESC = new TField("media_id", (byte) 10, (short) 2);
    public static final MediaPlatformIdentifierField MEDIA_CATEGORY_FIELD;
    public static final MediaPlatformIdentifierField MEDIA_ID_FIELD;
    /**
     * One flag, bit 0, records whether mediaId was supplied or read, since a primitive long cannot
     * use null for absence.
     */
    private final BitSet isSetBitfield;
    /**
     * Null means the category is unset; isSet relies on that.
     */
    private MediaCategory mediaCategory;
    private long mediaId;

    /**
     * Collects values per field and builds through the two-argument constructor, so values never
     * set stay absent; a null value keeps whatever was set before.
     */
    public static class MediaPlatformIdentifierBuilder {
        private MediaCategory mediaCategory;
        private Long mediaId;

        public MediaPlatformIdentifier build() {
            return new MediaPlatformIdentifier(mediaCategory, mediaId);
        }

        public MediaPlatformIdentifierBuilder setFieldValue(MediaPlatformIdentifierField field, Object value) {
            switch (field) {
                case MEDIA_CATEGORY:
                    if (value != null) {
                        mediaCategory = (MediaCategory) value;
                    }
                    return this;
                case MEDIA_ID:
                    if (value != null) {
                        mediaId = (Long) value;
                    }
                    return this;
                default:
                    return this;
            }
        }
    }

    public MediaPlatformIdentifier() {
        isSetBitfield = new BitSet(1);
    }

    /**
     * A null argument leaves that field unset, and a non-null id also sets bit 0, so (null, 5L)
     * yields an object with only media_id set.
     */
    public MediaPlatformIdentifier(MediaCategory mediaCategory, Long mediaId) {
        this();
        if (mediaCategory != null) {
            this.mediaCategory = mediaCategory;
        }
        if (mediaId != null) {
            this.mediaId = mediaId;
            isSetBitfield.set(0, true);
        }
    }

    @Override
    public void write(TProtocol iprot) throws TException {
        validate();
        iprot.writeStructBegin(STRUCT_DESC);
        // Only set fields are written, so a reader rebuilds the same presence; the category goes
        // out as its integer value.
        if (mediaCategory != null && isSet(MediaPlatformIdentifierField.MEDIA_CATEGORY)) {
            iprot.writeFieldBegin(MEDIA_CATEGORY_FIELD_DESC);
            iprot.writeI32(mediaCategory.getValue());
            iprot.writeFieldEnd();
        }
        if (isSet(MediaPlatformIdentifierField.MEDIA_ID)) {
            iprot.writeFieldBegin(MEDIA_ID_FIELD_DESC);
            iprot.writeI64(mediaId);
            iprot.writeFieldEnd();
        }
        // The stop marker ends the field list, and read needs it to leave its loop.
        iprot.writeFieldStop();
        iprot.writeStructEnd();
    }

    /**
     * Loops until a descriptor has b equal to 0. Id 1 is taken only with b 8, and id 2 only with b
     * 10, matching the field descriptors. Any other pairing or unknown id goes to TProtocolUtil.skip.
     */
    @Override
    public void read(TProtocol oprot) throws TException {
        oprot.readStructBegin();
        while (true) {
            TField field = oprot.readFieldBegin();
            // Type 0 is Thrift's stop marker, written by writeFieldStop.
            if (field.type == 0) {
                oprot.readStructEnd();
                validate();
                return;
            }
            switch (field.id) {
                case (short) 1:
                    if (field.type != 8) {
                        TProtocolUtil.skip(oprot, field.type);
                        break;
                    } else {
                        // If findByValue yields null, the category stays unset because isSet tests
                        // for null.
                        mediaCategory = MediaCategory.findByValue(oprot.readI32());
                        break;
                    }
                case (short) 2:
                    if (field.type != 10) {
                        TProtocolUtil.skip(oprot, field.type);
                        break;
                    } else {
                        mediaId = oprot.readI64();
                        // Bit 0 is set only here and in the constructor, so it marks ids that were
                        // actually read or supplied.
                        isSetBitfield.set(0, true);
                        break;
                    }
                default:
                    TProtocolUtil.skip(oprot, field.type);
                    break;
            }
            // readFieldEnd follows every field, skipped ones included, so the protocol stays
            // aligned for the next readFieldBegin.
            oprot.readFieldEnd();
        }
    }

    /**
     * Returns one message per missing field and throws nothing; an empty list means both fields
     * are set.
     */
    public static List<String> collectValidationErrors(MediaPlatformIdentifier struct) {
        List<String> validationErrors = new ArrayList<String>();
        if (!struct.isSet(MediaPlatformIdentifierField.MEDIA_CATEGORY)) {
            validationErrors.add("Construction required field 'media_category' in type 'MediaPlatformIdentifier' was not present.");
        }
        if (!struct.isSet(MediaPlatformIdentifierField.MEDIA_ID)) {
            validationErrors.add("Construction required field 'media_id' in type 'MediaPlatformIdentifier' was not present.");
        }
        return validationErrors;
    }

    @Override
    public int compareTo(MediaPlatformIdentifier other) {
        // Objects of different classes are ordered by class name before any field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // For each field, presence is compared first, and because false orders before true an
        // unset field sorts before a set one; values are compared only when both sides are set.
        // The category is checked before the id, so it decides the order.
        int lastComparison = Boolean.valueOf(isSet(MediaPlatformIdentifierField.MEDIA_CATEGORY)).compareTo(Boolean.valueOf(other.isSet(MediaPlatformIdentifierField.MEDIA_CATEGORY)));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(MediaPlatformIdentifierField.MEDIA_CATEGORY) && (lastComparison = TBaseHelper.compareTo(mediaCategory, other.mediaCategory)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSet(MediaPlatformIdentifierField.MEDIA_ID)).compareTo(Boolean.valueOf(other.isSet(MediaPlatformIdentifierField.MEDIA_ID)));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // With equal categories, ids 3 and 7 give a negative result, and ids unset on both sides
        // give 0.
        if (!isSet(MediaPlatformIdentifierField.MEDIA_ID) || (lastComparison = TBaseHelper.compareTo(mediaId, other.mediaId)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MediaPlatformIdentifier) {
            return fieldsEqual((MediaPlatformIdentifier) that);
        }
        return false;
    }

    /**
     * Objects match when each field is either unset on both or set on both with equal values, so
     * an unset id of 0 differs from a set id of 0.
     */
    public boolean fieldsEqual(MediaPlatformIdentifier other) {
        if (other == null) {
            return false;
        }
        boolean this_present_mediaCategory = isSet(MediaPlatformIdentifierField.MEDIA_CATEGORY);
        boolean that_present_mediaCategory = other.isSet(MediaPlatformIdentifierField.MEDIA_CATEGORY);
        if ((this_present_mediaCategory || that_present_mediaCategory) && (!this_present_mediaCategory || !that_present_mediaCategory || !mediaCategory.equals(other.mediaCategory))) {
            return false;
        }
        boolean this_present_mediaId = isSet(MediaPlatformIdentifierField.MEDIA_ID);
        boolean that_present_mediaId = other.isSet(MediaPlatformIdentifierField.MEDIA_ID);
        if (!(this_present_mediaId || that_present_mediaId)) {
            return true;
        }
        if (!this_present_mediaId || !that_present_mediaId || mediaId != other.mediaId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 31 plus the category hash, or 1 when the category is unset, then multiplies by
        // 31 and adds the id's Long hash only if the id is set; no category and id 5 give 1*31+5 =
        // 36. Unset fields add nothing, which keeps the hash consistent with fieldsEqual.
        int hashCode = 0;
        if (isSet(MediaPlatformIdentifierField.MEDIA_CATEGORY)) {
            hashCode = 31 + mediaCategory.hashCode();
        } else {
            hashCode = 1;
        }
        if (isSet(MediaPlatformIdentifierField.MEDIA_ID)) {
            return (hashCode * 31) + Long.valueOf(mediaId).hashCode();
        }
        return hashCode;
    }

    /**
     * Any constant without a case here throws IllegalStateException.
     */
    public boolean isSet(MediaPlatformIdentifierField field) {
        switch (field) {
            case MEDIA_CATEGORY:
                return mediaCategory != null;
            case MEDIA_ID:
                return isSetBitfield.get(0);
            default:
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
    }

    @Override
    public String toString() {
        boolean first = true;
        StringBuilder sb = new StringBuilder("MediaPlatformIdentifier(");
        if (isSet(MediaPlatformIdentifierField.MEDIA_CATEGORY)) {
            sb.append("media_category:");
            if (mediaCategory == null) {
                sb.append("null");
            } else {
                sb.append(mediaCategory);
            }
            first = false;
        }
        if (isSet(MediaPlatformIdentifierField.MEDIA_ID)) {
            // first tracks whether something was already appended, so the separator goes only
            // between fields; only an id of 5 prints MediaPlatformIdentifier(media_id:5).
            if (!first) {
                sb.append(", ");
            }
            sb.append("media_id:");
            sb.append(mediaId);
        }
        sb.append(")");
        return sb.toString();
    }

    static {
        // The map is exposed unmodifiable and registered with yig.addStructMetaDataMap when the class loads.
        Map<MediaPlatformIdentifierField, yig> tmpMap = new EnumMap(MediaPlatformIdentifierField.class);
        // Type codes 16 and 10 are Thrift's enum and i64 codes, and the category entry also
        // carries its enum class.
        tmpMap.put(MediaPlatformIdentifierField.MEDIA_CATEGORY, new yig("media_category", (byte) 2, new tmf((byte) 16, MediaCategory.class)));
        tmpMap.put(MediaPlatformIdentifierField.MEDIA_ID, new yig("media_id", (byte) 2, new FieldValueMetaData((byte) 10)));
        FIELD_METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        yig.addStructMetaDataMap(MediaPlatformIdentifier.class, FIELD_METADATA_MAP);
        MEDIA_CATEGORY_FIELD = MediaPlatformIdentifierField.MEDIA_CATEGORY;
        MEDIA_ID_FIELD = MediaPlatformIdentifierField.MEDIA_ID;
    }

    /**
     * Ids and names here must match the TField descriptors, since write uses the descriptors while
     * isSet and the metadata use these constants.
     */
    public enum MediaPlatformIdentifierField implements TFieldIdEnum {
        MEDIA_CATEGORY((short) 1, "media_category"),
        MEDIA_ID((short) 2, "media_id");

        /**
         * Maps each field name, such as media_id, to its constant, filled once when the enum
         * loads.
         */
        private static final Map<String, MediaPlatformIdentifierField> BY_NAME;
        private final String fieldName;
        private final short thriftId;

        static {
            BY_NAME = new HashMap();
            for (MediaPlatformIdentifierField field : EnumSet.allOf(MediaPlatformIdentifierField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        MediaPlatformIdentifierField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }
}
