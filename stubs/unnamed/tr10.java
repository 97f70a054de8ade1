// Stands in for Apache Thrift's org.apache.thrift.TUnion under the machine name that the generated unions extend: one set field and its value, read and written in the standard scheme.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TStruct;

/**
 * Unlike Thrift's TUnion, read and write always take the standard scheme, so the tuple-scheme
 * methods are never called here, and there is no setter, deep copy, equals or toString.
 */
public abstract class tr10<T extends tr10<T, F>, F extends TFieldIdEnum> implements br10<T, F> {
    protected F setField_;
    protected Object value_;

    protected tr10() {
    }

    protected tr10(F setField, Object value) {
        checkType(setField, value);
        this.setField_ = setField;
        this.value_ = value;
    }

    public F getSetField() {
        return setField_;
    }

    public Object getFieldValue() {
        return value_;
    }

    public boolean isSet(F field) {
        return setField_ == field;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        if (setField_ == null || value_ == null) {
            throw new TProtocolException("Cannot write a TUnion with no set value!");
        }
        oprot.writeStructBegin(getStructDesc());
        oprot.writeFieldBegin(getFieldDesc(setField_));
        standardSchemeWriteValue(oprot);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        setField_ = null;
        value_ = null;
        iprot.readStructBegin();
        TField field = iprot.readFieldBegin();
        value_ = standardSchemeReadValue(iprot, field);
        if (value_ != null) {
            setField_ = enumForId(field.id);
        }
        iprot.readFieldEnd();
        // the stop field that ends the struct
        iprot.readFieldBegin();
        iprot.readStructEnd();
    }

    protected abstract void checkType(F setField, Object value) throws ClassCastException;

    protected abstract F enumForId(short id);

    protected abstract TField getFieldDesc(F setField);

    protected abstract TStruct getStructDesc();

    protected abstract Object standardSchemeReadValue(TProtocol iprot, TField field) throws TException;

    protected abstract void standardSchemeWriteValue(TProtocol oprot) throws TException;

    protected abstract Object tupleSchemeReadValue(TProtocol iprot, short fieldID) throws TException;

    protected abstract void tupleSchemeWriteValue(TProtocol oprot) throws TException;
}
