/*
 * A Thrift struct named "Toast" with one field, entity, which must be set. write and read both
 * call validate, so a struct without an entity cannot be serialized, and reading fails if no
 * entity field arrives. Ordering, equality and hashing all depend only on whether entity is set
 * and on its value. The Field2 enum and the static metadata map connect the field to its Thrift id
 * and name.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;

public class Toast2 implements TBase<Toast2, Toast2.Field2>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC;
    private static final TField ENTITY_FIELD_DESC;
    public static final Map<Field2, FieldMetaData> metaDataMap;
    public static final Field2 entityField;
    private EntityUnion entity;

    @Override
    public void write(TProtocol oprot) throws TException {
        // Validates before anything is written, so no partial struct reaches the protocol when
        // entity is null.
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        if (entity != null) {
            oprot.writeFieldBegin(ENTITY_FIELD_DESC);
            entity.write(oprot);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // A field of type 0 marks the end of the struct. Validation runs only at that point,
            // after every field has been read.
            if (field.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }

            switch (field.id) {
                case 1:
                    // Field id 1 is read as an EntityUnion only when its type matches the code
                    // declared in ENTITY_FIELD_DESC. Any other type, and any unknown id, is
                    // skipped so that the stream stays aligned.
                    if (field.type == 12) {
                        entity = new EntityUnion();
                        entity.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
        }
    }

    @Override
    public int compareTo(Toast2 other) {
        // Objects of different classes are ordered by class name before any field is compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean ordering puts false before true, so a struct without an entity sorts before one
        // that has it.
        int lastComparison = Boolean.valueOf(isSet(Field2.ENTITY)).compareTo(other.isSet(Field2.ENTITY));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(Field2.ENTITY)) {
            lastComparison = TBaseHelper.compareTo(entity, other.entity);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        return (that instanceof Toast2) ? deepEquals((Toast2) that) : false;
    }

    public boolean deepEquals(Toast2 that) {
        if (that == null) {
            return false;
        }
        boolean this_present_entity = isSet(Field2.ENTITY);
        boolean that_present_entity = that.isSet(Field2.ENTITY);
        // When exactly one side has an entity the two are unequal. When neither has one they are
        // equal.
        if (this_present_entity || that_present_entity) {
            if (!this_present_entity || !that_present_entity) {
                return false;
            }
            if (!entity.deepEquals(that.entity)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: an entity whose hash is 5 gives 36. A struct without an entity gives 1.
        return isSet(Field2.ENTITY) ? 31 + entity.hashCode() : 1;
    }

    public boolean isSet(Field2 field) {
        switch (field) {
            case ENTITY:
                return entity != null;
            default:
                // ENTITY is the only constant in Field2, so this branch runs only for a null
                // argument or an enum constant added later.
                throw new IllegalStateException();
        }
    }

    public void validate() throws TException {
        if (entity == null) {
            throw new TProtocolException("Required field 'entity' was not present! Struct: " + toString());
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Toast(");
        sb.append("entity:");
        if (entity == null) {
            sb.append("null");
        } else {
            sb.append(this.entity);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Maps the single field to its Thrift id 1 and the name "entity". byName is filled from every
     * constant when the enum class is loaded.
     */
    public enum Field2 implements TFieldIdEnum {
        ENTITY((short) 1, "entity");

        private static final Map<String, Field2> byName;
        private final short thriftId;
        private final String fieldName;

        static {
            byName = new HashMap<>();
            EnumSet<Field2> allFields = EnumSet.allOf(Field2.class);
            for (Field2 field : allFields) {
                byName.put(field.getFieldName(), field);
            }
        }

        Field2(short thriftId, String fieldName) {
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

    static {
        STRUCT_DESC = new TStruct("Toast");
        ENTITY_FIELD_DESC = new TField("entity", (byte) 12, (short) 1);
        EnumMap<Field2, FieldMetaData> tempMap = new EnumMap<>(Field2.class);
        // Registers the entity field's metadata under Toast2.class. The map is wrapped as
        // unmodifiable before it is published.
        tempMap.put(Field2.ENTITY, new FieldMetaData("entity", (byte) 1, new StructMetaData((byte) 12, EntityUnion.class)));
        metaDataMap = Collections.unmodifiableMap(tempMap);
        FieldMetaData.addStructureMetaDataMap(Toast2.class, metaDataMap);
        entityField = Field2.ENTITY;
    }
}
