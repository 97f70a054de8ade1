package unnamed;

/**
 * Checks whether a status counts as active.
 */
public class StatusFilter {

    public static boolean isActive(MediaSource3 status) {
        // status must be non-null; a null passes both comparisons and then isTerminal() is called
        // on it.
        return status != MediaSource3.REMOVED
                && status != MediaSource3.SUSPENDED
                && !status.isTerminal();
    }
}
