/*
 * Forwards dex path list processing to a helper, passing the name makePathElements and each
 * argument paired with its parameter type.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class DexElementsFactory implements FileProcessor {
    @Override
    public final Object[] processFiles(Object dexPathList, ArrayList<File> files, File optimizedDirectory, ArrayList<IOException> suppressedExceptions) {
        return com.google.android.play.core.internal.c.e(dexPathList, "makePathElements", Object[].class, List.class, files, File.class, optimizedDirectory, List.class, suppressedExceptions);
    }
}
