package unnamed;

/**
 * Outcome of one operation: its error, elapsed time, media id, and cancelled and success flags.
 */
public interface OperationResult {
    Exception getError();

    long getElapsedTime();

    long getMediaId();

    boolean isCancelled();

    boolean isSuccessful();
}
