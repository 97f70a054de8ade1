/*
 * Logging contract with one method per severity taking a tag and a message, variants with a cause
 * for every level except warning, and a level check.
 */
package unnamed;

public interface Logger2 {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warning(String tag, String msg);

    void error(String tag, String msg);

    void verboseWithCause(String tag, String msg, Throwable tr);

    void debugWithCause(String tag, String msg, Throwable tr);

    void infoWithCause(String tag, String msg, Throwable tr);

    void errorWithCause(String tag, String msg, Throwable tr);

    boolean isLoggable(int level);
}
