/*
 * Builds a VideoQualityController for one media item. The dispatcher is passed last, after the
 * bitrate limit listener, since that is the order the constructor takes.
 */
package unnamed

import android.content.Context

class VideoPlayerFactory {
    fun createPlayer(
        appContext: Context,
        media: ParcelableItem2,
        dispatcher: FilterBuilder,
        bitrateLimitListener: VideoQualityController.BitrateLimitListener
    ): VideoQualityController {
        return VideoQualityController(appContext, media, bitrateLimitListener, dispatcher)
    }
}
