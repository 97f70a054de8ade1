/*
 * Generic placeholder whose static writeTo accepts a closeable target and writes nothing.
 */
package unnamed;

import java.io.IOException;

public final class EmptyWriter<A, T> {

    public EmptyWriter() {
    }

    public  static  void writeTo(TypedCloseable destClosable) throws IOException {
    }
}
