/*
 * Models a Thrift union whose value is one of four struct types, picked by a Fields constant with
 * ids 1 to 4. On the standard scheme, reading maps the incoming field id to a Fields constant and
 * reads the matching struct, skipping any id or wire type it does not expect. Writing casts value_
 * to the struct type for setField_ and calls that struct's write. The tuple scheme throws in both
 * directions. A static block builds the read-only metadata map, registers it for this class and
 * copies the enum constants into the public static fields.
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

/**
 * Union of four struct-valued fields, each selected by a Fields constant. Each field only accepts
 * the class checked for it in checkType(Fields, Object).
 */
public class ClientEntity extends tr10<ClientEntity, ClientEntity.Fields>  {
    /**
     * Struct name that getStructDesc returns for the union envelope.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ClientEntity");
    /**
     * Each descriptor holds the field name, the wire type and an id equal to the thriftId of the
     * Fields constant of the same name. standardSchemeReadValue checks incoming types against
     * these descriptors, and getFieldDesc returns them.
     */
    private static final TField GUIDE_ITEM_FIELD_DESC = new TField("guideItem", (byte)12, (short)1);
    private static final TField GUIDE_PAGE_FIELD_DESC = new TField("guidePage", (byte)12, (short)2);
    private static final TField GUIDE_TAB_FIELD_DESC = new TField("guideTab", (byte)12, (short)3);
    private static final TField SERVERSIDE_CONTEXT_KEY_FIELD_DESC = new TField("serversideContextKey", (byte)12, (short)4);
    /**
     * Assigned once in the static block as an unmodifiable view, so put calls on it throw
     * UnsupportedOperationException.
     */
    public static final Map<Fields, yig> METADATA_MAP;
    /**
     * These four aliases are the same objects as the Fields constants, assigned in the static
     * block.
     */
    public static final Fields GUIDE_ITEM;
    public static final Fields GUIDE_PAGE;
    public static final Fields GUIDE_TAB;
    public static final Fields SERVERSIDE_CONTEXT_KEY;

    public ClientEntity() {
    }

    public ClientEntity(Fields __setField, Object __value) {
        super(__setField, __value);
    }

    @Override
    public boolean equals(Object __that) {
        // A null argument fails the instanceof test and yields false, so sameAs is only reached
        // with a non-null ClientEntity.
        return __that instanceof ClientEntity ? this.sameAs((ClientEntity)__that) : false;
    }

    @Override
    public int hashCode() {
        // The hash seeds from the class name, then mixes in the field id and the value's hash with
        // multiplier 31. For field id 2 with seed s and page hash p, the result is (s*31+2)*31+p.
        int __value = this.getClass().getName().hashCode();
        TFieldIdEnum setField = this.getSetField();
        if(setField != null) {
            short fieldId = setField.getThriftFieldId();
            __value = __value * 31 + fieldId;
            // The value's hash is added only when the id matches and isSet(...) agrees. With setField
            // null, only the class-name seed is returned.
            if(1 == fieldId && this.n(GUIDE_ITEM)) {
                __value = __value * 31 + ((GuideItem)this.getFieldValue()).hashCode();
            }

            if(2 == fieldId && this.n(GUIDE_PAGE)) {
                __value = __value * 31 + ((GuidePage)this.getFieldValue()).hashCode();
            }

            if(3 == fieldId && this.n(GUIDE_TAB)) {
                __value = __value * 31 + ((GuideTab)this.getFieldValue()).hashCode();
            }

            if(4 == fieldId && this.n(SERVERSIDE_CONTEXT_KEY)) {
                __value = __value * 31 + ((ServersideContextKey)this.getFieldValue()).hashCode();
            }
        }

        return __value;
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    @Override
    protected Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException {
        // An id other than 1 to 4 has its payload skipped so the protocol stays positioned at the
        // next field. Returning null hands the caller no value for it.
        Fields setField = Fields.findByValue(field.id);
        if(setField == null) {
            TProtocolUtil.skip(iprot, field.type);
            return null;
        } else {
            switch(setField) {
                case GUIDE_ITEM:
                    // A matching id with a different wire type is skipped rather than read as a
                    // struct, and yields null like an unknown id.
                    if(field.type == GUIDE_ITEM_FIELD_DESC.type) {
                        GuideItem guideItem = new GuideItem();
                        guideItem.read(iprot);
                        return guideItem;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case GUIDE_PAGE:
                    if(field.type == GUIDE_PAGE_FIELD_DESC.type) {
                        GuidePage guidePage = new GuidePage();
                        guidePage.read(iprot);
                        return guidePage;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case GUIDE_TAB:
                    if(field.type == GUIDE_TAB_FIELD_DESC.type) {
                        GuideTab guideTab = new GuideTab();
                        guideTab.read(iprot);
                        return guideTab;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                case SERVERSIDE_CONTEXT_KEY:
                    if(field.type == SERVERSIDE_CONTEXT_KEY_FIELD_DESC.type) {
                        ServersideContextKey serversideContextKey = new ServersideContextKey();
                        serversideContextKey.read(iprot);
                        return serversideContextKey;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                default:
                    // Every Fields constant has a case above, so only a constant not listed there
                    // can reach this branch.
                    throw new IllegalStateException("setField wasn\'t null, but didn\'t match any of the case statements!");
            }
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol oprot) throws TException {
        // Switching on a null setField_ throws NullPointerException before any case runs.
        switch(this.setField_) {
            // Each cast matches the type that checkType(Fields, Object) requires for that field.
            case GUIDE_ITEM:
                ((GuideItem)this.value_).write(oprot);
                return;
            case GUIDE_PAGE:
                ((GuidePage)this.value_).write(oprot);
                return;
            case GUIDE_TAB:
                ((GuideTab)this.value_).write(oprot);
                return;
            case SERVERSIDE_CONTEXT_KEY:
                ((ServersideContextKey)this.value_).write(oprot);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol iprot, short fieldId) throws TException {
        // Only the standard scheme can read or write this union; both tuple-scheme methods throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkType(Fields setField, Object value) throws ClassCastException {
        // A null value fails the instanceof test and then throws NullPointerException from
        // value.getClass() rather than ClassCastException.
        switch(setField) {
            case GUIDE_ITEM:
                if(!(value instanceof GuideItem)) {
                    throw new ClassCastException("Was expecting value of type com.twitter.client_event_entities.guide.thriftandroid.GuideItem for field \'guideItem\', but got " + value.getClass().getSimpleName());
                }
                break;
            case GUIDE_PAGE:
                if(!(value instanceof GuidePage)) {
                    throw new ClassCastException("Was expecting value of type com.twitter.client_event_entities.guide.thriftandroid.GuidePage for field \'guidePage\', but got " + value.getClass().getSimpleName());
                }
                break;
            case GUIDE_TAB:
                if(!(value instanceof GuideTab)) {
                    throw new ClassCastException("Was expecting value of type com.twitter.client_event_entities.guide.thriftandroid.GuideTab for field \'guideTab\', but got " + value.getClass().getSimpleName());
                }
                break;
            case SERVERSIDE_CONTEXT_KEY:
                if(!(value instanceof ServersideContextKey)) {
                    throw new ClassCastException("Was expecting value of type com.twitter.client_event_entities.serverside_context_key.thriftandroid.ServersideContextKey for field \'serversideContextKey\', but got " + value.getClass().getSimpleName());
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }

    }

    @Override
    public int compareTo(ClientEntity other) {
        // Unions are ordered first by their chosen field. Enum comparison uses declaration order,
        // which matches ids 1 to 4. Only when both pick the same field are the values compared.
        int lastComparison = TBaseHelper.compareTo((Comparable)this.getSetField(), (Comparable)other.getSetField());
        return lastComparison == 0?TBaseHelper.compareTo(this.getFieldValue(), other.getFieldValue()):lastComparison;
    }

    @Override
    protected Fields enumForId(short fieldId) {
        // Unlike findByValue, an unknown id here throws IllegalArgumentException instead of
        // returning null.
        return Fields.fromValue(fieldId);
    }

    public boolean sameAs(ClientEntity other) {
        // Enum constants are compared by identity. The value comparison calls equals on this
        // union's value, so a null value here throws NullPointerException.
        return other != null && this.getSetField() == other.getSetField() && this.getFieldValue().equals(other.getFieldValue());
    }

    @Override
    protected TField getFieldDesc(Fields setField) {
        // Maps each constant back to its static descriptor, the same descriptor that
        // standardSchemeReadValue compares types against.
        switch(setField) {
            case GUIDE_ITEM:
                return GUIDE_ITEM_FIELD_DESC;
            case GUIDE_PAGE:
                return GUIDE_PAGE_FIELD_DESC;
            case GUIDE_TAB:
                return GUIDE_TAB_FIELD_DESC;
            case SERVERSIDE_CONTEXT_KEY:
                return SERVERSIDE_CONTEXT_KEY_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + setField);
        }
    }

    static {
        // Each entry pairs a field name with its struct class. The map is frozen and registered
        // under ClientEntity.class before the public aliases are assigned.
        EnumMap tmpMap = new EnumMap(Fields.class);
        tmpMap.put(Fields.GUIDE_ITEM, new yig("guideItem", (byte)3, new h410((byte)12, GuideItem.class)));
        tmpMap.put(Fields.GUIDE_PAGE, new yig("guidePage", (byte)3, new h410((byte)12, GuidePage.class)));
        tmpMap.put(Fields.GUIDE_TAB, new yig("guideTab", (byte)3, new h410((byte)12, GuideTab.class)));
        tmpMap.put(Fields.SERVERSIDE_CONTEXT_KEY, new yig("serversideContextKey", (byte)3, new h410((byte)12, ServersideContextKey.class)));
        METADATA_MAP = Collections.unmodifiableMap(tmpMap);
        yig.addStructMetaDataMap(ClientEntity.class, METADATA_MAP);
        GUIDE_ITEM = Fields.GUIDE_ITEM;
        GUIDE_PAGE = Fields.GUIDE_PAGE;
        GUIDE_TAB = Fields.GUIDE_TAB;
        SERVERSIDE_CONTEXT_KEY = Fields.SERVERSIDE_CONTEXT_KEY;
    }

    /**
     * Links each wire id to its field name. findByValue and fromValue resolve ids with a switch
     * rather than a lookup table.
     */
    public static enum Fields implements TFieldIdEnum {
        GUIDE_ITEM((short)1, "guideItem"),
        GUIDE_PAGE((short)2, "guidePage"),
        GUIDE_TAB((short)3, "guideTab"),
        SERVERSIDE_CONTEXT_KEY((short)4, "serversideContextKey");
        /**
         * Enum static fields initialize in textual order after the constants, so this map exists
         * by the time the static block below fills it.
         */
        private static final Map<String, Fields> byName = new HashMap();
        private final short thriftId;
        private final String fieldName;

        /**
         * Returns null for any id other than 1-4 so that standardSchemeReadValue(...) can skip unknown fields instead of
         * failing.
         */
        public static Fields findByValue(int value) {
            switch(value) {
                case 1:
                    return GUIDE_ITEM;
                case 2:
                    return GUIDE_PAGE;
                case 3:
                    return GUIDE_TAB;
                case 4:
                    return SERVERSIDE_CONTEXT_KEY;
                default:
                    return null;
            }
        }

        /**
         * Used by enumForId, where an unknown id must fail rather than be skipped.
         */
        public static Fields fromValue(int value) {
            Fields match = findByValue(value);
            if(match == null) {
                throw new IllegalArgumentException("Field " + value + " doesn\'t exist!");
            } else {
                return match;
            }
        }

        private Fields(short thriftId, String name) {
            this.thriftId = thriftId;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            // Runs once when the enum class initializes and keys each constant by its field name,
            // for example "guideTab" to GUIDE_TAB.
            for (Fields f : EnumSet.allOf(Fields.class)) {
                byName.put(f.getFieldName(), f);
            }
        }
    }
}
