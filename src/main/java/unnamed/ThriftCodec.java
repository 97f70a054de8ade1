/*
 * Writes a struct to a protocol, or reads from a protocol into an existing instance.
 */
package unnamed;

import org.apache.thrift.TException;

public interface ThriftCodec<T extends ThriftStruct> {

    void write(ThriftProtocol oprot, T object) throws TException;

    void read(ThriftProtocol iprot, T object) throws TException;

}
