/*
 * Turns a TweetMediaView's button clicks into an Observable. Each subscription installs a
 * MediaClickForwarder as the listener, and disposal sets the listener back to null.
 */
package unnamed

import com.twitter.media.ui.image.TweetMediaView
import io.reactivex.Observable

fun TweetMediaView.buttonClicks(): Observable<ConstantFunction> =
    Observable.create { emitter ->
        val forwarder = MediaClickForwarder(emitter)
        setOnMediaClickListener(forwarder)

        // Runs on dispose and clears the listener, so the view stops pushing clicks to an emitter
        // that is finished.
        emitter.setCancellable {
            clearMediaClickListener(this)
        }
    }

private fun clearMediaClickListener(mediaView: TweetMediaView) {
    mediaView.setOnMediaClickListener(null)
}
