package unnamed

import io.reactivex.Observable

/**
 * Reads the client-shutdown state: its changes as they happen (shut down, brought back).
 */
interface ClientShutdownStateReader {
    fun observeState(): Observable<ShutdownEvent>
}
