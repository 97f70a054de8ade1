/*
 * Thrift struct with one optional field, children, which maps string keys to
 * EventNamespaceRuleNode structs under field id 1. write emits the map only when it is non-null.
 * read fills the map from the wire, skipping unknown ids and wrongly typed fields, and then calls
 * validate, which checks nothing. Equality, hashing and ordering all treat an absent map as its
 * own state: two unset instances are equal, and an unset one sorts before a set one.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class ClientEventAllowlist implements TBase<ClientEventAllowlist, ClientEventAllowlist.Field2>, Serializable, Cloneable {
    /**
     * Type 13 is the Thrift map type and 1 is the field id; read and write must agree on both.
     */
    private static final TField CHILDREN_FIELD_DESC = new TField("children", (byte) 13, (short) 1);
    public static final Field2 CHILDREN_FIELD = Field2.CHILDREN;
    private static final TStruct STRUCT_DESC = new TStruct("ClientEventAllowlist");
    public static final Map<Field2, FieldMetaData> metaDataMap;
    private Map<String, EventNamespaceRuleNode> children;

    public enum Field2 implements TFieldIdEnum {
        CHILDREN((short) 1, "children");

        /**
         * Filled once, in the static block below, from every constant and keyed by Thrift field
         * name.
         */
        private static final Map<String, Field2> byName = new HashMap<>();
        private final String fieldName;
        private final short thriftId;

        static {
            for (Field2 field : EnumSet.allOf(Field2.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        Field2(short thriftId, String fieldName) {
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

    @Override
    public void write(TProtocol protocol) throws TException {
        validate();
        protocol.writeStructBegin(STRUCT_DESC);
        if (this.children != null) {
            protocol.writeFieldBegin(CHILDREN_FIELD_DESC);
            // Map of string keys (type 11) to struct values (type 12).
            protocol.writeMapBegin(new MapHeader((byte) 11, (byte) 12, this.children.size()));
            for (Map.Entry<String, EventNamespaceRuleNode> entry : this.children.entrySet()) {
                protocol.writeString(entry.getKey());
                entry.getValue().write(protocol);
            }
            protocol.writeMapEnd();
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public int compareTo(ClientEventAllowlist clientEventAllowlist) {
        int childrenComparison;
        // Instances of different classes are ordered by class name before any field is compared.
        if (!getClass().equals(clientEventAllowlist.getClass())) {
            return getClass().getName().compareTo(clientEventAllowlist.getClass().getName());
        }
        // false sorts before true, so an instance without children precedes one that has them.
        int setComparison = Boolean.valueOf(isSet(CHILDREN_FIELD)).compareTo(Boolean.valueOf(clientEventAllowlist.isSet(CHILDREN_FIELD)));
        if (setComparison != 0) {
            return setComparison;
        }
        if (!isSet(CHILDREN_FIELD) || (childrenComparison = TBaseHelper.compareTo(this.children, clientEventAllowlist.children)) == 0) {
            return 0;
        }
        return childrenComparison;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ClientEventAllowlist) {
            return isEqualTo((ClientEventAllowlist) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches isEqualTo: an unset map gives 1, and a set map gives 31 plus the map's hash, so
        // equal maps hash alike.
        return isSet(Field2.CHILDREN) ? 31 + this.children.hashCode() : 1;
    }

    public <Any> Any getFieldValue(Field2 field) {
        switch (field) {
            case CHILDREN:
                // The result is cast to whatever type the caller expects, so a wrong target type
                // fails only at the caller's assignment.
                return (Any) getFieldValueObject(field);
            default:
                throw new IllegalStateException("Invalid field type");
        }
    }

    public Object getFieldValueObject(Field2 field) {
        if (field.ordinal() == 0) {
            return this.children;
        }
        throw new IllegalStateException();
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        protocol.readStructBegin();
        while (true) {
            TField field = protocol.readFieldBegin();
            byte type = field.type;
            // Type 0 marks the end of the struct.
            if (type == 0) {
                protocol.readStructEnd();
                validate();
                return;
            }
            // Fields other than id 1 are skipped, so data written with extra fields still reads.
            if (field.id != 1) {
                TProtocolUtil.skip(protocol, type);
            } else if (type == 13) {
                MapHeader header = protocol.readMapBegin();
                // A new map replaces any existing one; its capacity is twice the entry count, so 5
                // entries start at 10.
                this.children = new HashMap<>(header.size * 2);
                for (int i = 0; i < header.size; i++) {
                    String key = protocol.readString();
                    EventNamespaceRuleNode eventNamespaceRuleNode = new EventNamespaceRuleNode();
                    // Each value is a nested struct that is read in full before the next key.
                    eventNamespaceRuleNode.read(protocol);
                    this.children.put(key, eventNamespaceRuleNode);
                }
                protocol.readMapEnd();
            } else {
                // Field id 1 with a non-map type is skipped and leaves children as it was.
                TProtocolUtil.skip(protocol, type);
            }
            protocol.readFieldEnd();
        }
    }

    public boolean isEqualTo(ClientEventAllowlist clientEventAllowlist) {
        if (clientEventAllowlist == null) {
            return false;
        }
        Field2 field = CHILDREN_FIELD;
        boolean thisSet = isSet(field);
        boolean otherSet = clientEventAllowlist.isSet(field);
        if (!thisSet && !otherSet) {
            return true;
        }
        // Reached only when at least one side is set; a single unset side or unequal maps mean not
        // equal.
        if (!thisSet || !otherSet || !this.children.equals(clientEventAllowlist.children)) {
            return false;
        }
        return true;
    }

    public boolean isSet(Field2 field) {
        if (field.ordinal() == 0) {
            return this.children != null;
        }
        throw new IllegalStateException();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ClientEventAllowlist");
        sb.append("(");
        sb.append("children:");
        Map<String, EventNamespaceRuleNode> map = this.children;
        if (map == null) {
            sb.append("null");
        } else {
            sb.append(map);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    static {
        Map<Field2, FieldMetaData> map = new EnumMap<>(Field2.class);
        // Records children as a map from string to EventNamespaceRuleNode with requirement code 3,
        // and registers this metadata globally for the class.
        map.put(Field2.CHILDREN, new FieldMetaData("children", (byte) 3, new MapMetaData((byte) 13, new FieldValueMetaData((byte) 11), new FieldValueMetaData2((byte) 12, EventNamespaceRuleNode.class))));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(ClientEventAllowlist.class, metaDataMap);
    }
}
