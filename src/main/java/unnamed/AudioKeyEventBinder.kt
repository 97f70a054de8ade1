/*
 * On construction, subscribes to the key event source, keeps only key-down and key-up events, and
 * forwards each one to the audio state provider as a KeyVolumeEvent built with its key code, the
 * system AudioManager and the given display mode.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import io.reactivex.disposables.CompositeDisposable

class AudioKeyEventBinder(
    context: Context,
    audioStateChangeProvider: AudioStateChangeProvider,
    keyEventObservable: EventSource<KeyEventSource>,
    type: KeyVolumeEvent.DisplayMode
) {
    init {
        val observable = keyEventObservable.events
            .filter { it is KeyDownEvent || it is KeyUpEvent }
            .map { it.getKeyEvent() }
        val disposable = CompositeDisposable()
        // The composite is disposed from the stream's own completion callback, so the subscription
        // ends only when the key source completes.
        disposable.add(
            observable
                .doOnComplete { disposable.dispose() }
                .subscribe { keyEvent ->
                    audioStateChangeProvider.onVolumeEvent(
                        KeyVolumeEvent.create(
                            keyEvent.keyCode,
                            keyEvent,
                            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
                            type
                        )
                    )
                })
    }
}
