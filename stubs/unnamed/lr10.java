// Stands in for Apache Thrift's org.apache.thrift.protocol.TProtocol under the machine name that its callers use; hands on to a real protocol.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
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
    public void J(TStruct struct) throws TException {
        protocol.writeStructBegin(struct);
    }

    /** writeStructEnd */
    public void K() throws TException {
        protocol.writeStructEnd();
    }

    /** writeFieldBegin */
    public void y(TField field) throws TException {
        protocol.writeFieldBegin(field);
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
    public void E(TList list) throws TException {
        protocol.writeListBegin(list);
    }

    /** writeListEnd */
    public void F() throws TException {
        protocol.writeListEnd();
    }

    /** writeMapBegin */
    public void G(TMap map) throws TException {
        protocol.writeMapBegin(map);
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
    public TStruct r() throws TException {
        return protocol.readStructBegin();
    }

    /** readStructEnd */
    public void s() throws TException {
        protocol.readStructEnd();
    }

    /** readFieldBegin */
    public TField f() throws TException {
        return protocol.readFieldBegin();
    }

    /** readFieldEnd */
    public void g() throws TException {
        protocol.readFieldEnd();
    }

    /** readListBegin */
    public TList k() throws TException {
        return protocol.readListBegin();
    }

    /** readListEnd */
    public void l() throws TException {
        protocol.readListEnd();
    }

    /** readMapBegin */
    public TMap m() throws TException {
        return protocol.readMapBegin();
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
