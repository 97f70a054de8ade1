// Stands in for Apache Thrift's org.apache.thrift.TBase under the machine name that the generated structs implement.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;

public interface br10<T extends br10<T, F>, F extends TFieldIdEnum> extends Comparable<T> {
    /** write */
    void b(lr10 oprot) throws TException;

    /** read */
    void d(lr10 iprot) throws TException;
}
