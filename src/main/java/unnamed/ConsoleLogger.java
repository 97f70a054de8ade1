package unnamed;

/**
 * Writes to standard output; the level argument is never used.
 */
public final class ConsoleLogger implements Logger {
    @Override
    public final void log(int level, String tag, String message) {
        e9e.f(tag, "tag");
        e9e.f(message, "message");

        // Output format is "[tag] message", so tag "net" with message "done" prints "[net] done".
        String tagged = "[" + tag + "] " + message;
        System.out.println(tagged);
    }
}
