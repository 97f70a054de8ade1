package unnamed

/** A timeline's pull-to-refresh state, reset when its load restarts. */
interface PullRefreshHelper {
    fun reset()
}
