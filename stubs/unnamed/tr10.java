// Stands in for Apache Thrift's org.apache.thrift.TUnion under the machine name that the generated unions extend: one set field and its value, read and written in the standard scheme.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

public abstract class tr10<T extends tr10<T, F>, F extends TFieldIdEnum> implements br10<T, F> {
    /** setField_ */
    protected F g0;
    /** value_ */
    protected Object f0;

    protected tr10() {
    }

    protected tr10(F setField, Object value) {
        a(setField, value);
        this.g0 = setField;
        this.f0 = value;
    }

    /** getSetField */
    public F j() {
        return g0;
    }

    /** getFieldValue */
    public Object i() {
        return f0;
    }

    /** isSet */
    public boolean n(F field) {
        return g0 == field;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        if (g0 == null || f0 == null) {
            throw new TProtocolException("Cannot write a TUnion with no set value!");
        }
        oprot.writeStructBegin(k());
        oprot.writeFieldBegin(h(g0));
        s(oprot);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        g0 = null;
        f0 = null;
        iprot.readStructBegin();
        TField field = iprot.readFieldBegin();
        f0 = r(iprot, field);
        if (f0 != null) {
            g0 = e(field.id);
        }
        iprot.readFieldEnd();
        // the stop field that ends the struct
        iprot.readFieldBegin();
        iprot.readStructEnd();
    }

    /** checkType */
    protected abstract void a(F setField, Object value) throws ClassCastException;

    /** enumForId */
    protected abstract F e(short id);

    /** getFieldDesc */
    protected abstract TField h(F setField);

    /** getStructDesc */
    protected abstract TStruct k();

    /** standardSchemeReadValue */
    protected abstract Object r(TProtocol iprot, TField field) throws TException;

    /** standardSchemeWriteValue */
    protected abstract void s(TProtocol oprot) throws TException;

    /** tupleSchemeReadValue */
    protected abstract Object t(TProtocol iprot, short fieldID) throws TException;

    /** tupleSchemeWriteValue */
    protected abstract void u(TProtocol oprot) throws TException;
}
