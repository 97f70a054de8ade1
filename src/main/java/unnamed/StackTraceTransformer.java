package unnamed;

/**
 * Turns a stack trace into the one that a report keeps.
 */
public interface StackTraceTransformer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
