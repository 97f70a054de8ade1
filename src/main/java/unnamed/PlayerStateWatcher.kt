/*
 * Sets up the Preview watcher with two distinct registrations on the same handler's view. The
 * composition field goes to CompositionBinder and the playing flag goes to PlayingBinder.
 */
package unnamed

internal class PlayerStateWatcher(private val handler: BrandedLikeEffectHandler) : (StateWatcher.Watcher<MediaViewState.Preview>) -> Unit {
    public override fun invoke(watch: StateWatcher.Watcher<MediaViewState.Preview>) {
        configureWatch(watch)
    }

    private fun configureWatch(watch: StateWatcher.Watcher<MediaViewState.Preview>) {
        watch.distinct(CompositionGetter, CompositionBinder(handler))
        watch.distinct(PlayingGetter, PlayingBinder(handler))
    }
}
