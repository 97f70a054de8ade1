package unnamed;

/** The gate of server moderation (a reply's hiding offered as the server's own feedback option); no file names its switch, so it is off. */
public final class ModerationFlags {

    private ModerationFlags() {
    }

    public static boolean isServerModerationEnabled() {
        return false;
    }
}
