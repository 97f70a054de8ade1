/*
 * Abstract cursor over the inclusive range from minimum to maximum. It starts one step before
 * minimum, so the first next() lands on minimum, and next() keeps returning true until the
 * position passes maximum.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator implements RangeCursor {

    private final long minimum;

    private final long maximum;

    private long current;

    public LongRangeIterator(final long minimum, final long maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
        reset();
    }

    /**
     * Throws before the first next() and after the last one. For a range of 5 to 7, it throws at
     * positions 4 and 8.
     */
    protected final void assertInRange() {
        if (current < minimum || current > maximum) {
            throw new NoSuchElementException();
        }
    }

    protected final long getCurrent() {
        return current;
    }

    public boolean isPastEnd() {
        return current > maximum;
    }

    public void reset() {
        // Also called from the constructor. Because it sets the position to minimum - 1, a range
        // of 5 to 7 starts at 4, and next() then yields 5, 6 and 7.
        current = minimum - 1;
    }

    @Override
    public boolean next() {
        current++;
        return !isPastEnd();
    }
}
