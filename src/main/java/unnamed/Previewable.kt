/*
 * Gives implementers default preview behaviour: a default config, PREVIEW interaction mode, a
 * fresh relay on each call, and a state source that is always enabled with fixed text.
 * interactionEvents hides the relay and checks the mode passed in once, so events pass only when
 * that mode is not PREVIEW.
 */
package unnamed

import io.reactivex.Observable

interface Previewable {
    fun previewConfig(): PreviewConfig = PreviewConfig.defaultConfig()

    fun interactionMode(): InteractionMode = InteractionMode.PREVIEW

    fun createEventRelay(): EventRelay<InteractionEvent> = EventRelay.create()

    // Events are dropped entirely while in preview mode.
    fun interactionEvents(
        relay: EventRelay<InteractionEvent>,
        interactionMode: InteractionMode
    ): Observable<InteractionEvent> =
        relay.hide().filter { interactionMode != InteractionMode.PREVIEW }

    fun previewStateSource(): PreviewStateSource = object : PreviewStateSource {
        override fun enabled(): Observable<Boolean> = Observable.just(true)

        override fun text(): Observable<String> = Observable.just("0")
    }
}
