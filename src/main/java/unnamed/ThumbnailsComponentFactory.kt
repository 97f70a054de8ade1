/*
 * Builds a Dagger thumbnails component from the image loader, context and view module, then
 * returns the PlayerController that component creates. Each call builds a new component.
 */
package unnamed

import android.content.Context
import tv.periscope.android.ui.broadcast.replay.thumbnails.di.DaggerThumbnailsComponent

class ThumbnailsComponentFactory {
    fun createThumbnailsComponent(
            imageUrlLoader: ImageUrlLoader,
            context: Context,
            viewModule: ScrubberPreview
    ): PlayerController {
        return DaggerThumbnailsComponent.builder()
                .withImageUrlLoader(imageUrlLoader)
                .withContext(context)
                .withViewModule(viewModule)
                .build()
                .createComponent()
    }
}
