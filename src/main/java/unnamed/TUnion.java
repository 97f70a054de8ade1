/*
 * Base for Thrift unions, which hold at most one field at a time as a field id plus its value.
 * Subclasses supply the per-field hooks: value checks, id lookup, field reading and writing, and
 * descriptors. This class drives serialization. read and write look up the protocol's scheme class
 * in a static two-entry map and delegate to one of two private schemes. One scheme writes a full
 * struct holding a single field and a stop marker. The other writes only a 16-bit field id
 * followed by the body.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

public abstract class TUnion<T extends TUnion<T, F>, F extends TFieldIdEnum> implements TBase<T, F> {
    /**
     * Keyed by the class a protocol returns from getScheme, and the static block registers exactly
     * two entries. StandardSchemeBase maps to the framed struct form and TupleSchemeBase maps to
     * the id-prefixed form.
     */
    private static final Map<Class<? extends ThriftCodec>, SchemeFactory> METADATA_MAP = new HashMap<>();
    /**
     * setField and value change together: both are null when the union is unset, and otherwise
     * they hold the field id and its checked value.
     */
    protected F setField;
    protected Object value;

    static {
        METADATA_MAP.put(StandardSchemeBase.class, new TupleSchemeFactory());
        METADATA_MAP.put(TupleSchemeBase.class, new StandardSchemeFactory());
    }

    protected TUnion() {
        this.setField = null;
        this.value = null;
    }

    /**
     * Goes through setFieldValue, so the initial value is checked the same way as any later one.
     */
    protected TUnion(F f, Object obj) {
        setFieldValue(f, obj);
    }

    protected abstract void checkValue(F f, Object obj) throws ClassCastException;

    @Override
    public void write(TProtocol protocol) throws TException {
        // Delegates to whichever scheme the map gives for the protocol's scheme class, and each
        // call gets a new scheme object from its factory.
        METADATA_MAP.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    @Override
    public void read(TProtocol protocol) throws TException {
        METADATA_MAP.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    protected abstract F fieldForId(short s);

    protected abstract TField getFieldDesc(F f);

    public Object getFieldValue() {
        return this.value;
    }

    public F getSetField() {
        return this.setField;
    }

    protected abstract TStruct getStructDesc();

    /**
     * Compares by identity, so on an unset union isSet(null) returns true.
     */
    public boolean isSet(F f) {
        return this.setField == f;
    }

    /**
     * checkValue runs first, so a ClassCastException leaves the previous field and value in place.
     */
    public void setFieldValue(F f, Object obj) {
        checkValue(f, obj);
        this.setField = f;
        this.value = obj;
    }

    protected abstract Object readValue(TProtocol protocol, TField field) throws TException;

    protected abstract void writeValue(TProtocol protocol) throws TException;

    protected abstract Object readField(TProtocol protocol, short s) throws TException;

    /**
     * Produces "<Name field:value>", or "<Name >" when the union is unset. ByteBuffer values go
     * through TBaseHelper instead of toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(getClass().getSimpleName());
        sb.append(" ");
        if (getSetField() != null) {
            Object fieldValue = getFieldValue();
            sb.append(getFieldDesc(getSetField()).name);
            sb.append(":");
            if (fieldValue instanceof ByteBuffer) {
                TBaseHelper.appendByteBuffer((ByteBuffer) fieldValue, sb);
            } else {
                sb.append(fieldValue.toString());
            }
        }
        sb.append(">");
        return sb.toString();
    }

    protected abstract void writeStructBody(TProtocol protocol) throws TException;

    /**
     * Compact form made of the 16-bit field id followed by the body, used for protocols whose
     * scheme class is TupleSchemeBase.
     */
    private static class StandardScheme extends TupleSchemeBase<TUnion> {
        private StandardScheme() {
        }

        public void read(TProtocol protocol, TUnion tUnion) throws TException {
            // Clears the old state first, so a read that throws or yields nothing leaves the union
            // unset rather than stale.
            tUnion.setField = null;
            tUnion.value = null;
            short readI16 = protocol.readI16();
            tUnion.value = tUnion.readField(protocol, readI16);
            // If readField returns null, setField stays null and the union reads back as unset.
            if (tUnion.value != null) {
                tUnion.setField = tUnion.fieldForId(readI16);
            }
        }

        public void write(TProtocol protocol, TUnion tUnion) throws TException {
            // Both the field and the value must be set, otherwise nothing is written and a
            // protocol exception is thrown.
            if (tUnion.getSetField() == null || tUnion.getFieldValue() == null) {
                throw new TProtocolException("Cannot write a TUnion with no set value!");
            }
            // The id goes first because read takes the id before asking readField to decode the
            // rest.
            protocol.writeI16(tUnion.setField.getThriftFieldId());
            tUnion.writeStructBody(protocol);
        }
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        public StandardScheme getScheme() {
            return new StandardScheme();
        }
    }

    /**
     * Framed struct form, used for protocols whose scheme class is StandardSchemeBase.
     */
    private static class TupleScheme extends StandardSchemeBase<TUnion> {
        private TupleScheme() {
        }

        public void read(TProtocol protocol, TUnion tUnion) throws TException {
            tUnion.setField = null;
            tUnion.value = null;
            protocol.readStructBegin();
            TField readFieldBegin = protocol.readFieldBegin();
            tUnion.value = tUnion.readValue(protocol, readFieldBegin);
            if (tUnion.value != null) {
                // The field id comes from the header that was just read, and it is only recorded
                // when readValue produced a value.
                tUnion.setField = tUnion.fieldForId(readFieldBegin.id);
            }
            protocol.readFieldEnd();
            // This second readFieldBegin consumes the stop marker that write emits after the
            // single field.
            protocol.readFieldBegin();
            protocol.readStructEnd();
        }

        public void write(TProtocol protocol, TUnion tUnion) throws TException {
            if (tUnion.getSetField() == null || tUnion.getFieldValue() == null) {
                throw new TProtocolException("Cannot write a TUnion with no set value!");
            }
            // Layout in order: struct header, one field header, the value, field end, stop marker,
            // then struct end, which read consumes in the same sequence.
            protocol.writeStructBegin(tUnion.getStructDesc());
            protocol.writeFieldBegin(tUnion.getFieldDesc(tUnion.setField));
            tUnion.writeValue(protocol);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    private static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        public TupleScheme getScheme() {
            return new TupleScheme();
        }
    }
}
