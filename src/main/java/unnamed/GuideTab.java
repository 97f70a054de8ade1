/*
 * Defines a Thrift union, GuideTab, whose single member v1 holds a FlattenedGuideTab. The static
 * block builds per-field metadata and registers it with yig under GuideTab.class. The read, write,
 * type-check and descriptor methods override tr10 hooks and work on the inherited setField_ and
 * value_. Only the standard scheme is supported: reading resolves the id through Field2 and parses
 * a FlattenedGuideTab, writing delegates to the held value, and both tuple-scheme methods throw.
 * equals, hashCode and compareTo consider the set field first and the value second.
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

public class GuideTab extends tr10<GuideTab, GuideTab.Field2> {
    /**
     * Struct descriptor returned by getStructDesc; it carries only the name GuideTab.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GuideTab");
    /**
     * Descriptor for v1 with Thrift type 12 (struct) and field id 1. standardSchemeReadValue
     * checks incoming type bytes against it, and getFieldDesc returns it.
     */
    private static final TField V1_FIELD_DESC = new TField("v1", (byte) 12, (short) 1);
    public static final Map<Field2, yig> metaDataMap;
    public static final Field2 V1;

    static {
        // The metadata is built in an EnumMap keyed by Field2, wrapped read-only, and registered
        // under GuideTab.class.
        EnumMap enumMap = new EnumMap(Field2.class);
        enumMap.put(Field2.V1, new yig("v1", (byte) 3, new h410((byte) 12, FlattenedGuideTab.class)));
        metaDataMap = Collections.unmodifiableMap(enumMap);
        yig.addStructMetaDataMap(GuideTab.class, metaDataMap);
        V1 = Field2.V1;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof GuideTab) {
            return isEqualTo((GuideTab) other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from the class name's hash gives every instance with no field set the same
        // hash. With v1 set and a class-name hash h, the result is (h*31 + 1)*31 +
        // value.hashCode(). If a field is reported but isSet(V1) is false, the result stops at
        // h*31 + id.
        int hashCode = getClass().getName().hashCode();
        TFieldIdEnum fieldForId = getSetField();
        if (fieldForId != null) {
            short thriftId = fieldForId.getThriftFieldId();
            int result = (hashCode * 31) + thriftId;
            return (1 == thriftId && isSet(Field2.V1)) ? (result * 31) + ((FlattenedGuideTab) getFieldValue()).hashCode() : result;
        }
        return hashCode;
    }

    @Override
    protected TStruct getStructDesc() {
        return STRUCT_DESC;
    }

    /**
     * Reads v1 only when the id is 1 and the type byte equals V1_FIELD_DESC's (12). An unknown id
     * or a mismatched type goes to TProtocolUtil.skip, and null is returned.
     */
    @Override
    protected Object standardSchemeReadValue(TProtocol tProtocol, TField field) throws TException {
        Field2 findByThriftId = Field2.findByThriftId(field.id);
        if (findByThriftId != null) {
            switch (findByThriftId) {
                case V1:
                    if (field.type == V1_FIELD_DESC.type) {
                        FlattenedGuideTab tab = new FlattenedGuideTab();
                        tab.read(tProtocol);
                        return tab;
                    }
                    TProtocolUtil.skip(tProtocol, field.type);
                    return null;
                default:
                    // With V1 as the only constant, this branch cannot be reached.
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
            }
        } else {
            TProtocolUtil.skip(tProtocol, field.type);
            return null;
        }
    }

    @Override
    protected void standardSchemeWriteValue(TProtocol tProtocol) throws TException {
        // Only the held value's own struct is written here, with no field header. A setField_
        // other than V1 throws IllegalStateException, and a null setField_ throws
        // NullPointerException from the switch itself.
        switch (setField_) {
            case V1:
                ((FlattenedGuideTab) value_).write(tProtocol);
                return;
            default:
                throw new IllegalStateException("Cannot write union with unknown field " + setField_);
        }
    }

    @Override
    protected Object tupleSchemeReadValue(TProtocol tProtocol, short s) throws TException {
        // Selecting the tuple scheme fails here for reads, and in tupleSchemeWriteValue for
        // writes.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void tupleSchemeWriteValue(TProtocol tProtocol) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkType(Field2 field2, Object obj) throws ClassCastException {
        // Only a FlattenedGuideTab is accepted for V1. A null obj fails instanceof and then throws
        // NullPointerException when the message calls obj.getClass().
        switch (field2) {
            case V1:
                if (obj instanceof FlattenedGuideTab) {
                    return;
                } else {
                    throw new ClassCastException("Was expecting value of type com.twitter.client_event_entities.guide.latest.thriftandroid.FlattenedGuideTab for field 'v1', but got " + obj.getClass().getSimpleName());
                }
            default:
                throw new IllegalArgumentException("Unknown field id " + field2);
        }
    }

    @Override
    public int compareTo(GuideTab guideTab) {
        // Compares the getSetField() results first, and compares getFieldValue() only when those tie.
        int e = TBaseHelper.compareTo((Comparable) getSetField(), (Comparable) guideTab.getSetField());
        if (e == 0) {
            return TBaseHelper.compareTo(getFieldValue(), guideTab.getFieldValue());
        }
        return e;
    }

    @Override
    protected Field2 enumForId(short s) {
        // Unlike findByThriftId, an unknown id is rejected with IllegalArgumentException instead
        // of returning null.
        return Field2.findByThriftIdOrThrow(s);
    }

    /**
     * Field2 constants are enum singletons, so == on the set fields is enough. A guideTab whose
     * set field differs returns false before any value is compared.
     */
    public boolean isEqualTo(GuideTab guideTab) {
        // Compares getSetField() results by reference, then compares getFieldValue() with equals.
        return guideTab != null && getSetField() == guideTab.getSetField() && getFieldValue().equals(guideTab.getFieldValue());
    }

    @Override
    protected TField getFieldDesc(Field2 field2) {
        switch (field2) {
            case V1:
                return V1_FIELD_DESC;
            default:
                throw new IllegalArgumentException("Unknown field id " + field2);
        }
    }

    /**
     * Field identifiers for the union. Each constant carries its Thrift id and wire name, and
     * BY_NAME indexes the constants by name.
     */
    public enum Field2 implements TFieldIdEnum {
        V1((short) 1, "v1");

        /**
         * Name-to-constant index, filled once by the static block from every constant.
         */
        private static final Map<String, Field2> BY_NAME = new HashMap();
        private final String fieldName;
        private final short thriftId;

        static {

            for (Field2 field2 : EnumSet.allOf(Field2.class)) {
                BY_NAME.put(field2.getFieldName(), field2);
            }
        }

        private Field2(short s, String str) {
            this.thriftId = s;
            this.fieldName = str;
        }

        /**
         * The single id is hard-coded: 1 yields V1, and every other int, including 0 and
         * negatives, yields null.
         */
        public static Field2 findByThriftId(int i) {
            if (i != 1) {
                return null;
            }
            return V1;
        }

        public static Field2 findByThriftIdOrThrow(int i) {
            Field2 findByThriftId = findByThriftId(i);
            if (findByThriftId != null) {
                return findByThriftId;
            }
            // For example, id 5 produces the message "Field 5 doesn't exist!".
            throw new IllegalArgumentException("Field " + i + " doesn't exist!");
        }

        @Override
        public short getThriftFieldId() {
            return this.thriftId;
        }

        public String getFieldName() {
            return this.fieldName;
        }
    }
}
