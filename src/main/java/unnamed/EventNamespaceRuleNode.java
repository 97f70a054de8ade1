/*
 * Holds one node of a string-keyed tree in Thrift form: a map of named child nodes plus a terminal
 * flag, with reading and writing that recurse through the children. write emits children (field 1)
 * only when non-null, then isTerminal (field 3), then a stop marker. read accepts fields in any
 * order and skips unknown or mistyped ones. children counts as set when it is non-null, but
 * isTerminal counts as set only after read has raised bit 0 of setFields. Equality, hashing,
 * ordering and toString all walk these same two fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TProtocolUtil;

public class EventNamespaceRuleNode implements ThriftBase<EventNamespaceRuleNode, EventNamespaceRuleNode.Fields>,
        Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct(
        "EventNamespaceRuleNode"
    );

    /**
     * Field id 1 with type 13 (map). read expects exactly this id and type.
     */
    private static final ThriftField CHILDREN_DESC = new ThriftField(
        "children",
        (byte) 13,
        (short) 1
    );

    /**
     * Field id 3 with type 2 (bool). No field uses id 2.
     */
    private static final ThriftField IS_TERMINAL_DESC = new ThriftField(
        "isTerminal",
        (byte) 2,
        (short) 3
    );

    /**
     * Unmodifiable per-field metadata, filled and registered with FieldMetaInfo once in the static
     * block below.
     */
    public static final Map<Fields, FieldMetaInfo> META_DATA;

    private Map<String, EventNamespaceRuleNode> children;

    private boolean isTerminal;

    /**
     * Bit 0 records whether isTerminal was set, and only read sets it. children needs no bit
     * because null already means unset.
     */
    private final BitSet setFields = new BitSet(1);

    public static final Fields CHILDREN_FIELD = Fields.CHILDREN;

    public static final Fields IS_TERMINAL_FIELD = Fields.IS_TERMINAL;

    /**
     * The Thrift ids 1 and 3 here must match the descriptors and the case labels in read.
     */
    public enum Fields implements ThriftFieldId {
        CHILDREN((short) 1, "children"),
        IS_TERMINAL((short) 3, "isTerminal");

        private static final Map<String, Fields> BY_NAME = new HashMap<>();
        private final short thriftId;
        private final String fieldName;

        static {
            // Fills the name-to-constant lookup once, when the enum class initializes.
            for (Fields field : EnumSet.allOf(Fields.class)) {
                BY_NAME.put(
                    field.getFieldName(),
                    field
                );
            }
        }

        private Fields(short fieldId, String fieldName) {
            this.thriftId = fieldId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftId() {
            return thriftId;
        }

        public String getFieldName() {
            return fieldName;
        }
    }

    static {
        Map<Fields, FieldMetaInfo> tmpMap = new EnumMap<Fields, FieldMetaInfo>(
            Fields.class
        );
        // Describes children as a map of string keys (11) to struct values (12) of this same
        // class, which is what makes the tree recursive.
        tmpMap.put(
            CHILDREN_FIELD,
            new FieldMetaInfo(
                "children",
                (byte) 2,
                new MapMetaInfo(
                    (byte) 13,
                    new ValueMetaInfo((byte) 11),
                    new FieldValueMetaData2(
                        (byte) 12,
                        EventNamespaceRuleNode.class
                    )
                )
            )
        );
        tmpMap.put(
            IS_TERMINAL_FIELD,
            new FieldMetaInfo(
                "isTerminal",
                (byte) 3,
                new ValueMetaInfo((byte) 2)
            )
        );
        META_DATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaInfo.register(
            EventNamespaceRuleNode.class,
            META_DATA
        );
    }

    public Object getFieldValueObject(Fields fieldType) {
        // A null fieldType throws NullPointerException at the switch itself.
        switch (fieldType) {
            case CHILDREN: {
                return children;
            }

            case IS_TERMINAL: {
                // isTerminal is boxed here; children is returned as is, even when null.
                return new Boolean(isTerminal);
            }

        }
        throw new IllegalStateException();
    }

    @SuppressWarnings("unchecked")
    public <Any> Any getFieldValue(Fields fieldType) {
        switch (fieldType) {
            case CHILDREN: {
                return (Any) getFieldValueObject(fieldType);
            }

            case IS_TERMINAL: {
                return (Any) getFieldValueObject(fieldType);
            }

        }
        throw new IllegalStateException("Invalid field type");
    }

    public boolean isSet(Fields fieldType) {
        switch (fieldType) {
            case CHILDREN:
                return children != null;

            case IS_TERMINAL:
                return setFields.get(0);

        }
        throw new IllegalStateException();
    }

    @Override
    public void write(ThriftProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(STRUCT_DESC);
        // Absent children produce no field at all, while isTerminal is written on every call
        // whether or not its bit is set.
        if (this.children != null && isSet(Fields.CHILDREN)) {
            oprot.writeFieldBegin(CHILDREN_DESC);
            {
                // The header gives string keys, struct values and the entry count. Each value is
                // then written by the child's own write, so output nesting follows tree depth.
                oprot.writeMapBegin(new MapHeader(
                    (byte) 11,
                    (byte) 12,
                    this.children.size()
                ));
                for (Map.Entry<String, EventNamespaceRuleNode> e : this.children.entrySet()) {
                    oprot.writeString(e.getKey());
                    e.getValue().write(oprot);
                }
                oprot.writeMapEnd();
            }
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(IS_TERMINAL_DESC);
        oprot.writeBool(this.isTerminal);
        oprot.writeFieldEnd();
        // Writes the type 0 marker that read() and TProtocolUtil.skip stop on.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(ThriftProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            ThriftField field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            // An unknown id, or a known id with an unexpected type, is skipped, so data carrying
            // extra fields still reads.
            switch (field.id) {
                case 1:
                    if (field.type == 13) {
                        {
                            MapHeader map1 = iprot.readMapBegin();
                            // Replaces any earlier children map. A capacity of twice the entry
                            // count keeps the map under the default 0.75 load factor; for example,
                            // 6 entries ask for 12, which HashMap rounds up to 16.
                            this.children = new HashMap<String, EventNamespaceRuleNode>(
                                2 * map1.size
                            );
                            for (int i = 0; i < map1.size; ++i) {
                                final String key1 = iprot.readString();
                                final EventNamespaceRuleNode val1 = new EventNamespaceRuleNode();
                                // Each child reads its whole struct, including its own stop
                                // marker, from the same protocol before the next key is read.
                                val1.read(iprot);
                                // If a key repeats, the value read last wins.
                                this.children.put(
                                    key1,
                                    val1
                                );
                            }
                            iprot.readMapEnd();
                        }
                    } else {
                        TProtocolUtil.skip(
                            iprot,
                            field.type
                        );
                    }
                    break;
                case 3:
                    if (field.type == 2) {
                        this.isTerminal = iprot.readBool();
                        {
                            // Marks isTerminal as set, which isSet, compareTo and toString's
                            // sibling checks observe.
                            this.setFields.set(
                                0,
                                true
                            );
                        }
                    } else {
                        TProtocolUtil.skip(
                            iprot,
                            field.type
                        );
                    }
                    break;
                default:
                    TProtocolUtil.skip(
                        iprot,
                        field.type
                    );
                    break;
            }
            iprot.readFieldEnd();
        }

        iprot.readStructEnd();
        // validate has an empty body, so neither call rejects any data.
        validate();
    }

    public void validate() throws TException {
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof EventNamespaceRuleNode) {
            return this.deepEquals((EventNamespaceRuleNode) that);
        }
        return false;
    }

    public boolean deepEquals(EventNamespaceRuleNode that) {
        if (that == null)
            return false;
        // children must be present on both nodes or on neither, and then the maps must be equal,
        // which recurses through equals on each child. For isTerminal only the value is compared,
        // not its set bit.
        boolean this_present_children = this.isSet(Fields.CHILDREN);
        boolean that_present_children = that.isSet(Fields.CHILDREN);
        if (this_present_children || that_present_children) {
            if (!(this_present_children && that_present_children))
                return false;
            if (!this.children.equals(that.children))
                return false;
        }

        return this.isTerminal == that.isTerminal;
    }

    @Override
    public int hashCode() {
        // Example: a node without children and with isTerminal true hashes to 31 * 1 + 1231 =
        // 1262, since Boolean.TRUE hashes to 1231.
        int hash = 1;
        if (isSet(Fields.CHILDREN))
            hash = hash * 31
                + children.hashCode();

        hash = hash * 31
            + Boolean.valueOf(isTerminal).hashCode();

        return hash;
    }

    @Override
    public int compareTo(EventNamespaceRuleNode other) {
        // Objects of different classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // For each field, unset sorts before set (false < true). children is compared first and
        // isTerminal only on a tie.
        lastComparison = Boolean.valueOf(isSet(Fields.CHILDREN)).compareTo(Boolean.valueOf(other.isSet(Fields.CHILDREN)));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(Fields.CHILDREN)) {
            lastComparison = ThriftComparisons.compareMaps(
                this.children,
                other.children
            );
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSet(Fields.IS_TERMINAL)).compareTo(Boolean.valueOf(other.isSet(Fields.IS_TERMINAL)));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSet(Fields.IS_TERMINAL)) {
            lastComparison = ThriftComparisons.compareBooleans(
                this.isTerminal,
                other.isTerminal
            );
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EventNamespaceRuleNode(");
        boolean first = true;

        // Example output:
        // EventNamespaceRuleNode(children:{a=EventNamespaceRuleNode(isTerminal:true)},
        // isTerminal:false), and without children just EventNamespaceRuleNode(isTerminal:false).
        if (isSet(Fields.CHILDREN)) {
            sb.append("children:");
            if (this.children == null) {
                sb.append("null");
            } else {
                sb.append(this.children);
            }
            first = false;
        }
        if (!first)
            sb.append(", ");
        sb.append("isTerminal:");
        sb.append(this.isTerminal);
        sb.append(")");
        return sb.toString();
    }
}
