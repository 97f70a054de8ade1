/*
 * Connects fleet composer view state to the presenter through a state watcher. Two handlers are
 * registered through distinct, each keyed on one property. A background color goes, with the
 * content type, to the permission visibility subject and then to the presenter's color
 * propagation; an attachment judged a clear resets media info to null.
 */
package unnamed

internal class FleetsWatcherSetup(private val presenter: FleetComposerPresenter) {
    fun configureWatchers(configureWatcher: StateWatcher.Watcher<FleetComposeViewState>) {
        with(configureWatcher) {
            distinct(FleetComposeViewState::backgroundColor) {
                presenter.permissionVisibilitySubject.snapNext(backgroundColor, contentType)
                presenter.propagateBackgroundColor(backgroundColor)
            }
            distinct(FleetComposeViewState::mediaAttachment) {
                if (FleetComposeViewState.isClearAttachment(mediaAttachment)) {
                    presenter.setMediaInfo(null)
                }
            }
        }
    }
}
