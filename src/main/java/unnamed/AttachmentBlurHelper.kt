/*
 * Blurs a snapshot bitmap on the background scheduler and stores the result in the media precache,
 * keyed by the attached player's id.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.Completable

object AttachmentBlurHelper {

    @JvmStatic fun saveBlurredSnapshot(context: Context, attachment: SurfaceController, snapshot: Bitmap) {
        // Nothing is blurred or cached when the attachment is detached.
        if (attachment.isAttached) {
            Completable.fromCallable {
                // The blur uses radius 25f.
                blurCache.putSnapshot(attachment.player.id, ImageBlur.blur(context, snapshot, 25f))
            }
                .subscribeOn(BackgroundScheduler.get())
                .G({ }) { e -> ErrorReporter.report(e) }
        }
    }

    private val blurCache: BitmapSnapshotCache = ServiceLocator8.get()
        .getSubgraph(MediaCacheComponent::class.java)
        .getPrecacheManager()
}
