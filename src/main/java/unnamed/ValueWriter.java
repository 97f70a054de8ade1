/*
 * Writes strings and booleans and returns a writer, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeString(String s) throws IOException;

    ValueWriter writeBoolean(boolean b0) throws IOException;
}
