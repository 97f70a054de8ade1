// Stands in for Apache Thrift's org.apache.thrift.protocol.TProtocolUtil under the machine name that its callers use; hands on to it.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

public final class nr10 {
    private nr10() {
    }

    /** skip */
    public static void a(lr10 protocol, byte type) throws TException {
        TProtocolUtil.skip(protocol.protocol, type);
    }
}
