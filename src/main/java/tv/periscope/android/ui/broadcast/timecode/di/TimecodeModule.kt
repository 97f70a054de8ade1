/*
 * Provides one factory method that builds a PlayerController by passing the image loader, context
 * and ScrubberPreview to a new ThumbnailsComponentFactory, so no state is kept between calls.
 */
package tv.periscope.android.ui.broadcast.timecode.di

import android.content.Context
import unnamed.ImageUrlLoader
import unnamed.PlayerController
import unnamed.ScrubberPreview
import unnamed.ThumbnailsComponentFactory

interface TimecodeModule {

    companion object {
        fun create(
            imageUrlLoader: ImageUrlLoader,
            context: Context,
            scrubbingViewModule: ScrubberPreview
        ): PlayerController = ThumbnailsComponentFactory().createThumbnailsComponent(imageUrlLoader, context, scrubbingViewModule)
    }
}
