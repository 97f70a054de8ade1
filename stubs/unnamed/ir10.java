// Stands in for Apache Thrift's org.apache.thrift.protocol.TList under the machine name that its callers use.
package unnamed;

public final class ir10 {
    public final byte a;
    public final int b;

    public ir10(byte elemType, int size) {
        this.a = elemType;
        this.b = size;
    }
}
