/*
 * Holder for two HandlerThread references that its getters return unchanged; it neither starts nor
 * stops either thread.
 */
package unnamed;

import android.os.HandlerThread;

public class ThreadPair {
    private final HandlerThread first;
    private final HandlerThread second;

    public ThreadPair(HandlerThread first, HandlerThread second) {
        this.first = first;
        this.second = second;
    }

    public HandlerThread getFirst() {
        return this.first;
    }

    public HandlerThread getSecond() {
        return this.second;
    }
}
