package unnamed;

/**
 * Outcome of one operation: its error, elapsed time, and cancelled and success flags.
 */
public interface OperationResult {
    Exception getError();

    long getElapsedTime();

    boolean isCancelled();

    boolean isSuccessful();
}
