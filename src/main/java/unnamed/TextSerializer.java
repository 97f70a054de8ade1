/*
 * Contract for rendering an object as text, either to a Writer or as a String.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface TextSerializer {
    void write(Object obj, Writer writer) throws IOException;

    String toText(Object obj);
}
