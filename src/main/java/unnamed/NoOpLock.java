package unnamed;

/**
 * A {@link Lock} implementation that does nothing.
 *
 * Access the singleton {@link NoOpLock#INSTANCE}
 */
public final class NoOpLock implements Lock {

    public static final NoOpLock INSTANCE = new NoOpLock();

    private NoOpLock() {
    }

    /**
     * Does nothing
     */
    @Override
    public void lock() {
        //do nothing
    }

    /**
     * Does nothing
     */
    @Override
    public void unlock() {
        //do nothing
    }
}
