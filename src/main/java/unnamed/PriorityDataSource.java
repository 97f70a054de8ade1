/*
 * A DataSource wrapper that forwards calls to upstream, but calls priorityTaskManager.b with its
 * fixed priority before each open and each read. URI, response headers, close and transfer
 * listeners pass straight through; upstream and the manager are checked with
 * Preconditions4.checkNotNull when constructed.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class PriorityDataSource implements DataSource {

    private final DataSource upstream;
    private final int priority;
    private final PriorityTaskManager priorityTaskManager;

    public PriorityDataSource(DataSource upstream,
                              PriorityTaskManager priorityTaskManager, int priority) {
        this.upstream = Preconditions4.checkNotNull(upstream);
        this.priorityTaskManager = Preconditions4.checkNotNull(priorityTaskManager);
        this.priority = priority;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Preconditions4.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        priorityTaskManager.b(priority);
        return upstream.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        // b runs again before every read, not only once per open, so each chunk of a long transfer
        // goes through the manager.
        priorityTaskManager.b(priority);
        return upstream.read(buffer, offset, readLength);
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }

}
