// Stands in for Apache Thrift's org.apache.thrift.TBase under the machine name that the generated structs implement.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.protocol.TProtocol;

public interface br10<T extends br10<T, F>, F extends TFieldIdEnum> extends Comparable<T> {
    void write(TProtocol oprot) throws TException;

    void read(TProtocol iprot) throws TException;
}
