/*
 * Thrift union with a single member, V1, which holds an ItemView under field id 1. The overridden
 * hooks supply the tr10 base with type checks, field descriptors, and reading and writing of the
 * value. Only the standard scheme is supported; the tuple scheme hooks throw. Equality, hashing
 * and ordering all go by the set field first and then by its value. The static block builds the
 * struct and field descriptors and registers the field metadata when the class is initialised.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class ItemViewUnion extends tr10<ItemViewUnion, ItemViewUnion.ItemViewField> {
    private static final TStruct STRUCT_DESC;
    public static final Map<ItemViewField, yig> metadataMap;
    public static final ItemViewField defaultField;
    private static final TField V1_FIELD_DESC;

    public ItemViewUnion() {
    }

    public ItemViewUnion(ItemViewField setField, Object value) {
        super(setField, value);
    }

    @Override
    public boolean equals(Object other) {
        // Any other type, including null, is unequal. An object of matching type goes to the typed
        // overload.
        if (other instanceof ItemViewUnion) {
            return equals((ItemViewUnion) other);
        }
        return false;
    }

    public boolean equals(ItemViewUnion other) {
        // The set field and the value must both match. The fields are enum constants, so ==
        // compares them by identity.
        return other != null && getSetField() == other.getSetField() && getFieldValue().equals(other.getFieldValue());
    }

    @Override
    public int hashCode() {
        // The hash starts from the class name. Example: with V1 set to value v, the result is
        // (nameHash * 31 + 1) * 31 + v.hashCode(); with no field set, it is nameHash alone.
        int hashCode = getClass().getName().hashCode();
        TFieldIdEnum setField = getSetField();
        if (setField != null) {
            short fieldId = setField.getThriftFieldId();
            hashCode = hashCode * 31 + fieldId;
            // The id check and isSet guard the cast, so only a set V1 value adds to the hash.
            if (1 == fieldId && isSet(ItemViewField.V1)) {
                hashCode = hashCode * 31 + ((ItemView) getFieldValue()).hashCode();
            }
        }
        return hashCode;
    }

    @Override
    public int compareTo(ItemViewUnion other) {
        // Compares getSetField() first and falls through to getFieldValue() only on a tie.
        int lastComparison = TBaseHelper.compareTo((Comparable) getSetField(), (Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    protected Object standardSchemeReadValue(TProtocol oprot, TField field) throws TException {
        // An unknown field id, or a V1 field arriving with an unexpected wire type, is skipped in
        // the stream and yields null rather than an error.
        ItemViewField setField = ItemViewField.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case V1:
                    // V1_FIELD_DESC carries type 12, Thrift's struct type, which is the only
                    // encoding accepted for an ItemView.
                    if (field.type == V1_FIELD_DESC.type) {
                        ItemView v1 = new ItemView();
                        v1.read(oprot);
                        return v1;
                    } else {
                        TProtocolUtil.skip(oprot, field.type);
                        return null;
                    }
                default:
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(oprot, field.type);
            return null;
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // V1 is the only constant, so no enum value reaches the default branch.
        switch (setField_) {
            case V1:
                ItemView v1 = (ItemView) this.value_;
                v1.write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + String.valueOf(setField_));
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol oprot, short fieldId) throws TException {
        // Any use of Thrift's tuple scheme on this union fails with UnsupportedOperationException,
        // so the union must go through the standard scheme.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected TField getFieldDesc(ItemViewField setField) {
        switch (setField) {
            case V1:
                return V1_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected ItemViewField enumForId(short fieldId) {
        // Unlike findByThriftId, this throws IllegalArgumentException for an unknown id instead of
        // returning null.
        return ItemViewField.findByThriftIdOrThrow(fieldId);
    }

    @Override
    protected void checkType(ItemViewField setField, Object value) throws ClassCastException {
        switch (setField) {
            case V1:
                // A value that is not an ItemView is rejected with a ClassCastException that names
                // its actual class.
                if (!(value instanceof ItemView)) {
                    throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.target_view.item_view.latest.thriftandroid.ItemView for field 'v1', but got " + value.getClass().getSimpleName());
                }
                return;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    static {
        STRUCT_DESC = new TStruct("ItemView");
        // This is field v1 with Thrift type 12 (struct) and id 1. The enum's id for V1 must agree
        // with this descriptor.
        V1_FIELD_DESC = new TField("v1", (byte) 12, (short) 1);
        Map<ItemViewField, yig> tmpMap = new EnumMap<>(ItemViewField.class);
        tmpMap.put(ItemViewField.V1, new yig("v1", (byte) 3, new h410((byte) 12, ItemView.class)));
        // The metadata map is wrapped as unmodifiable before it is published and registered for
        // this class.
        metadataMap = Collections.unmodifiableMap(tmpMap);
        yig.addStructMetaDataMap(ItemViewUnion.class, metadataMap);
        defaultField = ItemViewField.V1;
    }

    public enum ItemViewField implements TFieldIdEnum {
        V1((short) 1, "v1");

        /**
         * Maps each field name to its constant and is filled once by the enum's static block. Id
         * lookups use the switch in findByThriftId instead.
         */
        private static final Map<String, ItemViewField> BY_NAME = new HashMap<>();
        private final short thriftId;
        private final String fieldName;

        ItemViewField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Any id other than 1 returns null.
         */
        public static ItemViewField findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return V1;
                default:
                    return null;
            }
        }

        public static ItemViewField findByThriftIdOrThrow(int fieldId) {
            ItemViewField field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return field;
            }
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }

        static {
            for (ItemViewField field : EnumSet.allOf(ItemViewField.class)) {
                BY_NAME.put(field.getFieldName(), field);
            }
        }
    }
}
