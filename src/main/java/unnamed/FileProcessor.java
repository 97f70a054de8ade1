/*
 * Single-operation contract over a source, a file list, a directory and a list of IOExceptions.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public interface FileProcessor {
   Object[] processFiles(Object source, ArrayList<File> files, File directory, ArrayList<IOException> errors);
}
