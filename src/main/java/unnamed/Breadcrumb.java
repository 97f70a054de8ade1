/*
 * Thrift union with one member, v1, holding a Breadcrumb2 struct, built on tr10 through the hooks
 * it overrides. Reading maps an incoming field id to a Fields constant, skips unknown ids or wrong
 * wire types and otherwise reads a new Breadcrumb2; writing emits the held value only when v1 is
 * set. The tuple scheme throws in both directions. A static block registers field metadata with
 * yig, and equality, hashing and ordering each combine the set field first and then the value.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class Breadcrumb extends tr10<Breadcrumb, Breadcrumb.Fields> {

    public enum Fields implements TFieldIdEnum {
        V1((short) 1, "v1");

        /**
         * Keyed by each constant's field name ("v1"), not by its numeric id; filled by the static
         * block below.
         */
        private static final Map<String, Fields> BY_THRIFT_ID = new HashMap();
        private final String fieldName;
        private final short thriftId;

        static {
            EnumSet<Fields> values = EnumSet.allOf(Fields.class);
            Iterator<Fields> it = values.iterator();
            while (it.hasNext()) {
                Fields field = it.next();
                BY_THRIFT_ID.put(field.getFieldName(), field);
            }
        }

        /**
         * Only id 1 maps to V1; any other id, for example 0 or 2, yields null, which the read path
         * treats as a field to skip.
         */
        public static Fields findByThriftId(int fieldId) {
            if (fieldId != 1) {
                return null;
            }
            return V1;
        }

        /**
         * Throwing variant for paths where an unknown id must not pass silently, such as enumForId().
         */
        public static Fields findByThriftIdOrThrow(int fieldId) {
            Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        private Fields(short thriftId, String fieldName) {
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

    public static final Fields DEFAULT_FIELD = Fields.V1;
    /**
     * Unmodifiable EnumMap from each field to its yig metadata, built once in the static block.
     */
    public static final Map<Fields, yig> metaDataMap;
    /**
     * Descriptor for v1: wire type 12, the Thrift struct type, and field id 1. standardSchemeReadValue() checks incoming
     * fields against its type.
     */
    private static final TField V1_FIELD_DESC = new TField("v1", (byte) 12, (short) 1);
    private static final TStruct STRUCT_DESC = new TStruct("Breadcrumb");

    static {
        Map<Fields, yig> map = new EnumMap<>(Fields.class);
        // The v1 entry names the field and records struct wire type 12 with Breadcrumb2 as its
        // class.
        map.put(Fields.V1, new yig("v1", (byte) 3, new h410((byte) 12, Breadcrumb2.class)));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registers the map against Breadcrumb.class with yig only after it has been wrapped
        // read-only.
        yig.addStructMetaDataMap(Breadcrumb.class, metaDataMap);
    }

    public Breadcrumb() {
    }

    public Breadcrumb(Fields setField, Object value) {
        super(setField, value);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Breadcrumb) {
            return equalsBreadcrumb((Breadcrumb) other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the class-name hash, which is the whole result when no member is set; with
        // v1 set the result is (nameHash * 31 + 1) * 31 + value.hashCode().
        int hcb = getClass().getName().hashCode();
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            short thriftId = setField.getThriftFieldId();
            hcb = (hcb * 31) + thriftId;
            if (1 == thriftId && isSet(Fields.V1)) {
                hcb = (hcb * 31) + ((Breadcrumb2) getFieldValue()).hashCode();
            }
        }
        return hcb;
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        // Unknown ids are consumed with TProtocolUtil.skip so the stream stays aligned on the next
        // field, and null is returned.
        Fields setField = Fields.findByThriftId(field.id);
        if (setField == null) {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        } else if (setField != Fields.V1) {
            throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
        } else if (field.type != V1_FIELD_DESC.type) {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        } else {
            // A fresh Breadcrumb2 reads its own fields from the protocol and becomes the union
            // value.
            Breadcrumb2 v1 = new Breadcrumb2();
            v1.read(iprot);
            return v1;
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // Only V1 can be written; any other set field throws IllegalStateException.
        switch (this.setField_) {
            case V1:
                ((Breadcrumb2) this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        // Both tuple-scheme hooks throw UnsupportedOperationException, so only the standard scheme
        // can carry this union.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkType(Fields setField, Object value) throws ClassCastException {
        // Accepts only a Breadcrumb2 for V1; any other value type is rejected with a
        // ClassCastException naming that type.
        switch (setField) {
            case V1:
                if (value instanceof Breadcrumb2) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.breadcrumb.latest.thriftandroid.Breadcrumb for field 'v1', but got " + value.getClass().getSimpleName());
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public int compareTo(Breadcrumb other) {
        // Orders first by which member is set, then by the held values through
        // TBaseHelper.compareTo.
        int lastComparison = TBaseHelper.compareTo((Comparable) getSetField(), (Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    protected Fields enumForId(short fieldId) {
        return Fields.findByThriftIdOrThrow(fieldId);
    }

    public boolean equalsBreadcrumb(Breadcrumb other) {
        // Equal when the other union is non-null, has the same set field and holds an equal value.
        return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
    }

    @Override
    protected TField getFieldDesc(Fields setField) {
        switch (setField) {
            case V1:
                return V1_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }
}
