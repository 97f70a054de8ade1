package unnamed;

/**
 * Thin wrapper around {@link DebugLog} to help avoid boilerplate for logging. Just pass
 * the class in as the first param and don't worry about having to think about
 * what tag to use for the log.
 */
public class ClassLogger {
    public static void logWithSimpleName(final Class<?> tag, final String log) {
        // The tag is the simple name, so classes with the same name in different packages share a
        // tag.
        DebugLog.logForIssue(tag.getSimpleName(), log, "ANDROID-49161");
    }
}
