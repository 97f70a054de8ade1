/*
 * Contract for transforms that copy an input stream to an output stream, optionally under an int
 * limit, for requests where supports returns true.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamTransformer {

    boolean supports(MediaRequest imageRequest);

    void transform(InputStream is, OutputStream os) throws IOException;

    void transformWithLimit(InputStream is, OutputStream os, int limit) throws IOException;
}
