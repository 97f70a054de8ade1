/*
 * Implements the fleet composer delegate: it turns an edited media attachment into a final media
 * file, then either opens the tweet composer or hands the result back to the calling activity.
 * submitFleet builds a draft, and submitPreparedFleet picks a render path: a remote file as is, an
 * animated GIF, a single JPEG frame, or the raw video. That path runs as a Single on the io
 * scheduler. On success finishWithRenderedMedia wraps the file with the fleet options and routes
 * it, and in every outcome cleanupAndFinish then finishes the activity. hasPendingSubmit, set at
 * submit time, is the only state that submission shares with the back-press discard dialog.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import com.twitter.fleets.FleetComposerOnlyViewArgs
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min
import io.reactivex.Completable

/**
 * A handler class managing the rendering and submission of edited media attachments for Fleets.
 */
class FleetMediaHandler(
    private val activity: Activity,
    private val currentUser: TwitterUser,
    private val existingMediaKey: String?,
    private val navigator: Navigator<*>,
    private val uiHandler: Handler,
    private val composerOnlyArgs: FleetComposerOnlyViewArgs
) : FleetComposerDelegate {
    // Set once a submission has started; only then does a back press ask before leaving.
    private var hasPendingSubmit = false

    /**
     * Checks if the editable media has any animated overlays. Returns false when the original
     * media is a video or the editable media is not a MediaAttachment.
     */
    private fun hasAnimatedOverlays(
        originalMedia: Media<*>?,
        editableMedia: Media<*>?
    ): Boolean {
        if (originalMedia?.mediaType == FileType.VIDEO || editableMedia !is MediaAttachment) {
            return false
        }
        // Only overlay images are inspected; other pending edits are ignored, so an attachment
        // whose edits are all non-overlay yields false.
        return editableMedia.pendingEdits.any { it is ComposerOverlayImage && it.isAnimated }
    }

    /**
     * Counterpart of "hasAnimatedOverlays": true when none of the editable media's overlays is
     * animated, under the same preconditions.
     */
    private fun hasNoAnimatedOverlays(
        originalMedia: Media<*>?,
        editableMedia: Media<*>?
    ): Boolean {
        if (originalMedia?.mediaType == FileType.VIDEO || editableMedia !is MediaAttachment) {
            return false
        }
        // With an empty edit list this returns true while hasAnimatedOverlays returns false, so
        // whenever the precondition holds exactly one of the two is true.
        return editableMedia.pendingEdits.none { it is ComposerOverlayImage && it.isAnimated }
    }

    /**
     * Pending edits are added to the target one at a time in source order; every other listed
     * field overwrites the target's value, including null ones.
     */
    private fun copyEditableState(target: MediaAttachment, source: MediaAttachment) {
        source.pendingEdits.forEach { target.addPendingEdit(it) }
        target.mediaFile = source.mediaFile
        target.targetSize = source.targetSize
        target.thumbnailSize = source.thumbnailSize
        target.startPosition = source.startPosition
        target.endPosition = source.endPosition
        target.isPreview = source.isPreview
        target.mediaMetadata = source.mediaMetadata
        target.setTaggedUsers(source.taggedUsers)
        target.isTemporary = source.isTemporary
    }

    /**
     * Draws the overlays once over a base bitmap, saves the result as a JPEG and decodes it as an
     * image file reference; finishWithRenderedMedia passes this to Media.create alongside the
     * saved media.
     */
    private fun renderEditableMedia(
        originalMedia: Media<*>?,
        editableMedia: Media<*>?,
        editablePendingFleet: EditablePendingFleet
    ): MediaFileRef {
        // Throws IllegalArgumentException for any other media type, before any bitmap is loaded.
        require(editableMedia is MediaAttachment) { "editableMedia must be EditableVideo" }

        // Extract the base bitmap from the original media
        val cropOverlayBitmap = when (originalMedia) {
            is MediaAttachment -> extractFrame(editableMedia)
            is EditableImage -> {
                // The EXIF orientation is applied first, so cropRect is taken against the upright
                // image.
                val path = originalMedia.file.let { it.file.path }
                val crop = OverlayGifExporter.loadBitmapWithExif(path, originalMedia.orientation)
                OverlayGifExporter.cropToRect(crop, originalMedia.cropRect)
            }
            else -> null
        }
        val uri = editableMedia.mediaUri
        val overlayBitmap = uri?.path?.let {
            OverlayGifExporter.loadBitmap(it)
        }
        // The base bitmap is only passed to the exporter when these transforms also exist;
        // otherwise the exporter gets null for that pair.
        val overlays = editablePendingFleet.details?.transform

        // Render the overlays onto a single frame
        val renderer = OverlayGifExporter(
            activity,
            if (cropOverlayBitmap != null && overlays != null) TwoTuple(cropOverlayBitmap, overlays) else null,
            overlayBitmap,
            editablePendingFleet.aspectRatio,
            editableMedia.pendingEdits
        )
        // Frame 0 is rendered at the base bitmap's size, or at the exporter's default size when no
        // base bitmap could be produced.
        val frame = renderer.renderFrame(cropOverlayBitmap?.let { Size3.of(cropOverlayBitmap.width, cropOverlayBitmap.height) } ?: OverlayGifExporter.defaultSize, 0)

        // Save the rendered frame as an image file
        val filePath = OverlayGifExporter.saveAsJpeg(frame, activity)
        val result = TwoTuple(File(filePath), FileType.IMAGE)
        // Images are released only after the JPEG is written, since saveAsJpeg reads the rendered
        // frame.
        renderer.releaseImages()
        return MediaFile.decodeFile(result.first, result.second)!! as MediaFileRef
    }

    /**
     * Chooses how local media becomes a file; nothing runs until the returned Single is
     * subscribed.
     */
    private fun prepareMediaSingle(
        originalMedia: Media<*>?,
        editableMedia: Media<*>,
        editablePendingFleet: EditablePendingFleet
    ): Single<MediaFile> {
        // Animated overlays are exported as an animated GIF when the feature allows it
        var mediaSingle = when {
            hasAnimatedOverlays(originalMedia, editableMedia) &&
                    AnimatedGifFeature.instance.isEnabled() -> buildMediaSingle(originalMedia, editableMedia, editablePendingFleet, true)
            hasNoAnimatedOverlays(originalMedia, editableMedia) -> {
                // Next, check if we have no animated overlays... If so, the render will give us an image.
                buildMediaSingle(originalMedia, editableMedia, editablePendingFleet, false)
            }
            else -> {
                // Here is leftover cases:
                // - Original media was a video.
                // - Animated overlays on a non GIF incapable client
                val editableVideo = editableMedia as? MediaAttachment ?: throw IllegalArgumentException("EditableMedia must be a video")
                // Reached when the original is a video, or when overlays are animated but the GIF
                // feature is off; the video file is decoded unchanged, so overlays are not burned
                // in on this path.
                Single.fromCallable { loadVideoMedia(editableVideo) }
            }
        }
        return mediaSingle
    }

    /**
     * Decodes the attachment's own file as VIDEO without any rendering.
     */
    private fun loadVideoMedia(editableVideo: MediaAttachment): MediaFile = MediaFile.decodeFile(editableVideo.file.file, FileType.VIDEO)

    /**
     * fromCallable defers the rendering until subscription, so it runs on the io scheduler chosen
     * in submitPreparedFleet rather than on the caller's thread.
     */
    private fun buildMediaSingle(
        originalMedia: Media<*>?,
        editableMedia: Media<*>,
        editablePendingFleet: EditablePendingFleet,
        asAnimatedGif: Boolean
    ): Single<MediaFile> = Single.fromCallable { renderMediaInBackground(editableMedia, originalMedia, editablePendingFleet, this, asAnimatedGif) }

    /**
     * Builds an exporter from the original's cropped bitmap, the edited media's overlay bitmap and
     * its pending edits, then writes either a GIF or one JPEG frame and decodes it with the
     * matching file type.
     */
    private fun renderMediaInBackground(
        editableMedia: Media<*>,
        originalMedia: Media<*>?,
        editablePendingFleet: EditablePendingFleet,
        handler: FleetMediaHandler,
        asAnimatedGif: Boolean
    ): MediaFile {
        val editableVideo = (editableMedia as? MediaAttachment) ?: throw IllegalArgumentException("EditableMedia must be a video")
        // Orientation and cropRect are only known for EditableImage originals; for any other type
        // both are passed as null.
        val cropOverlayBitmap = originalMedia?.let { media ->
            OverlayGifExporter.loadBitmapWithExif(media.file.let { it.file.path }, (media as? EditableImage)?.orientation)
                ?.let { OverlayGifExporter.cropToRect(it, (media as? EditableImage)?.cropRect) }
        }
        val overlayBitmap = editableVideo.mediaUri?.path?.let {
            OverlayGifExporter.loadBitmap(it)
        }
        val overlays = editablePendingFleet.details?.transform

        // Export either an animated GIF or a single rendered frame
        val renderer = OverlayGifExporter(handler.activity,
            if (cropOverlayBitmap != null && overlays != null) TwoTuple(cropOverlayBitmap, overlays) else null,
            overlayBitmap,
            editablePendingFleet.aspectRatio,
            editableVideo.pendingEdits)
        val result = if (asAnimatedGif) {
            val filePath = renderer.exportGif()
            TwoTuple(File(filePath), FileType.ANIMATED_GIF)
        } else {
            val bitmapSize = cropOverlayBitmap?.let { Size3.of(cropOverlayBitmap.width, cropOverlayBitmap.height) } ?: OverlayGifExporter.defaultSize
            val selectedSize = editableVideo.targetSize
            // The user's target size is kept only when edits were applied and the base is no
            // larger than it. Example: base 1080x1920 (min 1080) and target 1440x2560 (min 1440)
            // give the target. A target of 720x1280 (min 720) keeps the base size.
            val finalSize = if (selectedSize != null && !editablePendingFleet.appliedEdits.isEmpty()
                && (min(bitmapSize.widthPixels, bitmapSize.heightPixels) <= min(
                    editableVideo.targetSize?.widthPixels ?: 0,
                    editableVideo.targetSize?.heightPixels ?: 0)
                )
            ) {
                selectedSize
            } else {
                bitmapSize
            }
            val bitmap = renderer.renderFrame(finalSize, 0)
            val filePath = OverlayGifExporter.saveAsJpeg(bitmap, handler.activity)
            TwoTuple(File(filePath), FileType.IMAGE)
        }
        // Released after either branch has written its file.
        renderer.releaseImages()
        return MediaFile.decodeFile(result.first, result.second)
    }

    /**
     * With the composer flag set, the attachment is sent on to the composer through the UI thread.
     * Otherwise it is serialized into the activity result together with the replaced attachment
     * key, and the activity is closed.
     */
    private fun launchComposerOrReturn(mediaAttachment: MediaAttachment3) {
        if (composerOnlyArgs.shouldLaunchComposer) {
            val composerActivityArgs = ComposerActivityArgs()
            composerActivityArgs.attachments = SingleItemLists.listOfSingle(mediaAttachment.getMedia())
            composerOnlyArgs.tweet?.let { composerActivityArgs.tweet = it }
            uiHandler.post { launchComposer(composerActivityArgs) }
        } else {
            val editableMedia = mediaAttachment.getMediaAt(3)
            val intent = Intent().apply {
                this.putExtra("editable_media", ByteSerializer.serialize(editableMedia, Media.factories))
                putExtra("old_attachment_key", existingMediaKey)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            // Guards against calling finish twice when the activity is already closing.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    private fun launchComposer(composerActivityArgs: ComposerActivityArgs) = navigator.navigate(composerActivityArgs)

    /**
     * Marks a submission as pending, then returns a Completable that renders or reuses the media
     * and routes the result. The activity is finished once the work succeeds, fails or is
     * disposed.
     */
    private fun submitPreparedFleet(
        draftFleet: DraftFleet,
        originalMedia: Media<*>?,
        editableMedia: Media<*>,
        editablePendingFleet: EditablePendingFleet
    ): Completable {
        // Set before any work starts, so from here on a back press shows the discard dialog.
        this.hasPendingSubmit = true
        // For videos, isPreview is set only when the draft's media properties say muted; a null
        // properties object counts as not muted.
        if (editableMedia.mediaType == FileType.VIDEO) {
            (editableMedia as MediaAttachment).isPreview =
                draftFleet.mediaProperties?.isMuted == true
        }
        // Remote media is used as it is; local media is rendered first
        val singleMediaFile = if (UriUtils.isRemoteUri(editableMedia.sourceUri)) {
            // Remote media is wrapped as already available, so no rendering or io work is done for
            // it.
            Single.just<MediaFile>(editableMedia.file)
        } else {
            prepareMediaSingle(originalMedia, editableMedia, editablePendingFleet)
        }
        // doOnSuccess runs on the io thread, which is why navigation inside it is posted to
        // uiHandler. doFinally runs on success, error and dispose alike.
        return singleMediaFile
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSuccess { finishWithRenderedMedia(editableMedia, this, originalMedia, editablePendingFleet, it) }
            .doFinally { cleanupAndFinish(editableMedia, this) }
            .flatMapCompletable { CompletableEmpty(it) }
    }

    /**
     * Builds the final media from the saved file and the fleet options, then either launches the
     * composer or puts the serialized media and pending fleet into the activity result.
     */
    private fun finishWithRenderedMedia(
        editableMedia: Media<*>,
        handler: FleetMediaHandler,
        originalMedia: Media<*>?,
        editablePendingFleet: EditablePendingFleet,
        savedMediaFile: MediaFile
    ) {
        val filePathRef = if (editableMedia is MediaAttachment) {
            renderEditableMedia(originalMedia, editableMedia, editablePendingFleet)
        } else null
        // Attachment URI preference: the existing media key parsed as a URI, then the original's
        // URI, then the saved file's URI.
        val attachmentUri = handler.existingMediaKey?.let { Uri.parse(it) } ?: originalMedia?.uri ?: savedMediaFile.uri
        // For non-attachment media no rendered file reference is made and null is passed instead.
        val mediaFile = Media.create(savedMediaFile, attachmentUri, editableMedia.config, filePathRef, null)
        // Attachment already has some options attached - carry it along.
        if (mediaFile is MediaAttachment && editableMedia is MediaAttachment) {
            handler.copyEditableState(mediaFile, editableMedia)
        }
        // Fleet options are applied only to images and animated GIFs; any other media is passed on
        // as created.
        val modifiedMedia = when (mediaFile) {
            is EditableImage -> {
                EditableImage.Builder(mediaFile).setFleetOptions(editablePendingFleet.fleetOptions).build()
            }
            is EditableAnimatedGif -> {
                EditableAnimatedGif.Builder(mediaFile).setFleetOptions(editablePendingFleet.fleetOptions).build()
            }
            else -> {
                mediaFile
            }
        }
        if (handler.composerOnlyArgs.shouldLaunchComposer) {
            val composerActivityArgs = ComposerActivityArgs()
            // The composer is launched only when the args carry a tweet; without one this returns
            // and nothing is posted.
            val tweet = handler.composerOnlyArgs.tweet ?: return
            composerActivityArgs.tweet = tweet
            composerActivityArgs.attachments = SingleItemLists.listOfSingle(DraftAttachment(modifiedMedia))
            // The pending fleet is keyed by the media's URI, so the composer can match it to the
            // attachment.
            composerActivityArgs.pendingFleetsByUri = mapOf(Pair(modifiedMedia.uri, editablePendingFleet))
            handler.uiHandler.post { launchComposerAsync(handler, composerActivityArgs) }
        } else {
            // The pending fleet is written with its serializer, and the resulting bytes travel in
            // the intent next to the media.
            val f = CompactProtocolWriter().also {
                PendingFleetSerializer.write(it, editablePendingFleet)
            }
            val intent = Intent().apply {
                putExtra("editable_media", ByteSerializer.serialize(modifiedMedia, Media.factories))
                putExtra("editable_pending_fleet", f.toByteArray())
                putExtra("old_attachment_key", handler.existingMediaKey)
            }
            // The activity is not finished here; cleanupAndFinish does that in doFinally.
            handler.activity.setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Runs on the UI thread because it is only reached through uiHandler.post.
     */
    private fun launchComposerAsync(
        handler: FleetMediaHandler,
        composerActivityArgs: ComposerActivityArgs
    ) = handler.navigator.navigate(composerActivityArgs)

    /**
     * Called from doFinally, so it runs after success and after failure alike.
     */
    private fun cleanupAndFinish(editableMedia: Media<*>, handler: FleetMediaHandler) {
        if (editableMedia is MediaAttachment) {
            // Only attachments carry a preview file to check; the asynchronous check's result is
            // not awaited.
            editableMedia.previewFile?.let {
                UserFileStore.getDefault().isFileValidAsync(it)
            }
        }
        if (!handler.activity.isFinishing) {
            handler.activity.finish()
        }
    }

    /**
     * Ignores the file and turns a successful Single into a completed Completable.
     */
    private fun CompletableEmpty(it: MediaFile) = Completable.complete()

    /**
     * Returns false without showing anything until a submission has started, leaving the back
     * press to the caller. Returning true means the dialog now handles it.
     */
    override fun showDiscardDialog(): Boolean {
        if (!hasPendingSubmit) {
            return false
        }
        // Discard finishes the activity; Cancel only closes the dialog and keeps the screen.
        AlertDialog.Builder(activity).setMessage(StringRes2.fleet_discard_prompt).setPositiveButton(PositiveLabelRes.discard, DialogInterface.OnClickListener { di, i -> finishActivity(di, i) })
            .setNegativeButton(CommonStrings.cancel, DialogInterface.OnClickListener { di, i -> dismissDialog(di, i) }).create().show()
        return true
    }

    private fun finishActivity(di: DialogInterface, i: Int) = activity.finish()

    private fun dismissDialog(di: DialogInterface, i: Int) = di.dismiss()

    /**
     * Builds a draft stamped with the current user's id and the current time, then hands the
     * draft's editable media to submitPreparedFleet.
     */
    override fun submitFleet(
        fleetText: String?,
        draftAttachment: DraftAttachment?,
        previewAttachment: DraftAttachment?,
        originalMedia: Media<*>?,
        editablePendingFleet: EditablePendingFleet,
        overlayForPreview: DraftAttachment?,
        fleetThreadId: String,
        fleetImageType: ContentType?,
        originalMd5Hash: String?,
        mediaProperties: MediaProperties?,
        mediaOverlay: MediaOverlay?
    ): Completable {
        val draftFleet = DraftFleet(
            fleetThreadId, fleetText, fleetImageType, draftAttachment, previewAttachment, overlayForPreview,
            currentUser.id, Date(),
            originalMd5Hash = originalMd5Hash,
            mediaProperties = mediaProperties,
            mediaOverlay = mediaOverlay
        )
        val editableMedia = draftAttachment?.getMedia(3)
        // Fails before hasPendingSubmit is set, so a missing attachment does not arm the discard
        // dialog.
        if (editableMedia == null) {
            return Completable.error(IllegalStateException("No attachment found"))
        }
        return submitPreparedFleet(draftFleet, originalMedia, editableMedia, editablePendingFleet)
    }

    /**
     * Attaching and replacing media follow the same route; both report the event as handled.
     */
    override fun onMediaAttached(mediaAttachment: MediaAttachment3): Boolean {
        launchComposerOrReturn(mediaAttachment)
        return true
    }

    /**
     * Non-image originals always fall back to video; images only when they carry animated
     * overlays that cannot be exported as an animated GIF.
     */
    override fun shouldFallbackToVideo(
        originalMediaType: FileType,
        hasAnimatedOverlays: Boolean
    ) = originalMediaType != FileType.IMAGE || (hasAnimatedOverlays && !AnimatedGifFeature.instance.isEnabled())

    override fun onMediaReplaced(mediaAttachment: MediaAttachment3): Boolean {
        launchComposerOrReturn(mediaAttachment)
        return true
    }

    /**
     * Serializes the whole selection as a list into the result and closes the activity unless it
     * is already finishing.
     */
    override fun onMediaSelected(media: List<Media<*>>) {
        val intent = Intent().apply {
            putExtra("selected_media_list", ByteSerializer.serialize(media,
                CollectionSerializers.listSerializer(Media.factories)))
        }
        activity.setResult(Activity.RESULT_OK, intent)
        if (!activity.isFinishing) {
            activity.finish()
        }
    }

    override fun shouldLaunchOverlayEditor() = true

    override fun supportsCaptions() = true

    /**
     * Reuses the discard prompt string as the header text.
     */
    override fun getHeaderTextRes(): Int = StringRes2.fleet_discard_prompt

    override fun getMediaHintRes(): Int = StringRes2.fleet_media_hint

    companion object {
        /**
         * Used by renderEditableMedia to get the base bitmap when the original is an attachment.
         */
        private fun extractFrame(editableVideo: MediaAttachment) = retrieveVideoFrame(editableVideo)

        /**
         * Returns the frame at the attachment's start position, or whatever null the retriever
         * yields when no frame is found.
         */
        private fun retrieveVideoFrame(editableVideo: MediaAttachment): Bitmap? {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(editableVideo.file.let { it.file.path })
                // startPosition is in milliseconds and the retriever expects microseconds, so for
                // example 1500 ms becomes 1,500,000 µs.
                return mediaMetadataRetriever.getFrameAtTime(
                    TimeUnit.MILLISECONDS.toMicros(editableVideo.startPosition)
                )
            } finally {
                // Runs even when setDataSource throws, so the retriever is always released.
                mediaMetadataRetriever.release()
            }
        }
    }
}
