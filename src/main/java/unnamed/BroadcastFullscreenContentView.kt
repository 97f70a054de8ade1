/*
 * Wires the fullscreen broadcast chrome to docking, closing and event navigation, and builds the
 * scribe location, watch logger and navigation key that the fullscreen view needs.
 * bindFullscreenChrome reads the broadcast from the surface's data source once. It then installs
 * three click listeners. Their handlers receive every dependency as arguments, so the object keeps
 * no state of its own. Docking registers the fragment on the new dock item and unregisters it
 * through the view lifecycle stream. Event clicks navigate unless the view came from the events
 * timeline, and they always flush the result sink.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.twitter.aeromod.av.video.BroadcastFullscreenContentViewArgs
import com.twitter.aeromod.liveevent.dock.LiveEventVideoDockingController
import com.twitter.model.liveevent.LiveEventConfiguration
import com.twitter.util.user.UserIdentifier
import io.reactivex.disposables.CompositeDisposable

interface BroadcastFullscreenContentView {

    object BroadcastFullscreenDelegates {
        @JvmStatic
        fun bindFullscreenChrome(
            ff: BroadcastFullscreenContentView,
            intent: Intent,
            viewLifecycle: ViewLifecycle,
            attachment: SurfaceController,
            navigator: Navigator<*>,
            dockingController: LiveEventVideoDockingController,
            videoDataFactory: VideoCarouselItemFactory,
            activityFinisher: ResultSink,
            args: BroadcastFullscreenContentViewArgs,
            eventLocation: EventLocation,
            cvpLazy: LazyValue<BroadcastFullscreenFragment>,
            chrome: FullscreenChrome
        ): ViewHost =
            chrome.apply {
                // The data source is cast to AutoPlayMediaItem. The broadcast used by the dock
                // handler is fixed here at bind time and is not read again on click.
                val dataSource: AutoPlayMediaItem = TypeCasts.cast(attachment.getAVDataSource())
                val broadcast = AutoPlayMediaItem.getBroadcast(dataSource)
                dockingController.getEventData(broadcast.videoUrl)
                this.setOnDockClickListener { onDockClick(dockingController, videoDataFactory, broadcast, args, eventLocation, attachment, cvpLazy, viewLifecycle, it) }
                this.setOnCloseClickListener { onCloseClick(cvpLazy, it) }
                this.setOnEventClickListener { onEventClick(args, attachment, navigator, activityFinisher, it) }
            }

        /**
         * When docking is allowed, builds a dock item from the broadcast and falls back to
         * LiveEventConfiguration.NONE when args carry no configuration. Otherwise it only
         * registers the docking controller's listener.
         */
        private fun onDockClick(
            dockingController: LiveEventVideoDockingController,
            videoDataFactory: VideoCarouselItemFactory,
            broadcast: Broadcast,
            args: BroadcastFullscreenContentViewArgs,
            eventLocation: EventLocation,
            attachment: SurfaceController,
            cvpLazy: LazyValue<BroadcastFullscreenFragment>,
            viewLifecycle: ViewLifecycle,
            view: View?
        ) {
            if (dockingController.canShowDock()) {
                val item = videoDataFactory.createItem(broadcast)
                val cfg = args.configuration ?: LiveEventConfiguration.NONE
                val item2 = dockingController.createDockItem(item, cfg, eventLocation, null, attachment)
                item2.listeners().register(cvpLazy.get())
                // Any event from the view lifecycle stream unregisters the fragment from the dock
                // item's listeners.
                val c = viewLifecycle.events()
                val cd = CompositeDisposable()
                // The subscription is released once the view lifecycle stream completes
                cd.add(c.doOnComplete { cd.dispose() }.subscribe { item2.listeners().unregister(cvpLazy.get()) })
            } else {
                dockingController.registerListener()
            }
        }

        private fun onCloseClick(cvpLazy: LazyValue<BroadcastFullscreenFragment>, view: View?) {
            cvpLazy.get().onBackPressed()
        }

        /**
         * The clicked configuration is split into its event id and tweet. Coming from the events
         * timeline opens no new screen, but the sink is flushed either way.
         */
        private fun onEventClick(
            args: BroadcastFullscreenContentViewArgs,
            attachment: SurfaceController,
            navigator: Navigator<*>,
            activityFinisher: ResultSink,
            configuration: LiveEventConfiguration
        ) {
            val (eventId, tweet) = configuration
            if (!args.fromEventsTimeline) {
                // The new screen starts unmuted exactly when the surface is playing at click time.
                val targetConfig = LiveEventConfiguration.Builder(eventId).withTweet(tweet).withShouldStartUnmuted(attachment.isPlaying()).build()
                navigator.navigate(LiveEventNavigationRequest(targetConfig))
            }
            activityFinisher.flush()
        }

        @JvmStatic
        fun createEventLocation(ff: BroadcastFullscreenContentView, args: BroadcastFullscreenContentViewArgs, scribeAssociation: ScribeAssociation): EventLocation =
            EventLocation(scribeAssociation, args.watchComponent)

        @JvmStatic
        fun createWatchSource(ff: BroadcastFullscreenContentView, userIdentifier: UserIdentifier): PeriscopeScribeHelper<out JsonObjectWriter> =
            ScribeLoggerFactory.create(userIdentifier, "periscope_watch")

        @JvmStatic
        fun createActivityNavigation(ff: BroadcastFullscreenContentView, activity: Activity): DestinationKey =
            DestinationKey(VideoDockPlaybackState.getDefault(), activity.javaClass)
    }
}
