/*
 * Implements a Thrift union named Toggleable whose only member is v1, a Toggleable4 struct with
 * field id 1. Reads go through readValue, which maps the incoming field id to Field2 and parses
 * the struct only when the wire type matches. Writes use getFieldDesc for the header and
 * writeValue for the body. Field2 is the id and name table behind every lookup, and the static
 * block registers its metadata globally. Both tuple-scheme hooks throw.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TStruct;

public class ToggleableUnion extends TUnion<ToggleableUnion, ToggleableUnion.Field2> {

    private static final TStruct structDesc = new TStruct("Toggleable");

    /**
     * readValue checks the type byte of an incoming v1 field against this one. The id 1 here must
     * agree with Field2.V1 and with the metadata entry.
     */
    private static final TField v1FieldDesc = new TField("v1", (byte)12, (short)1);

    public static final Map<Field2, FieldMetaData> metadataMap;
    public static final Field2 defaultField;

    @Override
    public boolean equals(Object that) {
        if (that instanceof ToggleableUnion) {
            return equalsUnion((ToggleableUnion)that);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the class name, the set field id and the value hash. With a class-name hash h and
        // V1 holding a value whose hash is v, the result is (h*31+1)*31+v, wrapping on int
        // overflow. A union with no field set hashes to h alone.
        int hash = this.getClass().getName().hashCode();
        TFieldIdEnum set = this.getSetField();
        if (set == null) {
            return hash;
        }
        short fid = set.getThriftFieldId();
        hash = hash * 31 + fid;
        if (1 == fid && isSet(Field2.V1)) {
            Toggleable4 f = (Toggleable4)this.getFieldValue();
            hash = hash * 31 + f.hashCode();
        }
        return hash;
    }

    @Override
    public int compareTo(ToggleableUnion other) {
        // Orders first by which field is set, and compares the values only when both unions set
        // the same field.
        int lastComparison = TBaseHelper.compareTo((Comparable)this.getSetField(), (Comparable)other.getSetField());
        if (lastComparison == 0) {
            return TBaseHelper.compareObjects(this.getFieldValue(), other.getFieldValue());
        }
        return lastComparison;
    }

    public boolean equalsUnion(ToggleableUnion other) {
        return other != null && this.getSetField() == other.getSetField() && this.getFieldValue().equals(other.getFieldValue());
    }

    @Override
    protected ToggleableUnion.Field2 fieldForId(final short id) {
        return ToggleableUnion.Field2.findByIdOrThrow(id);
    }

    @Override
    protected Object readValue(final TProtocol iprot, final TField field) throws TException {
        final ToggleableUnion.Field2 setField = ToggleableUnion.Field2.findById(field.id);
        if (setField != null) {
            switch (setField) {
                case V1: {
                        if (field.type == ToggleableUnion.v1FieldDesc.type) {
                            final Toggleable4 v1 = new Toggleable4();
                            v1.read(iprot);
                            return v1;
                        }
                        // A v1 field with the wrong wire type is skipped rather than parsed, which
                        // consumes its bytes and keeps the stream aligned. Returning null means no
                        // value was read.
                        TProtocolUtil.skip(iprot, field.type);
                        return null;
                    }
                default: {
                    throw new IllegalStateException("setField wasn't null, but didn't match any of the case statements!");
                }
            }
        }
        else {
            // Ids other than 1 are skipped the same way, so an unknown member is passed over
            // rather than failing the read.
            TProtocolUtil.skip(iprot, field.type);
            return null;
        }
    }

    @Override
    protected void writeValue(final TProtocol oprot) throws TException {
        // Only V1 can be written, and any other field throws IllegalStateException.
        switch (this.setField_) {
            case V1: {
                final Toggleable4 v1 = (Toggleable4)this.value_;
                v1.write(oprot);
                return;
            }
            default: {
                throw new IllegalStateException("Cannot write union with unknown field " + this.setField_);
            }
        }
    }

    @Override
    protected Object readField(final TProtocol iprot, final short id) throws TException {
        // Only the standard scheme works: this hook and writeStructBody both always throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected TStruct getStructDesc() {
        return ToggleableUnion.structDesc;
    }

    @Override
    protected TField getFieldDesc(final ToggleableUnion.Field2 setField) {
        switch (setField) {
            case V1: {
                return ToggleableUnion.v1FieldDesc;
            }
            default: {
                throw new IllegalArgumentException("Unknown field id " + setField);
            }
        }
    }

    @Override
    protected void writeStructBody(final TProtocol oprot) throws TException {
        throw new UnsupportedOperationException("tuple scheme not implemented");
    }

    @Override
    protected void checkValue(final ToggleableUnion.Field2 setField, final Object value) throws ClassCastException {
        switch (setField) {
            case V1: {
                // Guards V1 values: anything that is not a Toggleable4 raises ClassCastException,
                // with its simple class name in the message.
                if (!(value instanceof Toggleable4)) {
                    throw new ClassCastException("Was expecting value of type com.twitter.client.behavioral_event.view_state.toggleable.latest.thriftandroid.Toggleable for field 'v1', but got " + value.getClass().getSimpleName());
                }
                return;
            }
            default: {
                throw new IllegalArgumentException("Unknown field id " + setField);
            }
        }
    }

    static {
        // The metadata is built in an EnumMap, wrapped read-only and registered with FieldMetaData
        // under this class. V1 also becomes the default field.
        final Map<Field2, FieldMetaData> metaDataMap = new EnumMap<Field2, FieldMetaData>(Field2.class);
        final Field2 v1Field = Field2.V1;
        metaDataMap.put(v1Field, new FieldMetaData("v1", (byte)3, new FieldValueMetaData2((byte)12, Toggleable4.class)));
        metadataMap = Collections.unmodifiableMap(metaDataMap);
        FieldMetaData.addMetaDataMap(ToggleableUnion.class, ToggleableUnion.metadataMap);
        defaultField = v1Field;
    }

    public enum Field2 implements TFieldIdEnum
    {
        V1((short)1, "v1");

        private static final Map<String, Field2> fieldsByName;
        private final short id;
        private final String fieldName;

        /**
         * Maps 1 to V1 and any other id to null. Callers that need a failure instead use
         * findByIdOrThrow, as fieldForId does.
         */
        public static Field2 findById(final int id) {
            switch (id) {
                case 1: {
                    return Field2.V1;
                }
                default: {
                    return null;
                }
            }
        }

        public static Field2 findByIdOrThrow(final int id) {
            final Field2 fields = findById(id);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + id + " doesn't exist!");
            }
            return fields;
        }

        Field2(final short id, final String name) {
            this.id = id;
            this.fieldName = name;
        }

        @Override
        public short getThriftFieldId() {
            return this.id;
        }

        public String getFieldName() {
            return this.fieldName;
        }

        static {
            // Indexes each constant by its field name, so looking up "v1" gives V1.
            fieldsByName = new HashMap<String, Field2>();
            for (final Field2 thriftField : EnumSet.allOf(Field2.class)) {
                Field2.fieldsByName.put(thriftField.getFieldName(), thriftField);
            }
        }
    }
}
