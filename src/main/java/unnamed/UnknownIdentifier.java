/*
 * Thrift struct with one optional string field, content_id, with field id 1, serialized through
 * TProtocol and described by a static metadata map. write and read handle the field only when it
 * is present. equals, hashCode and compareTo all treat a null contentId as unset, so two unset
 * instances are equal and order alike.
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

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class UnknownIdentifier implements br10<UnknownIdentifier, UnknownIdentifier.Field>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("UnknownIdentifier");
    private static final TField CONTENT_ID_FIELD_DESC = new TField("content_id", (byte) 11, (short) 1);
    public static final Map<Field, yig> metaDataMap;
    public static final Field DEFAULT_FIELD;
    private String contentId;

    /**
     * Ignores its argument and returns a new, empty, mutable list on every call.
     */
    public static List<String> newList(UnknownIdentifier identifier) {
        return new ArrayList<>();
    }

    @Override
    public void write(TProtocol p) throws TException {
        validate();
        p.writeStructBegin(STRUCT_DESC);
        // An unset field is left out of the stream entirely; the struct always ends with a field
        // stop.
        if (this.contentId != null && isSet(Field.CONTENT_ID)) {
            p.writeFieldBegin(CONTENT_ID_FIELD_DESC);
            p.writeString(this.contentId);
            p.writeFieldEnd();
        }
        p.writeFieldStop();
        p.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // contentId is not cleared first, so reading a stream without field 1 keeps the value the
        // object already had.
        iprot.readStructBegin();
        // Reads fields in whatever order they arrive until the stop marker, type 0.
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            byte type = schemeField.type;
            if (type != 0) {
                short id = schemeField.id;
                // Unknown field ids are skipped, so data carrying extra fields still reads.
                if (id != 1) {
                    TProtocolUtil.skip(iprot, type);
                    iprot.readFieldEnd();
                } else {
                    switch (type) {
                        // Type 11 matches the type content_id is written with; field 1 arriving
                        // with any other type is skipped and leaves contentId unchanged.
                        case 11:
                            this.contentId = iprot.readString();
                            break;
                        default:
                            TProtocolUtil.skip(iprot, type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
            } else {
                iprot.readStructEnd();
                validate();
                return;
            }
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(UnknownIdentifier other) {
        int lastComparison;
        // Instances of different classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // An unset field sorts before a set one because false compares below true, so unset
        // against "a" gives -1.
        int lastComparison2 = Boolean.valueOf(isSet(Field.CONTENT_ID)).compareTo(Boolean.valueOf(other.isSet(Field.CONTENT_ID)));
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        // When both are set, TBaseHelper's string comparison of the two ids decides the order.
        if (isSet(Field.CONTENT_ID) && (lastComparison = TBaseHelper.compareTo(this.contentId, other.contentId)) != 0) {
            return lastComparison;
        }
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof UnknownIdentifier) {
            return isEqualTo((UnknownIdentifier) o);
        }
        return false;
    }

    public boolean isEqualTo(UnknownIdentifier otherIdentifier) {
        if (otherIdentifier == null) {
            return false;
        }
        boolean thisHasContent_id = isSet(Field.CONTENT_ID);
        boolean otherHasContent_id = otherIdentifier.isSet(Field.CONTENT_ID);
        // Equal when both are unset, or both are set with equal strings; one set and one unset are
        // unequal.
        return !(thisHasContent_id || otherHasContent_id) || (thisHasContent_id && otherHasContent_id && this.contentId.equals(otherIdentifier.contentId));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Unset gives 1 and set gives 31 plus the string hash, so equal instances hash alike; two
        // unset instances both hash to 1.
        int hashCode = 1;
        if (isSet(Field.CONTENT_ID)) {
            hashCode = 31 + this.contentId.hashCode();
        }
        return hashCode;
    }

    /**
     * CONTENT_ID is the only constant; the default branch throws IllegalStateException.
     */
    public boolean isSet(Field field) {
        switch (field) {
            case CONTENT_ID:
                return this.contentId != null;
            default:
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("UnknownIdentifier(");
        if (isSet(Field.CONTENT_ID)) {
            sb.append("content_id:");
            if (this.contentId == null) {
                sb.append("null");
            } else {
                sb.append(this.contentId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public enum Field implements TFieldIdEnum {
        CONTENT_ID((short) 1, "content_id");

        /**
         * Filled with every constant when the enum class loads.
         */
        private static final Map<String, Field> BY_NAME = new HashMap();
        private final String fieldName;
        private final short thriftId;

        static {
            Iterator<Field> it = EnumSet.allOf(Field.class).iterator();
            while (it.hasNext()) {
                Field field = it.next();
                BY_NAME.put(field.getFieldName(), field);
            }
        }

        Field(short thriftId, String fieldName) {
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
    }

    static {
        Map<Field, yig> enumMap = new EnumMap<>(Field.class);
        enumMap.put(Field.CONTENT_ID, new yig("content_id", (byte) 2, new FieldValueMetaData((byte) 11)));
        // Read-only map, registered with yig.addStructMetaDataMap under this class.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        yig.addStructMetaDataMap(UnknownIdentifier.class, metaDataMap);
        // The struct's only field is also its default.
        DEFAULT_FIELD = Field.CONTENT_ID;
    }
}
