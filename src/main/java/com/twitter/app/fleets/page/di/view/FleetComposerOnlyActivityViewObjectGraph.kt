/*
 * Derives view-level objects for the composer-only fleet activity from its decoded view arguments.
 * The main binding turns those arguments into image request options for the camera composer: a
 * request context that carries the video, live, front camera and mode selector settings, plus an
 * item config chosen from the starting mode. The other bindings pass the tweet, the pending fleet
 * to edit and an existing media key straight through, and keep inline editing enabled.
 */
package com.twitter.app.fleets.page.di.view

import com.twitter.fleets.FleetComposerOnlyViewArgs
import unnamed.AnimatedGifSupport
import unnamed.EditablePendingFleet
import unnamed.FeedItems
import unnamed.GraphAnnotation
import unnamed.ImageRequestOptions
import unnamed.ItemConfig
import unnamed.LiveAllowed
import unnamed.RequestContext
import unnamed.ScribeAssociation2
import unnamed.Tweet
import unnamed.VideoAllowed
import unnamed.exhaustive

@GraphAnnotation
interface FleetComposerOnlyActivityViewObjectGraph : FleetThreadActivityViewObjectGraph {

    interface ActivityViewBindings {
        fun provideTweet(composerOnlyViewArgs: FleetComposerOnlyViewArgs): Tweet =
            composerOnlyViewArgs.tweet

        fun createCameraComposeArgs(composerOnlyViewArgs: FleetComposerOnlyViewArgs): ImageRequestOptions {
            val itemConfigBuilder = ItemConfig.Builder()
            // When video is allowed it is always the long-form option. The saved mode is ignored
            // and the mode selector is shown.
            val requestBuilder = RequestContext.Builder.getDefault()
                .setVideoAllowed(
                    if (composerOnlyViewArgs.videoAllowed) VideoAllowed.Yes.LONG_FORM
                    else VideoAllowed.No
                )
                .setLiveAllowed(
                    if (composerOnlyViewArgs.liveAllowed && AnimatedGifSupport.Support.isEnabled()) {
                        LiveAllowed.Yes.enabledByDefault
                    } else {
                        LiveAllowed.No
                    }
                )
                .setUseFrontCamera(composerOnlyViewArgs.shouldUseFrontCamera)
                .setShowModeSelector(true)
                .setUseSavedMode(false)

            when (composerOnlyViewArgs.startingMode) {
                FleetComposerOnlyViewArgs.StartingMode.Camera ->
                    itemConfigBuilder.setConfig(FeedItems.CAMERA)
                FleetComposerOnlyViewArgs.StartingMode.Gallery ->
                    itemConfigBuilder.setConfig(FeedItems.GALLERY)
                // EditFleet opens on the text item rather than on the camera or the gallery.
                FleetComposerOnlyViewArgs.StartingMode.EditFleet ->
                    itemConfigBuilder.setConfig(FeedItems.TEXT)
            }.exhaustive

            // The item config has to be set before this build, because the request context is
            // built only once, on the next line.
            requestBuilder.setItemConfig(itemConfigBuilder.build())
            val requestContext = requestBuilder.build()
            // Turns off both preview and finish on complete, and tags scribe events with the
            // fleets page.
            val builder = ImageRequestOptions
                .Builder()
                .setCameraComposeState(requestContext)
                .setScribeAssociation(ScribeAssociation2().setPage("fleets"))
                .setShowPreview(false)
                .setFinishOnComplete(false)
            return builder.build()
        }

        fun isInlineEditDisabled(): Boolean = false

        /**
         * This binding and the media key binding below pass nulls from the arguments through
         * unchanged.
         */
        fun provideEditablePendingFleet(
            composerOnlyViewArgs: FleetComposerOnlyViewArgs
        ): EditablePendingFleet? = composerOnlyViewArgs.editablePendingFleet

        fun provideExistingMediaKey(
            composerOnlyViewArgs: FleetComposerOnlyViewArgs
        ): String? = composerOnlyViewArgs.existingMediaKey
    }
}
