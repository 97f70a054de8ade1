// Stands in for Apache Thrift's org.apache.thrift.protocol.TStruct under the machine name that its callers use.
package unnamed;

public final class rr10 {
    public final String a;

    public rr10(String name) {
        this.a = name;
    }
}
