package unnamed

/**
 * What happens to a content view while its host runs: shown and hidden with the host's start and
 * stop, focused and unfocused with its resume and pause, and destroyed at the end.
 */
enum class ViewLifecycleEvent {
    ON_SHOW,
    ON_FOCUS,
    ON_UNFOCUS,
    ON_HIDE,
    ON_DESTROY,
}
