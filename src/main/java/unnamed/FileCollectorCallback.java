/*
 * Collects each file passed to writeFile into the collector's filter, and when the flag z is false
 * also sets the collector's cancelled flag to false.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

final class FileCollectorCallback implements FileSink {
    final ZipArchiveHandler collector;

    FileCollectorCallback(ZipArchiveHandler collector) {
        this.collector = collector;
    }

    @Override
    public final void writeFile(FileSource source, File file, boolean z) throws IOException {
        this.collector.filter.add(file);
        if (!z) {
            this.collector.cancelled.set(false);
        }
    }
}
