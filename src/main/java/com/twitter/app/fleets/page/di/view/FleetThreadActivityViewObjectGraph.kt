package com.twitter.app.fleets.page.di.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import com.twitter.camera.configuration.customizable.CustomizableCameraRetainedObjectGraph
import com.twitter.camera.configuration.customizable.CustomizableCameraViewObjectGraph
import com.twitter.fleets.FleetThreadsContentViewArgs
import com.twitter.util.user.UserIdentifier
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import unnamed.ActivityResultHost
import unnamed.Behaviour
import unnamed.CameraComponent
import unnamed.ConstantFunction
import unnamed.CrudFactoryHolder
import unnamed.DimenIds
import unnamed.EditablePendingFleet
import unnamed.FeatureSwitches
import unnamed.FileType
import unnamed.FleetEvent
import unnamed.FleetOverlayContainerViewDelegate
import unnamed.FleetSticker
import unnamed.GraphAnnotation
import unnamed.ImageRequestOptions
import unnamed.InputHandler
import unnamed.ItemHost
import unnamed.ListBuilder
import unnamed.LiveAllowed
import unnamed.Mapper2
import unnamed.Media
import unnamed.MediaAttachment
import unnamed.MediaAttachmentChange
import unnamed.MediaAttachmentCollection
import unnamed.MediaFileSource
import unnamed.MediaForwardConfig
import unnamed.MediaHostFactories
import unnamed.Mode
import unnamed.PeriscopeAuthenticator
import unnamed.PlaceholderService
import unnamed.PromotedTweet
import unnamed.ProviderAwareContentView
import unnamed.ReleaseHandler
import unnamed.Releasable
import unnamed.ScreenBinding
import unnamed.SensitiveMediaState
import unnamed.SensitiveMediaStateImpl
import unnamed.Signal
import unnamed.StatusInfo
import unnamed.TextDisplayMode
import unnamed.ThreadAction
import unnamed.TombstoneScribeLogger
import unnamed.Tweet
import unnamed.TweetInlineActionsListener
import unnamed.TwitterScribeAssociation
import unnamed.TwoTuple
import unnamed.UserSettings
import unnamed.VideoAllowed
import unnamed.ViewBinder7
import unnamed.ViewDelegateBinder
import unnamed.ViewLifecycle
import unnamed.createViewDelegateBinder
import unnamed.xq50
import unnamed.y300

/**
 * Object graph for the fleet thread screen's view scope. It inherits the fragment activity view
 * graph, and its bindings live in the nested module. Many providers there read a property of the
 * camera view graph made by buildCameraGraph; many others create a new Rx subject on each call.
 */
@GraphAnnotation
interface FleetThreadActivityViewObjectGraph : TwitterFragmentActivityViewObjectGraph {

    /**
     * Default bindings for [FleetThreadActivityViewObjectGraph].
     */
    interface FleetThreadActivityModule {

        /**
         * Camera providers like this one return whatever the camera view graph exposes through the
         * named property. Any binding that takes that graph can only be resolved after
         * buildCameraGraph has produced it.
         */
        fun provideStartCameraOnFocusSubject(customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph) =
            customizableCameraViewObjectGraph.startCameraOnFocusSubject

        /**
         * Media URI and text are read straight from the screen's content view arguments. The text
         * binding is typed non-null.
         */
        fun provideMediaUri(contentViewArgs: FleetThreadsContentViewArgs): Uri = contentViewArgs.mediaUri

        fun provideText(contentViewArgs: FleetThreadsContentViewArgs): String = contentViewArgs.text

        /**
         * A BehaviorSubject created with no seed emits nothing until its first onNext. After that
         * it replays the latest value to each new subscriber.
         */
        fun createCaptureStateSubject() = BehaviorSubject.create<Boolean>()

        /**
         * A PublishSubject only delivers events emitted after a subscriber attaches, so an event
         * sent before subscription is not seen by that subscriber.
         */
        fun createScreenBindingSubject() = PublishSubject.create<ScreenBinding>()

        /**
         * Despite the provider's name, this returns the camera graph's shutter button, not its
         * preview view.
         */
        fun provideCameraPreviewView(customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph) =
            customizableCameraViewObjectGraph.shutterButton

        fun provideCameraLayout(customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph) =
            customizableCameraViewObjectGraph.rootLayout

        fun provideTopControlsHolder(customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph) =
            customizableCameraViewObjectGraph.cameraTopControlsViewHolder

        fun provideViewVisibilitySubject(customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph) =
            customizableCameraViewObjectGraph.viewVisibilitySubject()

        /**
         * Binds a null String, so every consumer of this binding has to accept null.
         */
        fun providePlaceholderString() : String? = null

        fun createStatusInfoSubject() = PublishSubject.create<StatusInfo>()

        /**
         * Activity launches for results are routed through ActivityCompat. The host is tied to
         * the view lifecycle and the release handler and accepts any file type.
         */
        fun createActivityResultHost(
            activity: xq50,
            viewLifecycle: ViewLifecycle,
            releaseCompletable: ReleaseHandler,
            userIdentifier: UserIdentifier
        ) = ActivityResultHost(
            activity,
            { intent, requestCode, options ->
                ActivityCompat.startActivityForResult(activity, intent, requestCode, options)
            },
            null,
            FileType.ANY,
            4,
            userIdentifier,
            viewLifecycle,
            releaseCompletable,
            4
        )

        /**
         * One MediaForwardConfig from getInstance(context) feeds the three SensitiveMediaState
         * providers. Each of them calls mediaConfig() on it when invoked.
         */
        fun provideMediaForwardConfig(context: Context) = MediaForwardConfig.getInstance(context)

        fun createMediaAttachmentSubject() = PublishSubject.create<MediaAttachment>()

        fun providePreviewContainer(
            customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph
        ) = customizableCameraViewObjectGraph.previewView

        fun provideRecordingState(
            customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph
        ) = customizableCameraViewObjectGraph.cameraEvents

        /**
         * The factory's create is passed as a method reference, so delegates are built by the
         * binder when it needs them, not here.
         */
        fun provideFleetOverlayBinder(factory: FleetOverlayContainerViewDelegate.Factory): ViewBinder7<*, *> =
            createViewDelegateBinder(factory::create)

        fun createThreadActionSubject() = PublishSubject.create<ThreadAction>()

        fun createStringSubject() = BehaviorSubject.create<String>()

        /**
         * Five providers return PublishSubject<ConstantFunction> and two return
         * PublishSubject<String>. Each call makes an independent subject, so parts that must share
         * events need the same binding.
         */
        fun createConstantFunctionSubject() = PublishSubject.create<ConstantFunction>()

        /**
         * The three SensitiveMediaStateImpl providers differ only in Behaviour: ENABLED here, NONE
         * and ACTIVE further down.
         */
        fun provideMediaHostFactoryEnabled(
            factories: MediaHostFactories,
            mediaForwardConfig: MediaForwardConfig
        ): SensitiveMediaState = SensitiveMediaStateImpl(
            mediaForwardConfig.mediaConfig(),
            Behaviour.ENABLED,
            factories
        )

        fun provideRecordingTimerController(
            customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph
        ) = customizableCameraViewObjectGraph.recordingTimerController

        fun createMediaAttachmentChangeSubject() = PublishSubject.create<MediaAttachmentChange>()

        fun providePlaceholderService() : PlaceholderService? = null

        fun provideSource(contentViewArgs: FleetThreadsContentViewArgs) = contentViewArgs.source

        /**
         * The initial mode binding is the camera graph's cameraConfig.
         */
        fun provideInitialMode(
                customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph
        ) = customizableCameraViewObjectGraph.cameraConfig

        fun createVisibilitySubject() = BehaviorSubject.create<Boolean>()

        fun createFleetStickerSubject() = PublishSubject.create<FleetSticker>()

        fun createStringSubjectA() = PublishSubject.create<String>()

        fun createConstantFunctionSubjectA() = PublishSubject.create<ConstantFunction>()

        fun createStringSubjectB() = PublishSubject.create<String>()

        fun createConstantFunctionSubjectB() = PublishSubject.create<ConstantFunction>()

        /**
         * Each PromotedTweet gets its own new listener. Its click goes to onPlaceholderClick; the
         * tweet itself is not read.
         */
        fun provideTimelineItemClickListenerFactory() =
                Mapper2 { timelineItem: PromotedTweet -> createTimelineItemClickListener(timelineItem) }

        private fun createTimelineItemClickListener(
            timelineItem: PromotedTweet
        ) = View.OnClickListener { view ->
            onPlaceholderClick(view)
        }

        private fun onPlaceholderClick(view: View) {
            // Clicks on timeline items are ignored here.
        }

        fun createConstantFunctionSubjectC() = PublishSubject.create<ConstantFunction>()

        /**
         * The scribe page name is fixed to "fleets". The result is cast back to
         * TwitterScribeAssociation.
         */
        fun provideScribeAssociation(): TwitterScribeAssociation =
            TwitterScribeAssociation().setPage("fleets") as TwitterScribeAssociation

        /**
         * Adapts media input into events on the given subject. onInput emits Updated carrying the
         * holder's whole attachment list.
         */
        fun provideRemoteMediaCallback(
            remoteMediaSubject: PublishSubject<MediaAttachmentChange>
        ) = object : InputHandler {

            override fun onInput(holder: MediaAttachmentCollection) =
                remoteMediaSubject.onNext(MediaAttachmentChange.Updated(holder.attachments))

            override fun accepts(attachment: MediaAttachment): Boolean {
                // The Added event is pushed before returning, and true is returned for every
                // attachment. Calling this twice with the same attachment emits two Added events.
                remoteMediaSubject.onNext(MediaAttachmentChange.Added(attachment))
                return true
            }
        }

        /**
         * Maps each Tweet to a new TombstoneScribeLogger built from the context and the scribe
         * association.
         */
        fun provideTweetClickFactory(context: Context, scribeAssociation: TwitterScribeAssociation) =
                Mapper2 { tweet: Tweet -> createTweetAction(context, scribeAssociation, tweet) }

        /**
         * A Releasable whose release() does nothing, for consumers that need one to be present.
         */
        fun provideEmptyDelegate() = object : Releasable {
            override fun release() = Unit
        }

        private fun createTweetAction(
            context: Context,
            scribeAssociation: TwitterScribeAssociation,
            tweet: Tweet
        ) = TombstoneScribeLogger(context, scribeAssociation, tweet)

        fun provideMediaController(customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph) =
            customizableCameraViewObjectGraph.mediaController

        fun createMediaAttachmentRelay() = y300.x0<MediaAttachment>()

        /**
         * The compose state Signal comes from the camera arguments. It is the type
         * provideFleetModes reads to decide whether to offer LIVE and HANDS_FREE.
         */
        fun provideComposeState(cameraArguments: ImageRequestOptions): Signal =
            cameraArguments.cameraComposeState

        fun createUriSubject() = BehaviorSubject.create<Uri>()

        /**
         * The cast throws ClassCastException if the camera graph's viewComponent is not a
         * ProviderAwareContentView.
         */
        fun provideCameraPreviewContent(
            customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph
        ) = (customizableCameraViewObjectGraph.viewComponent as ProviderAwareContentView).provider()

        fun createConstantFunctionSubjectD() = PublishSubject.create<ConstantFunction>()

        fun provideCameraController(
            customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph
        ) = customizableCameraViewObjectGraph.cameraController

        /**
         * Seeds the subject with the display mode of the last text item in the pending fleet. For
         * items [Text(A), Media, Text(B)] the seed is B's mode. A null fleet, or one with no text
         * items, falls back to TextDisplayMode.default(). Because of createDefault, subscribers
         * receive this value at once.
         */
        fun provideLayoutTypeSubject(
            pendingFleet: EditablePendingFleet?
        ) = BehaviorSubject.createDefault(
            pendingFleet?.items()?.filterIsInstance<EditablePendingFleet.Item.TextDisplayItem>()
                ?.map { it.textDisplayMode() }
                ?.lastOrNull() ?: TextDisplayMode.default()
        )

        /**
         * Unchecked downcast. It fails at runtime if cameraComponent is not a CameraComponent.
         */
        fun provideCameraComponent(
            customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph
        ) = customizableCameraViewObjectGraph.cameraComponent as CameraComponent

        /**
         * The element type pairs a MediaAttachment with a Long.
         */
        fun createMediaAttachmentLongRelay() =
            y300.x0<TwoTuple<MediaAttachment, Long>>()

        fun provideCameraShutterController(
            customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph
        ) = customizableCameraViewObjectGraph.cameraShutterController

        fun createTweetSubject() = PublishSubject.create<Tweet>()

        /**
         * Starts as true, so the first subscriber gets true before any onNext.
         */
        fun createTrueSubject() = BehaviorSubject.createDefault(true)

        fun providePlaceholderTweetInlineActionsListener() : TweetInlineActionsListener? = null

        fun createFleetEventSubject() = BehaviorSubject.create<FleetEvent>()

        fun provideVolumeButtonController(
            customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph
        ) = customizableCameraViewObjectGraph.volumeButtonController

        fun createBooleanSubject() = BehaviorSubject.create<Boolean>()

        fun provideMediaHostFactoryNone(
            factories: MediaHostFactories,
            mediaForwardConfig: MediaForwardConfig
        ): SensitiveMediaState = SensitiveMediaStateImpl(
            mediaForwardConfig.mediaConfig(),
            Behaviour.NONE,
            factories
        )

        fun provideContentView(cvp: ItemHost) = ProviderAwareContentView.create(cvp)

        /**
         * Builds the ordered mode list: TEXT if enabled, then GALLERY, then CAMERA, then LIVE and
         * HANDS_FREE when allowed. GALLERY and CAMERA are always present.
         */
        fun provideFleetModes(
            composeState: Signal,
            isTextEnabled: Boolean,
            userSettings: UserSettings
        ): List<Mode> {
            val modes = ListBuilder.get<Mode>()
            if (isTextEnabled) {
                modes.add(Mode.TEXT)
            }
            modes.add(Mode.GALLERY)
            modes.add(Mode.CAMERA)

            // LIVE needs liveAllowed to be Yes and also the periscope check below. Without Yes,
            // the feature switch is never read.
            if (composeState.liveAllowed is LiveAllowed.Yes) {
                // The feature switch falls back to false when it is not set.
                val isDeprecatedPeriscope =
                    FeatureSwitches.get().getBoolean("connect_to_periscope_deprecated", false)
                // With the switch on, live is allowed unless the user disabled it. With it off,
                // PeriscopeAuthenticator decides. Example: switch true and isLiveDisabled false
                // gives LIVE.
                val periscopeAllowed =
                    isDeprecatedPeriscope && !userSettings.isLiveDisabled ||
                    !isDeprecatedPeriscope && PeriscopeAuthenticator.isAllowed(userSettings)

                if (periscopeAllowed)
                    modes.add(Mode.LIVE)
            }

            // HANDS_FREE depends only on videoAllowed, not on the live check. Example: text
            // disabled, live and video allowed gives [GALLERY, CAMERA, LIVE, HANDS_FREE].
            if (composeState.videoAllowed is VideoAllowed.Yes) {
                modes.add(Mode.HANDS_FREE)
            }
            return modes.build()
        }

        /**
         * Builds the camera view graph from the retained graph's builder. The margin dimension
         * resource is converted to pixels, and the fleet modes list is passed on unchanged. The
         * built graph is cast to CustomizableCameraViewObjectGraph, which fails at runtime if the
         * builder returns another type.
         */
        fun buildCameraGraph(
            retainedGraph: CustomizableCameraRetainedObjectGraph,
            activity: Activity,
            viewLifecycle: ViewLifecycle,
            arguments: ImageRequestOptions,
            fleetModes: List<Mode>
        ): CustomizableCameraViewObjectGraph = retainedGraph
            .viewObjectGraphBuilder
            .setMargin(activity.resources.getDimensionPixelSize(DimenIds.cameraMargin))
            .setFleetModes(fleetModes)
            .setArguments(arguments)
            .setActivity(activity)
            .setViewLifecycle(viewLifecycle)
            .build() as CustomizableCameraViewObjectGraph

        fun provideMediaHostFactoryActive(
            contentHostFactories: MediaHostFactories,
            mediaForwardConfig: MediaForwardConfig
        ): SensitiveMediaState = SensitiveMediaStateImpl(
            mediaForwardConfig.mediaConfig(),
            Behaviour.ACTIVE,
            contentHostFactories
        )

        /**
         * Subject for Media values with a MediaFileSource. As a PublishSubject it replays nothing.
         */
        fun createMediaSubject() = PublishSubject.create<Media<MediaFileSource>>()

        /**
         * Wraps the camera graph's permissions view holder factory in a CrudFactoryHolder.
         */
        fun provideMissionsViewHolder(customizableCameraViewObjectGraph: CustomizableCameraViewObjectGraph) =
            CrudFactoryHolder(customizableCameraViewObjectGraph.permissionsViewHolderFactory)
    }
}
