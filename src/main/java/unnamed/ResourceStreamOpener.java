/*
 * Opens an input stream for a named resource.
 */
package unnamed;

import java.io.InputStream;

public interface ResourceStreamOpener {
    InputStream open(String name);

}
