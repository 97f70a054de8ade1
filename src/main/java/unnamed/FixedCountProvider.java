package unnamed;

/**
 * An implementation of {@link ItemCounter} which always returns 3.
 */
public class FixedCountProvider extends ItemCounter {

    /**
     * Always returns 3.
     *
     * @return 3.
     */
    @Override
    public int count() {
        // Fixed value that does not depend on any state.
        return 3;
    }
}
