// Stands in for Apache Thrift's org.apache.thrift.protocol.TProtocolUtil.skip under the name that its callers use; hands on to it.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public final class ThriftSkipper {
    private ThriftSkipper() {
    }

    public static void skip(TProtocol protocol, byte type) throws TException {
        TProtocolUtil.skip(protocol, type);
    }
}
