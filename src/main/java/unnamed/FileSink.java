/*
 * Contract for writing a File for an UploadItem; implementations may throw IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

interface FileSink {
    void writeFile(UploadItem upload, File file, boolean skipOnError) throws IOException;
}
