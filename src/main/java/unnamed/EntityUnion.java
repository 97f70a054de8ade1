/*
 * Thrift union holding one of two values: a string token with field id 1, or a ClientEntityWrapper
 * struct with field id 2. Only the standard scheme is supported. Reading picks the member by the
 * incoming field id and wire type and skips anything it does not recognise; writing emits the held
 * value in the same shape. The static block builds the descriptors and the metadata map. Equality,
 * hashing and ordering all depend on which member is set and on its value.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;

public class EntityUnion extends TUnion<EntityUnion, EntityUnion.EntityField> {
    /**
     * Unmodifiable EnumMap filled in the static block and registered with FieldMetaData for
     * EntityUnion.
     */
    public static final Map<EntityField, FieldMetaData> FIELD_METADATA;
    private static final TStruct STRUCT_DESC;
    private static final TField TOKEN_FIELD_DESC;
    private static final TField CLIENT_ENTITY_FIELD_DESC;
    public static final EntityField TOKEN_FIELD;
    public static final EntityField CLIENT_ENTITY_FIELD;

    /**
     * These short ids must match those in TOKEN_FIELD_DESC and CLIENT_ENTITY_FIELD_DESC, because
     * reading maps wire ids to constants through findByThriftId.
     */
    public enum EntityField implements TFieldIdEnum {
        TOKEN((short) 1, "token"),
        CLIENT_ENTITY((short) 2, "clientEntity");

        /**
         * Filled from every constant in the enum's static block and keyed by wire name, so
         * "clientEntity" maps to CLIENT_ENTITY.
         */
        private static final Map<String, EntityField> BY_NAME = new HashMap<String, EntityField>();
        private final short thriftId;
        private final String fieldName;

        static {
            for (EntityField field : EnumSet.allOf(EntityField.class)) {
                EntityField.BY_NAME.put(field.getFieldName(), field);
            }
        }

        EntityField(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        /**
         * Returns null for ids other than 1 and 2; the read path treats that null as an unknown
         * field to skip.
         */
        public static EntityField findByThriftId(int id) {
            switch (id) {
                case 1:
                    return EntityField.TOKEN;
                case 2:
                    return EntityField.CLIENT_ENTITY;
                default:
                    return null;
            }
        }

        /**
         * Strict lookup used by enumForId; for example, id 3 throws IllegalArgumentException with
         * the message "Field 3 doesn't exist!".
         */
        public static EntityField findByThriftIdOrThrow(int fieldId) {
            EntityField field = EntityField.findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return field;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }

    public EntityUnion() {
    }

    public EntityUnion(EntityField setField, Object value) {
        super(setField, value);
    }

    @Override
    public boolean equals(Object other) {
        // Only another EntityUnion can be equal; any other type, including null, gives false.
        if (other instanceof EntityUnion) {
            return this.valueEquals((EntityUnion) other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the class-name hash, then mixes in the set field id and the value's hash
        // using the multiplier 31. With no field set, only the class-name hash is returned.
        int hash = this.getClass().getName().hashCode();
        TFieldIdEnum setField = this.getSetField();
        if (setField != null) {
            short fid = setField.getThriftFieldId();
            hash = hash * 31 + fid;
            // Each branch casts the value to the type its member holds: String for id 1,
            // ClientEntityWrapper for id 2.
            if (1 == fid && this.isSet(EntityField.TOKEN)) {
                hash = hash * 31 + ((String) this.getFieldValue()).hashCode();
            }
            if (2 == fid && this.isSet(EntityField.CLIENT_ENTITY)) {
                hash = hash * 31 + ((ClientEntityWrapper) this.getFieldValue()).hashCode();
            }
        }
        return hash;
    }

    @Override
    protected TStruct getStructDesc() {
        return EntityUnion.STRUCT_DESC;
    }

    @Override
    protected Object standardSchemeReadValue(TProtocol inputProtocol, TField field) throws TException {
        // An unknown field id, or a known id whose wire type differs from its descriptor, is
        // skipped with TProtocolUtil.skip and yields null instead of failing.
        EntityField setField = EntityField.findByThriftId(field.id);
        if (setField != null) {
            switch (setField) {
                case TOKEN: {
                    if (field.type == EntityUnion.TOKEN_FIELD_DESC.type) {
                        return inputProtocol.readString();
                    }
                    TProtocolUtil.skip(inputProtocol, field.type);
                    return null;
                }
                case CLIENT_ENTITY: {
                    if (field.type == EntityUnion.CLIENT_ENTITY_FIELD_DESC.type) {
                        // The nested struct is read from the same protocol position.
                        ClientEntityWrapper c = new ClientEntityWrapper();
                        c.read(inputProtocol);
                        return c;
                    }
                    TProtocolUtil.skip(inputProtocol, field.type);
                    return null;
                }
                default:
                    // Reached only if an enum constant is added without a matching case here.
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(inputProtocol, field.type);
            return null;
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // Writes only the held value, cast to the type that checkType accepts for that member.
        switch ((EntityField) this.setField_) {
            case TOKEN: {
                String token = (String) this.value_;
                oprot.writeString(token);
                return;
            }
            case CLIENT_ENTITY: {
                ClientEntityWrapper value = (ClientEntityWrapper) this.value_;
                value.write(oprot);
                return;
            }
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + (EntityField)this.setField_);
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException {
        // Tuple-scheme reading and writing both throw, so only standard-scheme serialization works
        // for this union.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkType(EntityField setField, Object value) throws ClassCastException {
        switch (setField) {
            case TOKEN: {
                if (value instanceof String) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type String for field 'token', but got " + value.getClass().getSimpleName());
            }
            case CLIENT_ENTITY: {
                if (value instanceof ClientEntityWrapper) {
                    return;
                }
                throw new ClassCastException("Was expecting value of type com.twitter.client_event_entities.thriftandroid.ClientEntityWrapper for field 'clientEntity', but got " + value.getClass().getSimpleName());
            }
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    @Override
    public int compareTo(EntityUnion other) {
        // Compares the set members first, and compares the values only when that first comparison
        // gives zero.
        int lastComparison = TBaseHelper.compareTo((Comparable) this.getSetField(), (Comparable) other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    @Override
    protected EntityField enumForId(short fieldId) {
        // Uses the throwing lookup, so an id other than 1 or 2 raises IllegalArgumentException.
        return EntityField.findByThriftIdOrThrow(fieldId);
    }

    public boolean valueEquals(EntityUnion other) {
        // Requires the same member, compared by identity because members are enum constants, and
        // equal values; a null argument gives false.
        return other != null && this.getSetField() == other.getSetField() && this.getFieldValue().equals(other.getFieldValue());
    }

    @Override
    protected TField getFieldDesc(EntityField setField) {
        switch (setField) {
            case TOKEN:
                return EntityUnion.TOKEN_FIELD_DESC;
            case CLIENT_ENTITY:
                return EntityUnion.CLIENT_ENTITY_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    static {
        // Descriptor names and ids here mirror the enum constants, and the metadata map is made
        // unmodifiable before it is registered.
        STRUCT_DESC = new TStruct("Entity");
        TOKEN_FIELD_DESC = new TField("token", (byte) 11, (short) 1);
        CLIENT_ENTITY_FIELD_DESC = new TField("clientEntity", (byte) 12, (short) 2);
        Map<EntityField, FieldMetaData> m = new EnumMap<EntityField, FieldMetaData>(EntityField.class);
        m.put(EntityField.TOKEN, new FieldMetaData("token", (byte) 3, new FieldValueMetaData((byte) 11)));
        m.put(EntityField.CLIENT_ENTITY, new FieldMetaData("clientEntity", (byte) 3, new StructMetaData((byte) 12, ClientEntityWrapper.class)));
        FIELD_METADATA = Collections.unmodifiableMap((Map<? extends EntityField, ? extends FieldMetaData>)m);
        FieldMetaData.addStructMetaDataMap(EntityUnion.class, EntityUnion.FIELD_METADATA);
        TOKEN_FIELD = EntityField.TOKEN;
        CLIENT_ENTITY_FIELD = EntityField.CLIENT_ENTITY;
    }
}
