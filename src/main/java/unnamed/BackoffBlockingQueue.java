/*
 * A bounded queue whose synchronized offer refuses elements while a backoff window is open and
 * opens that window whenever it finds the queue full. Blocking and timed inserts throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class BackoffBlockingQueue<E> extends LinkedBlockingQueue<E> {
    private final long backoffMillis;
    private final int capacity;
    /**
     * Last instant of the backoff window, inclusive; starts at zero.
     */
    private long nextAllowedTime;

    public BackoffBlockingQueue(int capacity, long backoffMillis) {
        Assertions.check(capacity > 0);
        this.capacity = capacity;
        this.backoffMillis = backoffMillis;
    }

    public boolean isBackingOff() {
        return Clock3.now() <= this.nextAllowedTime;
    }

    @Override
    public synchronized boolean offer(E e) {
        long now = Clock3.now();
        if (now <= this.nextAllowedTime) {
            return false;
        }
        if (size() < this.capacity) {
            return super.offer(e);
        }
        // Example: backoff 500 and a full queue at time 1000 refuse every offer through time 1500.
        this.nextAllowedTime = now + this.backoffMillis;
        return false;
    }

    @Override
    public void put(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean offer(E e, long timeout, TimeUnit timeUnit) {
        throw new UnsupportedOperationException();
    }
}
