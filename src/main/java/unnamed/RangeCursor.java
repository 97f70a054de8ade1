package unnamed;

/**
 * Steps through a range: {@link #next} moves to the next value and tells whether there is one.
 */
public interface RangeCursor {
    boolean next();
}
