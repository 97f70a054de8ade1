/*
 * Packs the eight constructor arguments into a fullscreen content-view args object and stores them
 * as extras on the builder's intent when the builder is constructed.
 */
package unnamed

import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewArgs
import com.twitter.app.common.base.IntentBuilder
import com.twitter.model.liveevent.LiveEventConfiguration

class BroadcastFullscreenIntentBuilder(
    dataSource: TopicsEntity?,
    scribeAssociation: ScribeAssociation2?,
    fromDock: Boolean,
    fromInline: Boolean,
    watchComponent: String,
    configuration: LiveEventConfiguration?,
    fromEventsTimeline: Boolean,
    isInvited: Boolean,
) : IntentBuilder() {
    init {
        val args = BroadcastFullscreenContentViewArgs(
            dataSource, scribeAssociation, fromDock, fromInline,
            watchComponent, configuration, fromEventsTimeline, isInvited
        )
        // The !! throws if ArgsDecoder.toBundle returns null, so construction fails rather than
        // yielding an intent without these extras.
        mIntent.putExtras(ArgsDecoder.toBundle(args)!!)
    }
}
