/*
 * Runs the fleet composer screen as an MVI view model. It turns UI events and constructor streams
 * into view-state changes and one-shot FleetActions, then renders and submits the composed fleet.
 * The init block subscribes the camera, mode switch, lifecycle, picker, back button and result
 * streams, and their handlers change the private flags and the camera and gallery selector states
 * together with the view state. Mode changes flow through onModeChanged into setComposerMode, and
 * picked or captured media flows through setMediaAttachment, which either closes an open selector
 * with the media or writes it into state. On submit, submitFleet chooses the attachment, logs
 * analytics and builds an image or video render pipeline whose completable goes to the submission
 * delegate, with the activity finishing afterwards. The selector states and flags are shared by
 * back handling, submission, scribing and background cycling, so the order in which handlers set
 * and clear them matters.
 */
package com.twitter.app.fleets.page.thread.compose

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import com.twitter.app.fleets.page.thread.compose.overlay.FleetOverlayContainer
import com.twitter.app.fleets.page.thread.utils.FleetsVideoView
import com.twitter.app.fleets.stickers.FleetStickerArgs
import com.twitter.app.fleets.stickers.FleetStickerResult
import com.twitter.fleets.FleetThreadsContentViewArgs
import com.twitter.navigation.media.EditImageActivityResult
import com.twitter.tweetview.core.TweetViewViewModel
import com.twitter.util.user.UserIdentifier
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.TimeUnit
import unnamed.ActivityArgsIntentFactory
import unnamed.ActivityBase
import unnamed.ActivityStarter
import unnamed.AltTextLauncherHolder
import unnamed.ArticleNudgeLogger
import unnamed.AsyncUtils
import unnamed.BackNavigationCallbackContainer
import unnamed.CameraController
import unnamed.CameraModePresenter
import unnamed.CameraShutterController
import unnamed.CameraTopControlsViewHolder
import unnamed.CaptureMode
import unnamed.ChatOptions
import unnamed.CommonStrings
import unnamed.CompletableAction
import unnamed.ComposerBackground
import unnamed.ComposerOverlayImage
import unnamed.ComposerOverlayText
import unnamed.ComposerOverlayVideo
import unnamed.ContentType
import unnamed.CoreStrings
import unnamed.EditImageArgs
import unnamed.EditableGif
import unnamed.EditableImage
import unnamed.EditableMedia
import unnamed.EditableMediaContent
import unnamed.EditablePendingFleet
import unnamed.EditableVideo
import unnamed.EditableVideoArgs
import unnamed.ErrorReporter
import io.reactivex.subjects.PublishSubject
import unnamed.FileType
import unnamed.FileUtils
import unnamed.FleetAction
import unnamed.FleetComposeEvent
import unnamed.FleetComposeViewState
import unnamed.FleetComposerDelegate
import unnamed.FleetComposerThreadKey
import unnamed.FleetImageType
import unnamed.FleetImageUtils
import unnamed.FleetMediaBoundingBox
import unnamed.FleetMediaViewDelegate
import unnamed.FleetOverlayAnalyticsDelegate
import unnamed.FleetOverlayFormatter
import unnamed.FleetStickerView
import unnamed.FleetTextOverlayDelegate
import unnamed.FleetTextView
import unnamed.FleetThreadReporter
import unnamed.FleetThreadsViewTracker
import unnamed.FleetTweet
import unnamed.FleetTweetView
import unnamed.FleetsErrorReporter
import unnamed.FleetsStickerReporter
import unnamed.HashAlgorithm
import unnamed.InAppMessageManager
import unnamed.InputHandler
import unnamed.MediaAttachment
import unnamed.MediaAttachmentChange
import unnamed.MediaFile
import unnamed.MediaFileSource
import unnamed.MediaOverlay
import unnamed.MediaPicker
import unnamed.MediaProperties
import unnamed.MediaPropertiesHolder
import unnamed.MediaSize
import unnamed.MediaSource
import unnamed.MediaType
import unnamed.MediaTypeFormatter
import unnamed.ModeSwitchViewModel
import unnamed.Navigator
import unnamed.NoValue
import unnamed.NullableOptional
import unnamed.RawResources
import unnamed.ResultParser
import unnamed.RxCompletable
import unnamed.RxScheduler
import unnamed.RxSchedulers
import unnamed.RxSingle
import unnamed.StickerSelectionState
import unnamed.Stoppable
import unnamed.StringIds
import unnamed.TweetBoundingBoxes
import unnamed.TweetOverlayController
import unnamed.TweetRepository
import unnamed.TweetViewState
import unnamed.UiSchedulers
import io.reactivex.subjects.BehaviorSubject
import unnamed.VideoAllowed
import unnamed.VideoFile
import unnamed.VideoTransformUtils
import unnamed.ViewComposerTransforms
import unnamed.ViewEventHandler
import unnamed.ViewLifecycle
import unnamed.exhaustive
import unnamed.forwardTo
import unnamed.weaver
import unnamed.zipToPair

/**
 * Starts from a default FleetComposeViewState, with releaseCompletable handed to the MviViewModel
 * base together with it. The view model keeps no view references for rendering. The preview,
 * overlay and video views arrive inside the SubmitClicked event, so rendering uses whatever views
 * are alive at the moment of submission.
 */
@Suppress("TooManyFunctions", "UnsafeCast")
class FleetComposeViewModel(
    private val activity: ActivityBase,
    private val composerItem: FleetComposerThreadKey,
    private val tweetViewViewModel: TweetViewViewModel,
    private val analyticsUtils: MediaTypeFormatter,
    private val fleetItemAnalyticsDelegate: FleetThreadsViewTracker,
    private val fleetOverlayAnalyticsDelegate: FleetOverlayAnalyticsDelegate,
    private val mediaHasher: MediaProperties,
    private val inAppMessageManager: InAppMessageManager,
    private val errorReporter: FleetsErrorReporter,
    private val fleetsScribeReporter: FleetThreadReporter,
    private val stickerScribeReporter: FleetsStickerReporter,
    private val mediaAttachmentController: MediaPicker,
    private val attachMediaListener: InputHandler,
    private val sessionEndDelegate: ViewEventHandler,
    private val activitySource: FleetThreadsContentViewArgs.ActivitySource,
    private val mediaForwardConfig: MediaFileSource,
    private val stickerContainerHelper: StickerSelectionState,
    private val cameraPermissionRetriever: CameraModePresenter,
    private val editablePendingFleet: EditablePendingFleet?,
    cameraBackNavigationCallbackContainer: BackNavigationCallbackContainer,
    altTextDelegate: AltTextLauncherHolder,
    private val mainScheduler: RxScheduler,
    private val viewLifecycle: ViewLifecycle,
    private val postedFleetsHintVisibilitySubject: PublishSubject<NoValue>,
    private val newFleetText: String?,
    private val newFleetMedia: Uri?,
    private val newFleetTweet: FleetTweet?,
    private var matchedArticleUrl: String?,
    private val itemVisibilitySubject: BehaviorSubject<String>,
    private val editableVideoSubject: PublishSubject<EditableMedia<VideoFile>>,
    private val remoteMediaSelectedSubject: PublishSubject<MediaAttachmentChange>,
    private val cameraController: CameraController,
    private val cameraShutterController: CameraShutterController,
    private val recordingTimerController: TweetOverlayController,
    private val volumeButtonController: Stoppable,
    private val modeSwitchViewModel: ModeSwitchViewModel,
    private val composerPopulatedSubject: BehaviorSubject<Boolean>,
    private val composerModeSubject: BehaviorSubject<ContentType>,
    private val androidBackButtonPressedSubject: PublishSubject<NoValue>,
    private val permissionViewVisibilitySubject: BehaviorSubject<Int>,
    private val cameraTopControlsViewHolder: CameraTopControlsViewHolder,
    private val startingMode: CaptureMode,
    private val additionalMediaGalleryOpenSubject: PublishSubject<NoValue>,
    private val restartCameraOnFocusSubject: BehaviorSubject<Boolean>,
    private val fleetTweetPostedObserver: BehaviorSubject<Boolean>,
    private val releaseCompletable: CompletableAction,
    private val stickerSelectedObservable: PublishSubject<String>,
    navigator: Navigator<*>,
    private val fleetSubmissionDelegate: FleetComposerDelegate,
    private val userIdentifier: UserIdentifier,
    private val existingSelectedMedia: List<EditableMedia<out MediaFile>>,
    private val tweetRepository: TweetRepository
) : MviViewModel<FleetComposeViewState, FleetComposeEvent, FleetAction>(
    releaseCompletable,
    FleetComposeViewState()
) {
    // Mutable record for one selector overlay, camera or gallery: whether it is on screen and the
    // last attachment picked through it. A null record means that selector has not been opened
    // since the last reset, because resetMediaSelectors sets both records back to null and the
    // open methods create fresh ones.
    private data class FleetTakesMediaSelectorState(
        var isSelectorShown: Boolean,
        var latestMediaAttachment: MediaAttachment?
    )

    // Set by the mode, editor and media flows and cleared at the end of the composer branch in
    // setMediaAttachment and by text mode, so it marks a composer that is expecting media to be
    // written into state.
    private var hasOpenedComposer = false
    // True while edited or attached media is expected back. onEditableVideoUpdated forwards edited
    // videos to the picker while it is set, and onRemoteMediaSelectionDone clears it when a single
    // new item is attached.
    private var isAwaitingMediaResult = false
    // True when the screen opened with prefilled text or media. While it is set, handleBackPressed
    // skips the mode-specific close logic and finishes the activity, and submitFleet clears it.
    private var isStartingWithMedia = false
    // Receives alt text from the alt-text delegate, the pending fleet, the fleet tweet or a picked
    // image, and is passed as altText when createImageFleet renders the image.
    private var mediaSourceName: String? = null
    // Set by the CameraPermissionRequested event and cleared when a different item becomes
    // visible.
    private var isPendingPermission = false
    // Stays false until setComposerMode has run once. Mode-selection analytics are reported only
    // for user actions after that first call, so the initial mode is not logged as a user
    // selection.
    private var hasSetMode = false
    // Both selector records are read by back handling, submission, scribing and background
    // cycling. A non-null latestMediaAttachment in either one overrides the state attachment in
    // several of those paths.
    private var galleryState: FleetTakesMediaSelectorState? = null
    private var cameraState: FleetTakesMediaSelectorState? = null
    // Mirrors the latest value from the permission presenter. Camera restarts after a discard and
    // during a selector reset are skipped while it is false.
    private var hasCameraPermission = false

    private val threadId = ""

    // Display options for the embedded tweet bound in bindTweet. They hide the action bar and
    // inline actions and exclude each card type listed in FileType.TYPES, spread into the vararg
    // setter.
    private val composeOptions: ChatOptions = ChatOptions.Builder()
        .setHideActionBar(true)
        .setHideInlineActions(true)
        .setExcludedCardTypes(*FileType.TYPES.toTypedArray())
        .build()

    // Registered for results at construction. The chosen sticker ids are mapped out of each result
    // and forwarded to stickerSelectedObservable in init.
    private val stickerStarter: ActivityStarter<FleetStickerArgs, FleetStickerResult> =
        navigator.registerForResult(FleetStickerResult::class.java)

    // Results are parsed into EditImageActivityResult and handled in init. There the edited image
    // either joins the fleet-tweet media or replaces the composer attachment.
    private val editImageLauncher: ActivityStarter<EditImageArgs, EditImageActivityResult> =
        navigator.registerForResult(
            EditImageActivityResult::class.java,
            ResultParser.forResult(EditImageActivityResult::class.java)
        )

    // Ordered, duplicate-free set of media chosen in the picker. The LinkedHashSet keeps the pick
    // order for the multi-media composer and ignores an item that is added a second time.
    private var selectedMedia = LinkedHashSet<EditableMedia<out MediaFile>>()

    // Wires each input stream to its handler once, at construction. The handlers below run later
    // on emissions, except populateComposerIfNeeded, which runs here while the mode stream is
    // being built.
    init {
        // Repeated ids are dropped, so the shown and hidden analytics fire once per change of the
        // visible item and not on every emission.
        itemVisibilitySubject.distinctUntilChanged().observeFilteredBy {
            onItemVisibilityChanged(it)
        }

        // Each captured photo or video is wrapped as editable media tagged with the camera source
        // and goes through setMediaAttachment, which closes the camera selector if it is open.
        // Volume-button capture is stopped after the capture.
        cameraController.observeCapturedMedia().observeFilteredBy { mediaFile ->
            val media = EditableMedia.fromMediaFile(mediaFile, MediaSource.NEWS_CAMERA)
            setMediaAttachment(MediaAttachment(EditableMediaContent(media)))
            volumeButtonController.stop()
        }

        // Picker changes are routed by subtype: a single pick, a batch of picks, or the end of
        // selection. Each has its own handler below.
        remoteMediaSelectedSubject.observeFilteredBy { selection ->
            when (selection) {
                is MediaAttachmentChange.Selected -> onRemoteMediaSelected(selection.attachment)
                is MediaAttachmentChange.MultipleSelected -> onRemoteMultipleMediaSelected(selection.attachments)
                is MediaAttachmentChange.SelectionDone -> onRemoteMediaSelectionDone()
            }.exhaustive
        }

        // Starting a video recording marks the composer as populated. In camera mode this makes
        // back handling ask before discarding instead of going to the activity's default back
        // behaviour.
        cameraController.observeStartedRecordingVideo().observeFilteredBy {
            composerPopulatedSubject.onNext(true)
        }

        androidBackButtonPressedSubject.observeFilteredBy {
            handleBackPressed()
        }

        editableVideoSubject.observeFilteredBy {
            onEditableVideoUpdated(it)
        }

        // Media playback follows the view lifecycle. Resume starts it, and pause first stops the
        // camera, shutter and recording timer and then stops media.
        viewLifecycle.observeResume().observeFilteredBy {
            emit(FleetAction.StartMedia(true))
        }

        viewLifecycle.observePause().observeFilteredBy {
            resetCameraState()
            emit(FleetAction.StartMedia(false))
        }

        altTextDelegate.observeAltText().observeFilteredBy {
            mediaSourceName = it
        }

        // Mode emissions are dropped while either selector is shown, so switching to camera or
        // gallery from inside a selector does not change the composer mode.
        // populateComposerIfNeeded runs exactly once here. When it prefilled the composer, the
        // first emitted mode is skipped so it cannot overwrite the prefilled mode, for example
        // TEXT set for newFleetText.
        modeSwitchViewModel.observeMode().filter {
            cameraState?.isSelectorShown != true && galleryState?.isSelectorShown != true
        }.skip(
            if (populateComposerIfNeeded()) {
                1L
            } else {
                0L
            }
        ).observeFilteredBy {
            onModeChanged(it, true)
        }

        // The top-bar back control ends the session for this composer's thread and the activity
        // source, independent of the selector states.
        cameraTopControlsViewHolder.observeBack()
            .observeFilteredBy {
                sessionEndDelegate.onSessionEnd(threadId, activitySource)
            }

        // Consumes system back navigation only while a selector is shown or holds a picked
        // attachment. In that case handleBackPressed closes the selector or asks to discard, and
        // true is returned. In every other case it returns false and handles nothing here.
        cameraBackNavigationCallbackContainer.setCallback {
            if (cameraState?.isSelectorShown == true ||
                cameraState?.latestMediaAttachment != null ||
                galleryState?.isSelectorShown == true ||
                galleryState?.latestMediaAttachment != null
            ) {
                handleBackPressed()

                true
            } else {
                false
            }
        }

        cameraPermissionRetriever.observeCameraPermission().observeFilteredBy {
            hasCameraPermission = it
        }

        stickerStarter.observeResults().map { it.stickerId }.forwardTo(stickerSelectedObservable)

        // When a fleet tweet is present, the edited image is emitted as extra fleet-takes media.
        // Otherwise it replaces the composer attachment in state. editableImage is asserted
        // non-null in both branches.
        editImageLauncher.observeResults().observeFilteredBy { result ->
            if (newFleetTweet != null) {
                emit(
                    FleetAction.AddFleetTakesMedia(
                        MediaAttachment(EditableMediaContent(result.editableImage!!))
                    )
                )
            } else {
                setState {
                    copy(mediaAttachment = MediaAttachment(EditableMediaContent(result.editableImage!!)))
                }
            }
        }

        // Seeds the picker selection with media chosen before this screen.
        // onRemoteMediaSelectionDone diffs the selection against existingSelectedMedia to find
        // what was added or removed.
        selectedMedia.addAll(existingSelectedMedia)
    }

    // Maps each FleetComposeEvent type to its handler. Most handlers forward to a private method
    // below or push a value into one of the constructor subjects.
    override val intents: MviIntentTransformerBuilder<FleetComposeEvent> by weaver {
        // The views travel with the event, so submitFleet renders from the live preview, overlay
        // and video views at the moment of the click.
        register(FleetComposeEvent.SubmitClicked::class) { intent ->
            submitFleet(
                intent.mediaPreviewContainer,
                intent.backgroundView,
                intent.isMuted,
                intent.textOverlayDelegate,
                intent.mediaViewDelegate,
                intent.fleetOverlayContainer,
                intent.videoView,
                intent.editablePendingFleet
            )
        }
        // Each click moves the state background one step through the cycle in cycleBackground.
        register(FleetComposeEvent.BackgroundClicked::class) { cycleBackground() }
        register(FleetComposeEvent.CameraSelectorClicked::class) { openCameraSelector() }
        register(FleetComposeEvent.GallerySelectorClicked::class) { openGallerySelector() }
        register(FleetComposeEvent.CloseClicked::class) { handleBackPressed() }
        register(FleetComposeEvent.EditVideoClicked::class) { intent -> openVideoEditor(intent.editableVideo) }
        // The flag decides whether the camera is restarted and the mode reapplied after both
        // selectors are cleared.
        register(FleetComposeEvent.MediaSelectorReset::class) { intent -> resetMediaSelectors(intent.restartCamera) }
        register(FleetComposeEvent.ComposerShown::class) { }
        register(FleetComposeEvent.TextEditingChanged::class) { intent -> onTextEditingChanged(intent.isEditing) }
        register(FleetComposeEvent.StickerButtonClicked::class) { stickerStarter.start(FleetStickerArgs()) }
        register(FleetComposeEvent.EditImageClicked::class) { intent -> editImageLauncher.start(intent.args) }
        register(FleetComposeEvent.PermissionViewVisibilityChanged::class) { intent ->
            permissionViewVisibilitySubject.onNext(intent.visibility)
        }
        register(FleetComposeEvent.RestartCameraRequested::class) { restartCameraOnFocusSubject.onNext(true) }
        // Passes isUserAction as false, so returning to the starting mode is not reported as a
        // user mode selection.
        register(FleetComposeEvent.StartingModeRequested::class) { onModeChanged(startingMode, false) }
        register(FleetComposeEvent.CameraPermissionRequested::class) { isPendingPermission = true }
        // Reads the current state so the scribed type reflects selector attachments first, then
        // the state attachment, and "text" when only the placeholder is present.
        register(FleetComposeEvent.ScribeMediaTypeRequested::class) {
            withState { state ->
                fleetsScribeReporter.reportComposerStarted(getScribeMediaType(state))
            }
        }
        register(FleetComposeEvent.StickerPickerOpened::class) { stickerScribeReporter.reportPickerOpened() }
    }

    // Prefills the composer from the first available source, in this priority: a pending fleet
    // being edited, prefilled text, a media URI, then a fleet tweet that has not been posted yet.
    // It returns true and marks the composer populated when a source applied, which makes init
    // skip the first mode emission. It returns false when none applied. For example, with both
    // newFleetText and newFleetMedia set, only the text branch runs.
    private fun populateComposerIfNeeded(): Boolean {
        if (editablePendingFleet != null) {
            // The background is loaded on the io scheduler. A missing background or a failure
            // becomes an empty optional, so the state keeps its current attachment instead of the
            // stream erroring.
            val backgroundSingle = RxSingle.fromCallable {
                if (editablePendingFleet.background != null) {
                    NullableOptional.of(editablePendingFleet.requireBackground().editableMedia)
                } else {
                    NullableOptional.empty()
                }
            }.onErrorResumeNext(
                RxSingle.just(NullableOptional.empty())
            ).subscribeOn(RxSchedulers.io())

            // Only the first tweet entity of the pending fleet is looked up and bound. A tweet
            // that the repository cannot return is skipped.
            backgroundSingle.subscribeSingle { background ->
                val tweetEntity = editablePendingFleet.entities
                    .filterIsInstance<EditablePendingFleet.Entity.TweetEntity>()
                    .firstOrNull()

                if (tweetEntity != null) {
                    tweetRepository.getTweet(tweetEntity.tweetId).observeFilteredBy { tweet ->
                        tweet.orNull()?.let { bindTweet(it) }
                    }
                }

                mediaSourceName = editablePendingFleet.altText
                setState {
                    copy(
                        mediaAttachment = background.orNull()
                            ?.let { MediaAttachment(EditableMediaContent(it)) }
                            ?: mediaAttachment
                    )
                }
            }
            // The composer is marked populated immediately, before the background single has
            // delivered.
            composerPopulatedSubject.onNext(true)
            return true
        }
        if (newFleetText != null) {
            isStartingWithMedia = true
            setState {
                copy(composerMode = ContentType.TEXT, text = newFleetText)
            }
            fleetsScribeReporter.reportComposerStarted("text")
            composerPopulatedSubject.onNext(true)
            return true
        }
        if (newFleetMedia != null) {
            isStartingWithMedia = true
            // Alt text is carried over only when exactly one existing item is selected and that
            // item is an image. With two items, or a single video, mediaSourceName keeps its
            // current value.
            if (existingSelectedMedia.size == 1 && existingSelectedMedia.first() is EditableImage) {
                mediaSourceName = (existingSelectedMedia.first() as EditableImage).altText
            }
            attachNewFleetMedia(newFleetMedia, mediaSourceName)
            setState {
                copy()
            }
            // The mime lookup runs off the main thread. A null mime type is reported under the
            // name for MediaType.UNKNOWN.
            AsyncUtils.runInBackground {
                val mime = FileUtils.getMimeType(activity, newFleetMedia)
                val mediaType = mime?.let { MediaType.fromMimeType(it) } ?: MediaType.UNKNOWN
                fleetsScribeReporter.reportComposerStarted(analyticsUtils.getMediaTypeName(mediaType))
            }
            composerPopulatedSubject.onNext(true)
            return true
        }
        // A fleet tweet is prefilled only while fleetTweetPostedObserver does not hold true.
        // resetMediaSelectors sets it to true once a tweet composer restarts.
        if (newFleetTweet != null && fleetTweetPostedObserver.currentValue() != true) {
            bindTweet(newFleetTweet)
            hasOpenedComposer = true
            mediaSourceName = newFleetTweet.mediaAltText
            setState {
                copy(composerMode = ContentType.TWEET, tweet = newFleetTweet)
            }
            composerPopulatedSubject.onNext(true)
            return true
        }
        return false
    }

    // Stops the camera preview and clears the shutter and recording-timer state, so a resumed
    // screen starts from an idle capture UI.
    private fun resetCameraState() {
        cameraController.pauseCamera()
        cameraShutterController.reset()
        recordingTimerController.reset()
    }

    @Suppress("ComplexMethod")
    private fun handleBackPressed() {
        val cameraAttachment = cameraState?.latestMediaAttachment
        val galleryAttachment = galleryState?.latestMediaAttachment
        // Closing the camera selector also stops the camera and cancels a restart on focus, so the
        // camera does not come back when the window regains focus.
        if (cameraState?.isSelectorShown == true) {
            cameraState?.isSelectorShown = false
            restartCameraOnFocusSubject.onNext(false)
            cameraController.stopCamera()
            emit(FleetAction.CloseCameraSelector)
            emit(FleetAction.ResetStatus)
            withState {
                setState {
                    copy()
                }
            }
        } else if (cameraAttachment != null) {
            // On confirmation the camera restarts only if permission is held, and the selector is
            // reopened. openCameraSelector replaces cameraState with a fresh record, and the
            // attachment is then cleared on that new record.
            showDiscardDialog(activity, cameraAttachment) {
                if (hasCameraPermission) {
                    cameraController.startCamera()
                }
                openCameraSelector()
                cameraState?.latestMediaAttachment = null
            }
        } else if (galleryState?.isSelectorShown == true) {
            galleryState?.isSelectorShown = false
            emit(FleetAction.CloseGallerySelector)
            emit(FleetAction.ResetStatus)
            withState {
                setState {
                    copy()
                }
            }
        } else if (galleryAttachment != null) {
            // Discarding gallery media also empties selectedMedia, so the reopened gallery starts
            // with no picks.
            showDiscardDialog(activity, galleryAttachment) {
                emit(FleetAction.DiscardGalleryMedia)
                openGallerySelector()
                galleryState?.latestMediaAttachment = null
                selectedMedia.clear()
            }
        } else if (!isStartingWithMedia && editablePendingFleet == null) {
            // A null or false populated flag means nothing has been composed yet, so back is left
            // to the activity's own handling.
            if (composerPopulatedSubject.currentValue() != null && composerPopulatedSubject.currentValue() != false) {
                withState { state ->
                    when (state.composerMode) {
                        // In tweet mode, back reports the closed tweet composer and finishes the
                        // activity with its exit transition.
                        ContentType.TWEET -> {
                            fleetsScribeReporter.reportTweetComposerClosed()
                            activity.finishAfterTransition()
                        }
                        ContentType.GALLERY -> {
                            setState {
                                copy()
                            }
                            isAwaitingMediaResult = true
                            hasOpenedComposer = true
                        }
                        // In camera mode the activity finishes at once when the state still holds
                        // the placeholder attachment. Otherwise the user confirms the discard
                        // first.
                        ContentType.CAMERA -> {
                            if (state.mediaAttachment == FleetComposeViewState.defaultMediaAttachment() &&
                                cameraAttachment == null
                            ) {
                                activity.finish()
                            } else {
                                showDiscardDialog(activity, null) {
                                    activity.finish()
                                }
                            }
                        }
                        else -> {
                            // Other modes return to the primary background and mark the composer
                            // unpopulated. The next back press then reaches
                            // activity.onBackPressed.
                            val background = ComposerBackground.Primary(false)
                            setState {
                                copy(background = background)
                            }
                            composerPopulatedSubject.onNext(false)
                        }
                    }
                    setState {
                        copy()
                    }
                }
            } else {
                activity.onBackPressed()
            }
        } else {
            // Prefilled or editing sessions close the activity outright, without a discard prompt.
            isStartingWithMedia = false
            activity.finish()
        }
    }

    // The composer counts as shown only when the visible item id equals its own. Any other id
    // reports it hidden and drops the pending-permission flag.
    private fun onItemVisibilityChanged(itemId: String) {
        if (itemId == composerItem.itemId) {
            fleetItemAnalyticsDelegate.onComposerShown()
        } else {
            fleetItemAnalyticsDelegate.onComposerHidden()
            isPendingPermission = false
        }
    }

    // Handles a single pick. A video opens the editor and is then also added to the running
    // selection. A GIF, or any pick while a fleet tweet is present, replaces the selection with
    // just that item and is attached at once. Other images accumulate in selectedMedia. A pick
    // without editable media is ignored.
    private fun onRemoteMediaSelected(attachment: MediaAttachment) {
        val media = attachment.getEditableMedia(3) ?: return

        if (media is EditableVideo) {
            openVideoEditor(media)
        } else if (media is EditableGif || newFleetTweet != null) {
            emit(FleetAction.SetSelectedMedia(setOf(media)))
            setMediaAttachment(attachment)
            return
        }

        selectedMedia.add(media)
        emit(FleetAction.SetSelectedMedia(selectedMedia))
    }

    // Attaches directly only when the picker ended with exactly one new item and nothing
    // previously selected was removed. Anything else opens the multi-media composer with the full
    // ordered selection. For example, existing {A} and selected {A, B} give new {B} and removed
    // {}, so B is attached. Selected {B} alone gives removed {A}, so the multi-media composer
    // opens with [B].
    private fun onRemoteMediaSelectionDone() {
        val newMedia = selectedMedia subtract existingSelectedMedia
        if (newMedia.size == 1 && (existingSelectedMedia subtract selectedMedia).isEmpty()) {
            val media = newMedia.first()
            isAwaitingMediaResult = false
            setMediaAttachment(MediaAttachment(EditableMediaContent(media)))
        } else {
            fleetSubmissionDelegate.openMultiMediaComposer(selectedMedia.toList())
        }
    }

    // Handles a batch of picks. An attachment whose URI matches the launch URI wins immediately.
    // Otherwise a single video, GIF or tweet-mode pick is attached, and a single pick without
    // editable media ends the call. Every other batch replaces selectedMedia, dropping items
    // without editable media, and is emitted as the selection.
    private fun onRemoteMultipleMediaSelected(attachments: Collection<MediaAttachment>) {
        if (newFleetMedia != null) {
            val matchingAttachment = attachments.firstOrNull { it.uri == newFleetMedia }

            if (matchingAttachment != null) {
                setMediaAttachment(matchingAttachment)

                return
            }
        }

        if (attachments.size == 1) {
            val attachment = attachments.first()

            val media = attachment.getEditableMedia(3) ?: return

            if (media is EditableVideo || media is EditableGif || newFleetTweet != null) {
                emit(FleetAction.SetSelectedMedia(setOf(media)))
                setMediaAttachment(attachment)
                return
            }
        }

        val mediaFiles = attachments.mapNotNull { it.getEditableMedia(3) }

        selectedMedia.clear()
        selectedMedia.addAll(mediaFiles)

        emit(FleetAction.SetSelectedMedia(selectedMedia))
    }

    // Returns both selectors to their closed state. The starting mode is restored only if a
    // selector had been opened. Camera and volume capture resume in camera or hands-free mode, and
    // the camera starts only with permission. Both selector records are then cleared. With
    // restartCamera set, a tweet composer is marked posted and moved to gallery mode, any other
    // composer reapplies the current mode without analytics, and the camera is asked to restart on
    // focus.
    private fun resetMediaSelectors(restartCamera: Boolean) {
        emit(FleetAction.ResetSelectors(restartCamera))
        if (cameraState != null || galleryState != null) {
            modeSwitchViewModel.setMode(startingMode)
        }
        if (modeSwitchViewModel.currentMode == CaptureMode.CAMERA ||
            modeSwitchViewModel.currentMode == CaptureMode.HANDS_FREE
        ) {
            volumeButtonController.start()
            if (hasCameraPermission) {
                cameraController.startCamera()
            }
        }
        // onModeChanged below ignores modes while either selector is shown, so both records are
        // cleared before it runs.
        cameraState = null
        galleryState = null
        if (restartCamera) {
            setState {
                copy()
            }
            withState { state ->
                if (state.composerMode == ContentType.TWEET) {
                    // Marks the tweet as posted. populateComposerIfNeeded checks this value before
                    // prefilling a tweet.
                    fleetTweetPostedObserver.onNext(true)
                    onModeChanged(CaptureMode.GALLERY, false)
                } else {
                    onModeChanged(modeSwitchViewModel.currentMode, false)
                }
            }
            restartCameraOnFocusSubject.onNext(true)
        }
    }

    private fun onTextEditingChanged(isEditing: Boolean) {
        withState {
            if (isEditing) {
                setState {
                    copy()
                }
            }
        }
        // Emitted on every editing change, whether editing started or stopped.
        emit(FleetAction.ComposerUpdated)
    }

    // Opens the video editor, capped at the account's maximum duration. The cap is converted from
    // seconds to milliseconds and then to Int for the args. The awaiting and opened flags are set
    // so that the edited video coming back through editableVideoSubject is forwarded to the picker
    // and attached.
    private fun openVideoEditor(editableVideo: EditableVideo) {
        val isLongVideoEnabled =
            ViewComposerTransforms.get().featureSwitches().isLongVideoEnabled()

        val maxRecordingDurationMillis =
            TimeUnit
                .SECONDS
                .toMillis(
                    VideoAllowed.maxDurationSeconds(userIdentifier, isLongVideoEnabled)
                )

        val args = EditableVideoArgs.Builder()
            .setEditableVideo(editableVideo)
            .setOrigin(VideoAllowed.Origin.FLEETS_VIDEO_EDITOR)
            .setMaxDurationMillis(maxRecordingDurationMillis.toInt())
            .build()

        val intent = ActivityArgsIntentFactory.get().createIntent(activity, args)
        activity.startActivityForResult(intent, 260, null)
        isAwaitingMediaResult = true
        hasOpenedComposer = true
    }

    // Collects overlay data from the views, then reads the state once to choose the media to
    // submit. A camera attachment overrides the state attachment, and a gallery attachment
    // overrides both. Images and SVGs without animated stickers, and without delegate-required
    // video rendering, become a still. Those other images and every video go through the video
    // pipeline. Remaining media types are submitted with overlay metadata only. The completable is
    // passed to submitCompletable with a callback that finishes the activity.
    @Suppress("LongParameterList")
    private fun submitFleet(
        mediaPreviewContainer: ViewGroup,
        backgroundView: View,
        isMuted: Boolean,
        textOverlayDelegate: FleetTextOverlayDelegate,
        mediaViewDelegate: FleetMediaViewDelegate,
        fleetOverlayContainer: FleetOverlayContainer,
        videoView: FleetsVideoView,
        editablePendingFleet: EditablePendingFleet
    ) {
        isStartingWithMedia = false
        // Stickers are committed first, and their animation flag, URLs, counts and bounding boxes
        // are read after the commit.
        stickerContainerHelper.commitStickers()
        val hasAnimatedSticker = stickerContainerHelper.hasAnimatedSticker()
        val stickerUrls = stickerContainerHelper.getStickerUrls()

        val hasText = textOverlayDelegate.hasText()
        val textTags = textOverlayDelegate.getTextTags()

        // Puts the media box first, followed by the text, sticker and tweet boxes, and drops
        // nulls. The same list feeds both analytics and the overlay metadata of every submit path.
        val boundingBoxes =
            (listOf(mediaViewDelegate.getMediaBoundingBox()) +
                textOverlayDelegate.getTextBoundingBoxes() +
                stickerContainerHelper.getBoundingBoxes(fleetOverlayContainer) +
                TweetBoundingBoxes.from(fleetOverlayContainer))
                .filterNotNull()

        withState { state ->
            var mediaType = analyticsUtils.getModeName(state.composerMode)
            var mediaAttachment = state.resolveMediaAttachment()

            val cameraAttachment = cameraState?.latestMediaAttachment
            if (cameraAttachment != null) {
                mediaType = analyticsUtils.getModeName(ContentType.CAMERA)
                mediaAttachment = cameraAttachment
            }
            // Checked after the camera attachment, so a gallery pick takes precedence when both
            // selectors hold media.
            val galleryAttachment = galleryState?.latestMediaAttachment
            if (galleryAttachment != null) {
                mediaType = analyticsUtils.getModeName(ContentType.GALLERY)
                mediaAttachment = galleryAttachment
            }

            // Analytics receive the entity name of every non-text box, plus the text flag and the
            // sticker, GIF, drawing and hashtag counts.
            fleetItemAnalyticsDelegate.onFleetSubmitted(
                mediaAttachment,
                mediaType,
                boundingBoxes.filter {
                    it.entity !is FleetMediaBoundingBox.MediaEntity.TextEntity
                }.map { it.entity!!.name },
                hasText,
                stickerContainerHelper.getStickerCount(),
                stickerContainerHelper.getGifCount(),
                stickerContainerHelper.getDrawingCount(),
                stickerContainerHelper.getHashtagCount()
            )

            // Logs an article share once per matched URL, using the id of the first tweet bounding
            // box. The URL is cleared only after a successful log. When no tweet box exists, an
            // error is reported and the URL stays set for the next submit.
            val articleUrl = matchedArticleUrl
            if (articleUrl != null) {
                val tweetId =
                    boundingBoxes
                        .firstOrNull { it.entity is FleetMediaBoundingBox.MediaEntity.TweetEntity }
                        ?.entity?.tweetId

                if (tweetId == null) {
                    ErrorReporter.get().report(
                        IllegalArgumentException("tweetId should not be null when matchedArticleUrl is present")
                    )
                } else {
                    ArticleNudgeLogger.logArticleShared(articleUrl, tweetId.toLong())
                    matchedArticleUrl = null
                }
            }

            val completable = when (mediaAttachment.mediaType) {
                MediaType.IMAGE, MediaType.SVG -> {
                    // The placeholder attachment contributes no original media. createImageFleet
                    // then gets null and computes no MD5 for it.
                    val editableMedia = mediaAttachment
                        .takeUnless { FleetComposeViewState.isDefaultMediaAttachment(it) }
                        ?.getEditableMedia(3)

                    val fleetImageType =
                        if (state.composerMode == ContentType.TEXT) {
                            FleetImageType.TEXT
                        } else {
                            FleetImageType.IMAGE
                        }

                    // An animated sticker cannot be kept in a still image, so in that case, or
                    // when the delegate asks for video rendering, the image goes through the video
                    // pipeline.
                    if (!hasAnimatedSticker && !fleetSubmissionDelegate.requiresVideoRendering()) {
                        createImageFleet(
                            mediaPreviewContainer,
                            fleetOverlayContainer,
                            state,
                            editableMedia,
                            fleetImageType,
                            isMuted,
                            textTags,
                            boundingBoxes,
                            editablePendingFleet
                        )
                    } else {
                        // With no source video, createVideoFleet renders over a blank video, and
                        // muted is passed as true.
                        createVideoFleet(
                            null,
                            state,
                            mediaPreviewContainer,
                            backgroundView,
                            mediaType,
                            textTags,
                            stickerUrls,
                            fleetOverlayContainer,
                            boundingBoxes,
                            true,
                            videoView,
                            editablePendingFleet
                        )
                    }
                }
                MediaType.VIDEO -> {
                    createVideoFleet(
                        mediaAttachment.getEditableMedia(3) as EditableVideo,
                        state,
                        mediaPreviewContainer,
                        backgroundView,
                        mediaType,
                        textTags,
                        stickerUrls,
                        fleetOverlayContainer,
                        boundingBoxes,
                        isMuted,
                        videoView,
                        editablePendingFleet
                    )
                }
                else -> {
                    // Other media types submit no content, caption or original media. Only the
                    // mode's scribe name, the mute flag and the overlay metadata are sent.
                    fleetSubmissionDelegate.submit(
                        caption = null,
                        content = null,
                        originalImageContent = null,
                        originalMedia = null,
                        editablePendingFleet = editablePendingFleet,
                        threadId = threadId,
                        mediaProperties = MediaPropertiesHolder(isMuted, state.composerMode.scribeName),
                        overlayMetadata = MediaOverlay(
                            FleetOverlayFormatter.formatTextTags(textTags),
                            stickerUrls,
                            FleetOverlayFormatter.formatBoundingBoxes(boundingBoxes)
                        )
                    )
                }
            }

            submitCompletable(completable) {
                activity.finish()
            }
            // The posted-fleets hint is signalled right after the submit is handed off, without
            // waiting for it to complete.
            postedFleetsHintVisibilitySubject.onNext(NoValue)
        }
    }

    // Publishes the mode, reports a mode selection only for user actions after the first call, and
    // updates the opened flag. It then writes the mode and background to state in one step. Text
    // mode clears the alt text and the opened flag and uses the primary background. Tweet mode
    // uses the tweet background, and the other modes keep the media background.
    private fun setComposerMode(
        mode: ContentType,
        isUserAction: Boolean
    ) {
        composerModeSubject.onNext(mode)
        var background: ComposerBackground = ComposerBackground.MediaBackground
        when (mode) {
            ContentType.TEXT -> {
                if (isUserAction && hasSetMode) {
                    fleetItemAnalyticsDelegate.onTextModeSelected()
                }

                setState {
                    copy()
                }
                mediaSourceName = null
                hasOpenedComposer = false
                background = ComposerBackground.Primary(false)
            }
            ContentType.CAMERA -> {
                if (isUserAction && hasSetMode) {
                    // Camera and hands-free both map to the CAMERA content type. The analytics
                    // event is therefore chosen from the mode switch's current mode.
                    if (modeSwitchViewModel.currentMode == CaptureMode.HANDS_FREE) {
                        fleetItemAnalyticsDelegate.onHandsFreeModeSelected()
                    } else {
                        fleetItemAnalyticsDelegate.onCameraModeSelected()
                    }
                }
                hasOpenedComposer = true
            }
            ContentType.GALLERY -> {
                if (isUserAction && hasSetMode) {
                    fleetItemAnalyticsDelegate.onGalleryModeSelected()
                }
                hasOpenedComposer = true
            }
            ContentType.LIVE -> hasOpenedComposer = true
            ContentType.TWEET -> {
                hasOpenedComposer = true

                background = ComposerBackground.TweetBackground
            }
            else -> Unit
        }

        setState {
            copy(composerMode = mode, background = background)
        }
        // Set after the state write, so the very first call, made with any isUserAction, reports
        // no selection.
        hasSetMode = true
    }

    // Forwards an edited video to the picker only while gallery mode is active, a media result is
    // awaited, or the gallery selector is shown. The attach call is posted to the main thread.
    private fun onEditableVideoUpdated(editableMedia: EditableMedia<VideoFile>) {
        withState { state ->
            if (state.composerMode == ContentType.GALLERY ||
                isAwaitingMediaResult ||
                galleryState?.isSelectorShown == true
            ) {
                AsyncUtils.runOn(UiSchedulers.mainThread()) {
                    mediaAttachmentController.attachEditedMedia(editableMedia, attachMediaListener)
                }
            }
        }
    }

    // Marks the selector closed and stores the attachment in it, where back handling, submission
    // and scribing later find it. The attachment is also emitted as fleet-takes media before the
    // caller's close action runs.
    private fun closeSelectorWithMedia(
        selectorState: FleetTakesMediaSelectorState?,
        attachment: MediaAttachment,
        onClosed: () -> Unit
    ) {
        selectorState?.isSelectorShown = false
        selectorState?.latestMediaAttachment = attachment

        emit(FleetAction.AddFleetTakesMedia(attachment))

        withState {
            setState {
                copy()
            }
        }

        onClosed()
    }

    // Routes an incoming attachment. A shown camera selector takes it first, then a shown gallery
    // selector. Because hasOpenedComposer is set at entry, with no selector shown a real
    // attachment is written to state, while the placeholder switches to text mode instead, and the
    // flag is then cleared.
    private fun setMediaAttachment(attachment: MediaAttachment) {
        hasOpenedComposer = true
        // Every incoming attachment stops the camera and cancels a restart on focus, including one
        // that arrives through a selector.
        cameraController.stopCamera()
        restartCameraOnFocusSubject.onNext(false)
        if (cameraState?.isSelectorShown == true) {
            closeSelectorWithMedia(cameraState, attachment) {
                emit(FleetAction.CloseCameraSelector)
            }
        } else if (galleryState?.isSelectorShown == true) {
            closeSelectorWithMedia(galleryState, attachment) {
                emit(FleetAction.CloseGallerySelector)
            }
        } else if (hasOpenedComposer || attachment == FleetComposeViewState.defaultMediaAttachment()) {
            if (FleetComposeViewState.isDefaultMediaAttachment(attachment)) {
                setComposerMode(ContentType.TEXT, false)
            } else if (hasOpenedComposer) {
                setState {
                    copy(mediaAttachment = attachment)
                }
                // Alt text is taken only from an image. Any other media type sets mediaSourceName
                // to null.
                mediaSourceName = (attachment.getEditableMedia(3) as? EditableImage)?.altText
            }
            hasOpenedComposer = false
        }
    }

    // Marks a media result as awaited before handing the URI to the picker, so the edited-video
    // path accepts what comes back.
    private fun attachNewFleetMedia(uri: Uri, altText: String?) {
        isAwaitingMediaResult = true
        mediaAttachmentController.attachMedia(
            uri,
            VideoAllowed.Origin.FLEETS_GALLERY,
            attachMediaListener,
            altText
        )
    }

    // The message depends on the media type: video and image have their own texts, and anything
    // else, including null, uses the delegate's message. The dialog is built and shown from a
    // completable subscribed on the main thread. onDiscard runs only from the positive button, and
    // cancel just dismisses.
    private fun showDiscardDialog(
        context: Context,
        attachment: MediaAttachment?,
        onDiscard: () -> Unit
    ) {
        val messageRes =
            when (attachment?.mediaType) {
                MediaType.VIDEO -> StringIds.discard_video_message
                MediaType.IMAGE -> StringIds.discard_photo_message
                else -> fleetSubmissionDelegate.getDiscardMessageRes()
            }

        RxCompletable.fromCallable {
            AlertDialog.Builder(context)
                .setMessage(messageRes)
                .setPositiveButton(CommonStrings.discard) { dialog, _ ->
                    dialog.dismiss()
                    onDiscard()
                }
                .setNegativeButton(CoreStrings.cancel) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
        }.subscribeOn(UiSchedulers.mainThread())
            .subscribeCompletable { }
    }

    // Creates a fresh camera record marked shown, which drops any earlier camera attachment. The
    // record is set before setMode, so the mode stream filter and onModeChanged ignore the
    // resulting mode change. Volume capture is started only if it is not already running, and then
    // the camera starts.
    private fun openCameraSelector() {
        cameraState = FleetTakesMediaSelectorState(true, null)
        modeSwitchViewModel.setMode(CaptureMode.CAMERA)
        restartCameraOnFocusSubject.onNext(true)
        if (!volumeButtonController.isStarted()) {
            volumeButtonController.start()
        }
        cameraController.startCamera()
        emit(FleetAction.OpenCameraSelector)
    }

    // Same ordering as the camera selector: the shown record is set before switching mode so the
    // mode change does not alter the composer mode. The additional-gallery subject is then
    // signalled.
    private fun openGallerySelector() {
        galleryState = FleetTakesMediaSelectorState(true, null)

        modeSwitchViewModel.setMode(CaptureMode.GALLERY)
        additionalMediaGalleryOpenSubject.onNext(NoValue)
        emit(FleetAction.OpenGallerySelector)
    }

    // Steps through Primary, Secondary, Tertiary, Quaternary and Quinary, with the later variants
    // carrying whether the mode is not text. After Quinary, text mode returns to Primary, tweet
    // mode goes to the media background if media was picked and otherwise to the tweet background,
    // and other modes go to the media background. For example, tweet mode with a picked photo runs
    // Quinary, media, tweet, then Primary.
    private fun cycleBackground() {
        withState { state ->
            val isMediaSelected =
                galleryState?.latestMediaAttachment != null || cameraState?.latestMediaAttachment != null
            val isMediaMode = state.composerMode != ContentType.TEXT

            val nextBackground = when (state.background) {
                is ComposerBackground.Primary -> ComposerBackground.Secondary(isMediaMode)
                is ComposerBackground.Secondary -> ComposerBackground.Tertiary(isMediaMode)
                is ComposerBackground.Tertiary -> ComposerBackground.Quaternary(isMediaMode)
                is ComposerBackground.Quaternary -> ComposerBackground.Quinary(isMediaMode)
                is ComposerBackground.Quinary -> {
                    when (state.composerMode) {
                        ContentType.TEXT -> ComposerBackground.Primary(false)
                        ContentType.TWEET -> if (isMediaSelected) {
                            ComposerBackground.MediaBackground
                        } else {
                            ComposerBackground.TweetBackground
                        }
                        else -> ComposerBackground.MediaBackground
                    }
                }
                is ComposerBackground.MediaBackground -> {
                    if (state.composerMode == ContentType.TWEET && isMediaSelected) {
                        ComposerBackground.TweetBackground
                    } else {
                        ComposerBackground.Primary(false)
                    }
                }
                is ComposerBackground.TweetBackground -> ComposerBackground.Primary(false)
            }.exhaustive

            setState {
                copy(background = nextBackground)
            }
        }
    }

    // Maps capture modes to content types. Camera, hands-free, any other value and null all become
    // CAMERA. The call does nothing while either selector is shown.
    private fun onModeChanged(
        mode: CaptureMode?,
        isUserAction: Boolean
    ) {
        if (cameraState?.isSelectorShown != true && galleryState?.isSelectorShown != true) {
            when (mode) {
                CaptureMode.TEXT -> setComposerMode(ContentType.TEXT, isUserAction)
                CaptureMode.GALLERY -> setComposerMode(ContentType.GALLERY, isUserAction)
                CaptureMode.LIVE -> setComposerMode(ContentType.LIVE, isUserAction)
                else -> setComposerMode(ContentType.CAMERA, isUserAction)
            }
        }
    }

    // Builds a video fleet. It takes the source video or a blank one and renders the preview or
    // background view to an image. It then sizes the video, adds the overlays, renders the overlay
    // container transparently at preview size, and submits the video, background image and overlay
    // image together. Submit runs only after both render singles have emitted.
    @Suppress("LongParameterList")
    private fun createVideoFleet(
        existingEditableVideo: EditableVideo?,
        state: FleetComposeViewState,
        mediaPreviewContainer: ViewGroup,
        backgroundView: View,
        fleetMediaSource: String,
        textTags: List<String>,
        stickerUrls: List<String>,
        fleetOverlayContainer: FleetOverlayContainer,
        boundingBoxes: List<FleetMediaBoundingBox>,
        isMuted: Boolean,
        videoView: FleetsVideoView,
        editablePendingFleet: EditablePendingFleet
    ): RxCompletable {
        val originalMediaAttachment = state.resolveMediaAttachment()
        val videoSingle = if (existingEditableVideo != null) {
            // The existing video is resized to the preview below
            RxSingle.just(existingEditableVideo)
        } else {
            createBlankVideo(originalMediaAttachment.mediaSource)
        }

        // The delegate decides whether the whole preview container or only the background view
        // becomes the background image, based on the media type and the pending fleet's
        // media-background flag.
        val renderedView =
            if (fleetSubmissionDelegate.shouldRenderMediaPreview(
                    originalMediaAttachment.mediaType,
                    editablePendingFleet.hasMediaBackground
                )
            ) {
                mediaPreviewContainer
            } else {
                backgroundView
            }

        val videoWithImage = videoSingle.zipToPair(
            FleetImageUtils.renderViewToFile(view = renderedView, isTransparent = false)
        ).map { (video, imageFile) ->
            var size = MediaSize.create(mediaPreviewContainer.width, mediaPreviewContainer.height)
            // The display size is set to the unscaled preview size before the output size is
            // computed.
            video.setDisplaySize(size)
            // Scales the shorter side to 720 pixels
            var scale = 720.0f / Math.min(size.width, size.height)
            // Fleets without entities are never upscaled
            if (editablePendingFleet.entities.isEmpty()) {
                scale = Math.min(1.0f, scale)
            }
            if (scale != 0.0f) {
                val scaledWidth = size.width * scale
                val two = 2f
                // Worked example: a 1080x1920 preview gives scale = 720 / 1080 ≈ 0.667, so the
                // output is about 720x1280. A 540x960 preview with no entities is capped at scale
                // 1.0 and stays 540x960. With entities it is scaled up to about 720x1280. Each
                // side is rounded down to an even number of pixels.
                size = MediaSize.create((scaledWidth / two).toInt() * 2, (scale * size.height / two).toInt() * 2)
            }
            video.setOutputSize(size)
            video.setBackgroundImageFile(imageFile)
            // Overlays are added using the pending fleet's aspect ratio. The source video is then
            // inserted at index 0, ahead of the overlays added here.
            addOverlaysToVideo(video, fleetOverlayContainer, mediaPreviewContainer, editablePendingFleet.aspectRatio)
            if (existingEditableVideo != null) {
                val transform = VideoTransformUtils.getTransform(videoView, true)
                video.overlays.add(
                    0,
                    ComposerOverlayVideo(
                        existingEditableVideo.mediaFile as VideoFile,
                        transform,
                        existingEditableVideo.videoOffset
                    )
                )
            }
            video to imageFile
        }

        // The overlay container is rendered with transparency at the preview's size. The submit
        // itself is moved to the computation scheduler.
        return videoWithImage.zipToPair(
            FleetImageUtils.renderViewToFile(
                view = fleetOverlayContainer,
                isTransparent = true,
                outputSize = MediaSize.create(mediaPreviewContainer.width, mediaPreviewContainer.height)
            )
        )
            .map { (videoWithImageFile, stickersFile) ->
                Triple(
                    videoWithImageFile.first,
                    videoWithImageFile.second,
                    FleetImageUtils.createMediaAttachment(activity, stickersFile, MediaType.IMAGE, null, "")
                )
            }
            .observeOn(RxSchedulers.computation())
            .flatMapCompletable { (video, originalImageFile, stickersMediaAttachment) ->
                fleetSubmissionDelegate.submit(
                    caption = "",
                    content = EditableMediaContent(video),
                    originalImageContent = FleetImageUtils.createMediaAttachment(
                        activity,
                        originalImageFile,
                        MediaType.IMAGE,
                        null,
                        ""
                    ).content,
                    originalMedia = originalMediaAttachment.getEditableMedia(3),
                    editablePendingFleet = editablePendingFleet,
                    overlayContent = stickersMediaAttachment.content,
                    threadId = threadId,
                    mediaProperties = MediaPropertiesHolder(isMuted, fleetMediaSource),
                    overlayMetadata = MediaOverlay(
                        FleetOverlayFormatter.formatTextTags(textTags),
                        stickerUrls,
                        FleetOverlayFormatter.formatBoundingBoxes(boundingBoxes)
                    )
                )
            }
    }

    // Renders the preview and overlays into one image attachment, using the mode's image config
    // and the current alt text. When original media exists, its MD5 is computed on the io
    // scheduler. The submit then runs on the main thread with no sticker URLs, and the original
    // media is resolved from state again at that point.
    @Suppress("LongParameterList")
    private fun createImageFleet(
        mediaPreviewContainer: View,
        fleetOverlayContainer: FleetOverlayContainer,
        state: FleetComposeViewState,
        editableMedia: EditableMedia<out MediaFile>?,
        fleetImageType: FleetImageType,
        isMuted: Boolean,
        textTags: List<String>,
        boundingBoxes: List<FleetMediaBoundingBox>,
        editablePendingFleet: EditablePendingFleet
    ): RxCompletable =
        FleetImageUtils.getMediaAttachment(
            activity,
            mediaPreviewContainer,
            fleetOverlayContainer,
            state.composerMode.imageConfig,
            altText = mediaSourceName
        )
            .flatMap { attachment ->
                RxSingle.fromCallable {
                    // The hash is null when there is no original media, as for a text fleet on the
                    // placeholder.
                    attachment to editableMedia?.let { mediaHasher.hash(it, HashAlgorithm.MD5) }
                }.subscribeOn(RxSchedulers.io())
            }
            .observeOn(UiSchedulers.mainThread())
            .flatMapCompletable { (mediaAttachment, originalMd5Hash) ->
                fleetSubmissionDelegate.submit(
                    caption = null,
                    content = mediaAttachment.content,
                    originalImageContent = null,
                    originalMedia = state.resolveMediaAttachment().getEditableMedia(3),
                    editablePendingFleet = editablePendingFleet,
                    threadId = threadId,
                    imageType = fleetImageType,
                    originalMd5Hash = originalMd5Hash,
                    mediaProperties = MediaPropertiesHolder(isMuted, state.composerMode.scribeName),
                    overlayMetadata = MediaOverlay(
                        FleetOverlayFormatter.formatTextTags(textTags),
                        null,
                        FleetOverlayFormatter.formatBoundingBoxes(boundingBoxes)
                    )
                )
            }

    // Copies the bundled blank video resource into a cache file and wraps it as editable video for
    // the given source. The resource stream is opened at call time but copied only when the single
    // is subscribed. The cache file name is fixed, so each call overwrites the previous copy. A
    // file that fails to load makes the single fail.
    private fun createBlankVideo(mediaSource: MediaSource): RxSingle<EditableVideo> {
        val inputStream = activity.resources.openRawResource(RawResources.fleets_sticker_blank_video)
        return RxSingle.create { emitter ->
            inputStream.use { input ->
                val file = File(FileUtils.getCacheDir(activity), "temp_video.mp4")
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(4096)
                    // read returns -1 at end of stream. Each chunk is written with its actual
                    // length, so a short final read is copied exactly.
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
                val videoFile = VideoFile.fromFile(file) ?: throw Exception("Fleets: Video file didn't load")
                emitter.onSuccess(EditableVideo(videoFile, videoFile.size, mediaSource, null, true))
            }
        }
    }

    // Binds the tweet as a non-interactive view using composeOptions and the current forward
    // setting.
    private fun bindTweet(tweet: FleetTweet) {
        tweetViewViewModel.bind(
            TweetViewState(
                tweet = tweet,
                isForwardEnabled = mediaForwardConfig.isForwardEnabled(),
                displayOptions = composeOptions,
                isInteractive = false
            )
        )
    }

    // Prefers the camera attachment, then the gallery attachment, then the state attachment. When
    // the chosen one is the placeholder the result is "text"; otherwise it is the media type's
    // name.
    private fun getScribeMediaType(state: FleetComposeViewState): String {
        val attachment = cameraState?.latestMediaAttachment
            ?: galleryState?.latestMediaAttachment
            ?: state.mediaAttachment

        return attachment.takeUnless {
            FleetComposeViewState.isDefaultMediaAttachment(it)
        }?.let {
            analyticsUtils.getMediaTypeName(it.mediaType)
        } ?: "text"
    }

    // Here a real state attachment wins over the selector attachments, which is the reverse of
    // submitFleet's overrides. The placeholder is returned when nothing else exists.
    private fun FleetComposeViewState.resolveMediaAttachment(): MediaAttachment =
        mediaAttachment.takeUnless { FleetComposeViewState.isDefaultMediaAttachment(it) }
            ?: cameraState?.latestMediaAttachment
            ?: galleryState?.latestMediaAttachment
            ?: FleetComposeViewState.defaultMediaAttachment()

    // Turns each overlay view into a video overlay. verticalOffset is half the height difference
    // between the overlay container and the preview, divided by the preview width, and it is
    // subtracted from each image overlay's centre Y. For example, a container 2000 tall with a
    // preview 1920 tall and 1080 wide gives 80 / 2 / 1080 ≈ 0.037. Text views are rendered to
    // files trimmed to their content, and other view types are skipped.
    private fun addOverlaysToVideo(
        editableVideo: EditableVideo,
        fleetOverlayContainer: FleetOverlayContainer,
        mediaPreviewContainer: View,
        aspectRatio: Float
    ): EditableVideo {
        val overlayViews = fleetOverlayContainer.getOverlayViews(aspectRatio)
        val verticalOffset =
            (fleetOverlayContainer.height - mediaPreviewContainer.height) / 2.0f / mediaPreviewContainer.width
        for (view in overlayViews) {
            when (view) {
                is FleetTweetView -> {
                    val url = URL(view.tweetViewHelper.imageUrl)
                    val transform = view.tweetViewHelper.transform
                    editableVideo.addOverlay(
                        ComposerOverlayImage(url, transform.copy(centerY = transform.centerY - verticalOffset))
                    )
                }
                is FleetStickerView -> {
                    val url = view.stickerHelper.imageUrl
                    val transform = view.stickerHelper.transform
                    val offsetTransform = transform.copy(centerY = transform.centerY - verticalOffset)
                    val isAnimated = view.stickerHelper.isAnimated
                    editableVideo.addOverlay(ComposerOverlayImage(URL(url), offsetTransform, isAnimated))
                }
                is FleetTextView -> {
                    val file = FleetImageUtils.renderTextOverlay(mediaPreviewContainer, view, trimToContent = true)
                    editableVideo.addOverlay(ComposerOverlayText(file))
                }
            }
        }

        return editableVideo
    }

    companion object
}
