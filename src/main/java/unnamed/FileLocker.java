/*
 * Holds an exclusive lock on a file for as long as the instance is open. open creates or truncates
 * the file through a FileOutputStream and blocks in FileChannel.lock until the lock is granted.
 * close releases the lock, then closes the stream.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

public final class FileLocker implements Closeable {

    private final FileLock lock;

    private final FileOutputStream stream;

    private FileLocker(File lockFile) throws IOException {
        this.stream = new FileOutputStream(lockFile);
        FileLock lock = null;
        try {
            lock = this.stream.getChannel().lock();
        } catch (Throwable error) {
            this.stream.close();
            throw error;
        }
        if (lock == null) {
            this.stream.close();
        }
        this.lock = lock;
    }

    public static FileLocker open(File lockFile) throws IOException {
        return new FileLocker(lockFile);
    }

    @Override
    public void close() throws IOException {
        try {
            if (this.lock != null) {
                this.lock.release();
            }
        } finally {
            this.stream.close();
        }
    }
}
