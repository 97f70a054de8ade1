/*
 * Gathers one connection outcome per client and completes a task once every client has reported.
 * The constructor registers each client's key with a null outcome and counts the distinct keys as
 * pending. onResult stores the outcome and message for a key and lowers the count. The report that
 * brings the count to zero completes the task: with an AvailabilityException holding all outcomes
 * if any outcome failed, otherwise with the map of messages.
 */
package unnamed;

import com.google.android.gms.common.api.AvailabilityException;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ConnectionResultsAggregator {
    private final CompactMap<ClientKey<?>, ConnectionOutcome> results = new CompactMap<>();
    private final CompactMap<ClientKey<?>, String> errorMessages = new CompactMap<>();
    private final TaskResultSource<Map<ClientKey<?>,String>> resultTask = new TaskResultSource<>();
    private int pendingCount;
    private boolean hasError;

    public ConnectionResultsAggregator(Iterable<? extends com.google.android.gms.common.api.d<?>> clients) {
        this.hasError = false;
        Iterator clientsIterator = clients.iterator();
        while (clientsIterator.hasNext()) {
            com.google.android.gms.common.api.d client = (com.google.android.gms.common.api.d) clientsIterator.next();
            // Equal keys from different clients collapse into one entry, so the pending count is
            // the number of distinct keys, not the number of clients.
            this.results.put(client.f(), null);
        }
        this.pendingCount = this.results.keySet().size();
    }

    public final Set<ClientKey<?>> getClients() { return this.results.keySet(); }

    public final GpsTask<Map<ClientKey<?>, String>> getTask() { return resultTask.getTask(); }

    public final void onResult(ClientKey<?> client, ConnectionOutcome result, String errorMsg) {
        this.results.put(client, result);
        this.errorMessages.put(client, errorMsg);
        // Each call lowers the count once, even for a key that has already reported.
        this.pendingCount--;
        // Once set, hasError stays true, so a single failure decides the final result even if
        // later outcomes succeed.
        if (!result.isSuccess()) this.hasError = true;
        // The task is completed only when the count reaches exactly zero. For example, three
        // registered keys need three calls.
        if (this.pendingCount != 0) return;
        if (this.hasError) {
            AvailabilityException exception = new AvailabilityException(this.results);
            this.resultTask.setException(exception);
            return;
        }
        this.resultTask.setResult(this.errorMessages);
    }
}
