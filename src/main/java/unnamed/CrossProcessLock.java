/*
 * Serialises work on a named lock file. Every instance for the same absolute path shares one
 * in-process ReentrantLock, and exclusive instances also take an operating-system lock on name
 * plus ".lck" so that other processes wait. Calls to acquire and release must be paired on the
 * same thread, since the ReentrantLock belongs to the thread that locked it.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CrossProcessLock {
    // In-process locks shared by all instances that use the same lock file.
    private static final Map<String, Lock> LOCKS_BY_PATH = new HashMap<>();
    private FileChannel channel;
    private final boolean exclusive;
    private final File lockFile;
    private final Lock lock;

    private static Lock getLockForPath(String path) {
        Lock pathLock;
        Map<String, Lock> map = LOCKS_BY_PATH;
        // Synchronised so that two threads asking for a new path get the same lock; entries are
        // never removed.
        synchronized (map) {
            pathLock = map.get(path);
            if (pathLock == null) {
                pathLock = new ReentrantLock();
                map.put(path, pathLock);
            }
        }
        return pathLock;
    }

    public CrossProcessLock(String name, File directory, boolean exclusive) {
        this.lockFile = new File(directory, name + ".lck");
        this.lock = getLockForPath(this.lockFile.getAbsolutePath());
        this.exclusive = exclusive;
    }

    public void acquire() {
        this.lock.lock();
        if (this.exclusive) {
            try {
                // Also locks the file so that other processes wait as well.
                this.channel = new FileOutputStream(this.lockFile).getChannel();
                this.channel.lock();
            } catch (IOException e) {
                // On failure the channel is closed and the in-process lock is released before
                // throwing, so the caller holds nothing.
                FileChannel fileChannel = this.channel;
                this.channel = null;
                if (fileChannel != null) {
                    try {
                        fileChannel.close();
                    } catch (IOException ignored) {
                    }
                }
                this.lock.unlock();
                throw new IllegalStateException("Unable to grab copy lock.", e);
            }
        }
    }

    public void release() {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            try {
                // Closing the channel also releases the file lock; for non-exclusive instances the
                // channel is null, so only the in-process lock is freed.
                fileChannel.close();
            } catch (IOException ignored) {
            }
        }
        this.lock.unlock();
    }
}
