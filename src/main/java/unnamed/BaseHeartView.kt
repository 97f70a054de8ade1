/*
 * Base for hosted views that subclasses bind to badge contexts and reset.
 */
package unnamed

abstract class BaseHeartView<T : android.view.View> : ViewHost2<T> {
    abstract fun bind(badgeContext: InlineBadgeContext)

    abstract fun reset()
}
