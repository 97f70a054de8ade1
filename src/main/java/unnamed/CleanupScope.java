package unnamed;

/**
 * A scope whose resources are released when it is closed, unless its clean-up is turned off.
 */
public interface CleanupScope extends AutoCloseable {
    @Override
    void close();

    void disableCleanup();
}
