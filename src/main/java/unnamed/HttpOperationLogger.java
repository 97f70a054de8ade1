/*
 * Creates a NARC log entry when an HTTP operation starts and registers it with LogRegistry, then
 * finishes that entry when the operation completes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HttpOperationLogger implements HttpOperationListener {

    @Nullable public final ClientInfo client;

    /**
     * Holds one entry at a time. A second onStart before onComplete replaces it, and onComplete
     * asserts it was set before finishing it.
     */
    @Nullable public NarcLogEntry pendingLog;

    public HttpOperationLogger(@Nullable ClientInfo client) {
        this.client = client;
    }

    @Override
    public final void onComplete(@NonNull HttpOperation operation) {
        synchronized ("HttpOperationNARCLogger") {
            NarcLogEntry log = pendingLog;
            Assertions.assertNotNull(log);
            log.finish();
        }
    }

    @Override
    public final void onStart(@NonNull HttpOperation operation) {
        synchronized ("HttpOperationNARCLogger") {
            pendingLog = new NarcLogEntry(operation, client);
            LogRegistry.register(pendingLog);
        }
    }

}
