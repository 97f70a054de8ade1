// Stands in for Apache Thrift's org.apache.thrift.protocol.TField under the machine name that its callers use.
package unnamed;

import org.apache.thrift.protocol.TField;

public class fr10 {
    public final String a;
    public final byte b;
    public final short c;

    public fr10(String name, byte type, short id) {
        this.a = name;
        this.b = type;
        this.c = id;
    }

    TField toThrift() {
        return new TField(a, b, c);
    }
}
