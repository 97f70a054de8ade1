package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Task holder with an atomic counter.
 */
class CountedTask extends EmptyMarker21 {
    /**
     * Starts at 0.
     */
    final AtomicInteger counter = new AtomicInteger();
}
