package unnamed;

/**
 * Holds the message, class name, trimmed stack trace and cause chain of a throwable.
 */
public class ThrowableInfo {
  public final String message;

  public final String className;

  public final StackTraceElement[] stackTrace;

  public final ThrowableInfo cause;

  public ThrowableInfo(final Throwable t, final StackTraceTrimmer stacktraceTrimmer) {
    // Holds the localized message, which may be null.
    message = t.getLocalizedMessage();
    className = t.getClass().getName();
    stackTrace = stacktraceTrimmer.trim(t.getStackTrace());
    final Throwable cause = t.getCause();
    // Recursion ends at the first null cause, and every level is trimmed by the same trimmer.
    this.cause = cause != null ? new ThrowableInfo(cause, stacktraceTrimmer) : null;
  }
}
