// Stands in for Apache Thrift's org.apache.thrift.protocol.TProtocol under the machine name that its callers use; hands on to a real protocol.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

public class lr10 {
    final TProtocol protocol;

    public lr10(TProtocol protocol) {
        this.protocol = protocol;
    }

    /** writeStructBegin */
    public void J(rr10 struct) throws TException {
        protocol.writeStructBegin(new TStruct(struct.a));
    }

    /** writeStructEnd */
    public void K() throws TException {
        protocol.writeStructEnd();
    }

    /** writeFieldBegin */
    public void y(fr10 field) throws TException {
        protocol.writeFieldBegin(field.toThrift());
    }

    /** writeFieldEnd */
    public void z() throws TException {
        protocol.writeFieldEnd();
    }

    /** writeFieldStop */
    public void A() throws TException {
        protocol.writeFieldStop();
    }

    /** writeListBegin */
    public void E(ir10 list) throws TException {
        protocol.writeListBegin(new TList(list.a, list.b));
    }

    /** writeListEnd */
    public void F() throws TException {
        protocol.writeListEnd();
    }

    /** writeMapBegin */
    public void G(jr10 map) throws TException {
        protocol.writeMapBegin(new TMap(map.a, map.b, map.c));
    }

    /** writeMapEnd */
    public void H() throws TException {
        protocol.writeMapEnd();
    }

    /** writeBool */
    public void v(boolean value) throws TException {
        protocol.writeBool(value);
    }

    /** writeByte */
    public void w(byte value) throws TException {
        protocol.writeByte(value);
    }

    /** writeI32 */
    public void C(int value) throws TException {
        protocol.writeI32(value);
    }

    /** writeI64 */
    public void D(long value) throws TException {
        protocol.writeI64(value);
    }

    /** writeDouble */
    public void x(double value) throws TException {
        protocol.writeDouble(value);
    }

    /** writeString */
    public void I(String value) throws TException {
        protocol.writeString(value);
    }

    /** readStructBegin */
    public rr10 r() throws TException {
        return new rr10(protocol.readStructBegin().name);
    }

    /** readStructEnd */
    public void s() throws TException {
        protocol.readStructEnd();
    }

    /** readFieldBegin */
    public fr10 f() throws TException {
        org.apache.thrift.protocol.TField field = protocol.readFieldBegin();
        return new fr10(field.name, field.type, field.id);
    }

    /** readFieldEnd */
    public void g() throws TException {
        protocol.readFieldEnd();
    }

    /** readListBegin */
    public ir10 k() throws TException {
        TList list = protocol.readListBegin();
        return new ir10(list.elemType, list.size);
    }

    /** readListEnd */
    public void l() throws TException {
        protocol.readListEnd();
    }

    /** readMapBegin */
    public jr10 m() throws TException {
        TMap map = protocol.readMapBegin();
        return new jr10(map.keyType, map.valueType, map.size);
    }

    /** readMapEnd */
    public void n() throws TException {
        protocol.readMapEnd();
    }

    /** readBool */
    public boolean c() throws TException {
        return protocol.readBool();
    }

    /** readByte */
    public byte d() throws TException {
        return protocol.readByte();
    }

    /** readI32 */
    public int i() throws TException {
        return protocol.readI32();
    }

    /** readI64 */
    public long j() throws TException {
        return protocol.readI64();
    }

    /** readDouble */
    public double e() throws TException {
        return protocol.readDouble();
    }

    /** readString */
    public String q() throws TException {
        return protocol.readString();
    }
}
