/*
 * Writes snapshot bytes to a cache file as soon as it is built and serves them back from that
 * file. The Builder rejects data that CompressionUtils.isCompressed does not accept with a
 * RuntimeException, and build needs both data and context set. getBytes rereads the file on every
 * call, and dispose deletes it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SnapshotFileCache implements Snapshot {
    static final SnapshotType TYPE = SnapshotType.DATABASE_SNAPSHOT;
    private final String path;

    public static class Builder {
        private Context context;
        private byte[] data;

        public Builder setData(byte[] bytes) {
            if (CompressionUtils.isCompressed(bytes)) {
                this.data = bytes;
                return this;
            }
            throw new RuntimeException("Data not compressed");
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public SnapshotFileCache build() {
            return new SnapshotFileCache(this);
        }
    }

    public SnapshotFileCache(Builder builder) {
        byte[] data = Preconditions2.checkNotNull(builder.data);
        // The file name is the current millis, an underscore and the type key, for example 12345_
        // followed by TYPE.getKey().
        File file = CacheFiles.createFile(Clock3.currentTimeMillis() + "_" + TYPE.getKey(), Preconditions2.checkNotNull(builder.context));
        FileUtils2.writeBytesSafe(data, file);
        this.path = file.getPath();
    }

    @Override
    public byte[] getBytes() {
        if (!StringUtilsKt.isNotEmpty(this.path)) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(this.path);
            return FileUtils2.readBytesSafe(inputStream);
        } catch (IOException ex) {
            // A read failure is reported and becomes a null result. After dispose, the missing
            // file ends up here too.
            ErrorReporter3.report(ex);
            return null;
        } finally {
            FileUtils2.closeQuietly(inputStream);
        }
    }

    @Override
    public SnapshotType getType() {
        return TYPE;
    }

    @Override
    public void dispose() {
        if (StringUtilsKt.isNotEmpty(this.path)) {
            new File(this.path).delete();
        }
    }
}
