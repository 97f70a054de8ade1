/*
 * Defines the logging contract: subclasses implement one string-only method per level, and each
 * throwable variant folds the stack trace into the message before delegating to that method.
 */
package unnamed;

/**
 * This class provides a base logger class from which other logger implementations should inherit
 * from.
 */
public abstract class BaseLogger {
    /**
     * When tr is non-null, appends a line separator and the formatted stack trace; a null tr
     * returns message unchanged, so the throwable variants then behave like the plain ones.
     */
    protected static String appendThrowable(String message, Throwable tr) {
        if (tr != null) {
            message += StringUtils.lineSeparator() + StackTraceFormatter.format(tr);
        }
        return message;
    }

    public abstract void logVerbose(String tag, String message);

    public void logVerboseWithThrowable(String tag, String message, Throwable tr) {
        logVerbose(tag, appendThrowable(message, tr));
    }

    public abstract void logInfo(String tag, String message);

    public void logInfoWithThrowable(String tag, String message, Throwable tr) {
        logInfo(tag, appendThrowable(message, tr));
    }

    public abstract void logWarning(String tag, String message);

    public void logWarningWithThrowable(String tag, String message, Throwable tr) {
        logWarning(tag, appendThrowable(message, tr));
    }

    public abstract void logError(String tag, String message);

    public abstract void logWtf(String tag, String message);

    public void logWtfWithThrowable(String tag, String message, Throwable tr) {
        logWtf(tag, appendThrowable(message, tr));
    }
}
