/*
 * Asks c.e for an Object array by passing it obj, the method name "makePathElements" and paired
 * argument types and values: files, a null File and list.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class PathElementsMaker implements FileProcessor2 {
    @Override // unnamed.FileProcessor2
    public final Object[] processFiles(Object obj, List<File> files, File file, List<IOException> list) {
        return com.google.android.play.core.internal.c.e(obj, "makePathElements", Object[].class, List.class, files, File.class, null, List.class, list);
    }
}
