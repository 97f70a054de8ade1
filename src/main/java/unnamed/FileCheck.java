package unnamed;

import java.io.File;

/**
 * Decides whether a step applies to a source file and its target file.
 */
public interface FileCheck {
    boolean check(Object expression, File sourceFile, File targetFile);
}
