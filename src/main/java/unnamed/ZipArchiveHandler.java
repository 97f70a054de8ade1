/*
 * Handles a zip archive by passing its entry set, the stored processor and reader, and a
 * FileCollectorCallback built around this handler to ArchiveProcessor.process. The callback
 * receives this handler, whose package-visible fields include the filter and the shared
 * cancellation flag.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

final class ZipArchiveHandler implements ZipEntryHandler {
    final AtomicBoolean cancelled;

    final FileSpec reader;

    final ArchiveProcessor processor;

    final Set filter;

    ZipArchiveHandler(ArchiveProcessor processor, FileSpec reader,
                      Set filter, AtomicBoolean cancelled) {
        this.processor = processor;
        this.reader = reader;
        this.filter = filter;
        this.cancelled = cancelled;
    }

    @Override
    public final void handle(ZipFile zipFile,
            Set<ArchiveFile> archiveFiles) throws IOException {

        ArchiveProcessor.process(processor, reader, archiveFiles, new FileCollectorCallback(this));
    }
}
