/*
 * Turns Thrift structs into byte arrays through one reusable in-memory buffer, stream transport
 * and protocol, with binary protocol as the default.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import org.apache.thrift.TException;

public class ThriftSerializer {

  private final ByteArrayOutputStream buffer;
  private final StreamTransport transport;
  private ThriftProtocol protocol;

  public ThriftSerializer() {
    this(new BinaryProtocol.Factory());
  }

  public ThriftSerializer(ProtocolFactory factory) {
    buffer = new ByteArrayOutputStream();
    transport = new StreamTransport(buffer);
    protocol = factory.getProtocol(transport);
  }

  /**
   * Serializes the object into a new byte array.
   *
   * @return byte[] representation of the object.
   */
  public byte[] serialize(ThriftStruct tbase) throws TException {
    // Clearing the shared buffer first makes each result hold only this object's bytes; all calls
    // share this buffer.
    buffer.reset();
    tbase.write(protocol);
    return buffer.toByteArray();
  }
}
