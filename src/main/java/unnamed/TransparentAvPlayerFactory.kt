/*
 * Builds the same player view as its parent factory and only sets its background to transparent,
 * so whatever lies behind the player stays visible.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import com.twitter.media.av.ui.AvPlayerView

/**
 * A transparent version of the [MediaViewFactory].
 */
class TransparentAvPlayerFactory : MediaViewFactory() {
    override fun create(context: Context, avPlayerAttachment: SurfaceController, viewConfig: MediaViewConfig): AvPlayerView {
        val view= super.create(context, avPlayerAttachment, viewConfig)
        view.setBackgroundColor(Color.TRANSPARENT)
        return  view
    }
}
