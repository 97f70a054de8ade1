/*
 * Abstract pairing of a file with a name, which subclasses supply.
 */
package unnamed;

import java.io.File;

abstract class FileSpec {
    abstract File getFile();

    abstract String getName();
}
