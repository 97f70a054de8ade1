/*
 * Handles files for a target and a directory, with a list for IOExceptions.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface FileProcessor2 {
    Object[] processFiles(Object target, List<File> files, File directory, List<IOException> errors);
}
