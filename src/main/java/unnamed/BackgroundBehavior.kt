package unnamed

/**
 * Configures what happens when the app is backgrounded or exited.
 */
public enum class BackgroundBehavior(
    /** Whether to abort when in background. */
    public val abortOnBackground: Boolean,

    /** Whether to cancel when in background. */
    public val cancelOnBackground: Boolean,

    /** Whether to abort when exiting the app. */
    public val abortOnExit: Boolean,
) {

    /**
     * No action on background or exit.
     *
     * `abortOnBackground = false, abortOnExit = false, cancelOnBackground = false`
     */
    NONE(abortOnBackground = false, abortOnExit = false, cancelOnBackground = false),

    /**
     * Abort on background or exit.
     *
     * `abortOnBackground = true, abortOnExit = true, cancelOnBackground = false`
     */
    ABORT_ON_BACKGROUND(abortOnBackground = true, abortOnExit = true, cancelOnBackground = false),

    /**
     * Abort on exit.
     *
     * `abortOnBackground = false, abortOnExit = true, cancelOnBackground = false`
     */
    ABORT_ON_EXIT(abortOnBackground = false, abortOnExit = true, cancelOnBackground = false),

    /**
     * Cancel on background.
     *
     * `abortOnBackground = false, abortOnExit = false, cancelOnBackground = true`
     */
    CANCEL_ON_BACKGROUND(abortOnBackground = false, abortOnExit = false, cancelOnBackground = true),
}
