/*
 * Reads a two-float point from a file's metadata. It returns null for a null file, for a file with
 * no point, or when reading throws IllegalArgumentException or IOException; any other exception
 * propagates.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class FilePointReader {
    public static FilePoint readPoint(File file) {
        if (file != null) {
            try {
                MetadataReader reader = new MetadataReader(file.getAbsolutePath());
                float[] values = new float[2];
                if (reader.getPoint(values)) {
                    return new FilePoint(values[0], values[1]);
                }
            } catch (IllegalArgumentException | IOException e) {
                // unreadable or unsupported files yield no point
            }
        }
        return null;
    }
}
