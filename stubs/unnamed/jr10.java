// Stands in for Apache Thrift's org.apache.thrift.protocol.TMap under the machine name that its callers use.
package unnamed;

public final class jr10 {
    public final byte a;
    public final byte b;
    public final int c;

    public jr10(byte keyType, byte valueType, int size) {
        this.a = keyType;
        this.b = valueType;
        this.c = size;
    }
}
