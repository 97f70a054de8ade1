/*
 * Closeable LazyValue of String adding readLine, matchesAny and hasNext.
 */
package unnamed;

import java.io.Closeable;

public interface LineReader extends LazyValue<String>, Closeable {
    String readLine();

    boolean matchesAny(String prefix, String... alternatives);

    boolean hasNext();
}
