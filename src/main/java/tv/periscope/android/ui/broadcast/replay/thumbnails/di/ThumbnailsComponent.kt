/*
 * Declares a component assembled through its builder from a context, an image URL loader and a
 * view module; build returns the component, and createComponent yields a PlayerController.
 */
package tv.periscope.android.ui.broadcast.replay.thumbnails.di

import android.content.Context
import unnamed.ImageUrlLoader
import unnamed.PlayerController
import unnamed.ScrubberPreview

internal interface ThumbnailsComponent {

    fun createComponent(): PlayerController

    interface ThumbnailsComponentBuilder {
        fun build(): ThumbnailsComponent

        fun withContext(context: Context): ThumbnailsComponentBuilder

        fun withImageUrlLoader(imageUrlLoader: ImageUrlLoader):
                ThumbnailsComponentBuilder

        fun withViewModule(viewModule: ScrubberPreview): ThumbnailsComponentBuilder
    }

}
