/*
 * Declares a component that supplies a ShareMenuController, and a Builder that collects a Context,
 * an ImageUrlLoader, a ReplayThumbnailPlaylistLoader and a ScrollStateTracker before build
 * produces the component.
 */
package tv.periscope.android.ui.broadcast.timecode.di

import android.content.Context
import unnamed.ImageUrlLoader
import unnamed.ReplayThumbnailPlaylistLoader
import unnamed.ScrollStateTracker
import unnamed.ShareMenuController

interface TimecodeComponent {

    fun getTimecodeDependencies(): ShareMenuController

    /**
     * Each setter returns the builder so calls can be chained, and build comes last.
     */
    interface Builder {

        fun setContext(context: Context): TimecodeComponent.Builder

        fun setImageUrlLoader(imageUrlLoader: ImageUrlLoader): TimecodeComponent.Builder

        fun setReplayThumbnailFetchHelper(replayThumbnailFetchHelper: ReplayThumbnailPlaylistLoader): TimecodeComponent.Builder

        fun setPagedMenuPresenter(pagedMenuPresenter: ScrollStateTracker): TimecodeComponent.Builder

        fun build(): TimecodeComponent
    }
}
