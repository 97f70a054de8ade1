package unnamed;

/**
 * Holds a long key.
 */
public class LongKey implements ViewBase {
    /**
     * Fixed at construction. Any long, including zero or negatives, is accepted.
     */
    public final long key;

    public LongKey(long key) {
        this.key = key;
    }
}
