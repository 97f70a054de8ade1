package unnamed;

/**
 * The marker that {@link LoggingOptions}' constructor takes beside its values, so that only its
 * builder calls that constructor; it carries nothing.
 */
final class LoggingOptionsAccessor {
    private LoggingOptionsAccessor() {
    }
}
