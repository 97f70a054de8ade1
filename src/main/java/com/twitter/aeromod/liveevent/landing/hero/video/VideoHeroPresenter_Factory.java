/*
 * Assembles a VideoHeroPresenter from eleven dependencies, among them the docking controller,
 * scribe logger, event configuration, playback state, gesture handler and hero view. get pulls one
 * value from each held provider and passes them to newInstance, which hands them unchanged to the
 * VideoHeroPresenter constructor. The provider fields are declared in a different order from the
 * constructor parameters. Only newInstance's parameter list fixes the order, so its signature, its
 * constructor call and the get call must all change together.
 */
package com.twitter.aeromod.liveevent.landing.hero.video;

import com.twitter.aeromod.liveevent.dock.LiveEventVideoDockingController;
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger;
import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.CompletableAction;
import unnamed.GestureHandler;
import unnamed.HeroView;
import unnamed.MediaItem;
import unnamed.PlaybackState;
import unnamed.Predicate2;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.StreamProvider;
import unnamed.VideoCarouselItemFactory;
import unnamed.VideoHeroPresenter;
import unnamed.VideoInfo;

public final class VideoHeroPresenter_Factory implements Provider3<VideoHeroPresenter> {
    private Provider<CompletableAction> schedulerProvider;
    private Provider<GestureHandler> gestureProvider;
    /**
     * Named clockProvider but typed as a VideoCarouselItemFactory provider; its value goes to the
     * clock parameter, the sixth constructor argument.
     */
    private Provider<VideoCarouselItemFactory> clockProvider;
    private Provider<Predicate2<VideoInfo>> eventsProvider;
    private Provider<LiveEventVideoDockingController> dockProvider;
    private Provider<MediaItem> bindingProvider;
    private Provider<LiveEventScribeLogger> scribeProvider;
    private Provider<LiveEventConfiguration> configurationProvider;
    private Provider<HeroView> viewProvider;
    private Provider<PlaybackState> playbackProvider;
    private Provider<StreamProvider> visibilityProvider;

    /**
     * Parameter order must match the VideoHeroPresenter constructor exactly; events shares a line
     * with visibility but is the ninth argument, after visibility and before scheduler.
     */
    public static VideoHeroPresenter newInstance(MediaItem binding,
                                                 LiveEventVideoDockingController dock,
                                                 LiveEventScribeLogger scribe,
                                                 LiveEventConfiguration configuration,
                                                 PlaybackState playback,
                                                 VideoCarouselItemFactory clock,
                                                 GestureHandler gesture,
                                                 StreamProvider visibility, Predicate2<VideoInfo> events,
                                                 CompletableAction scheduler,
                                                 HeroView view) {
        return new VideoHeroPresenter(binding,
                dock,
                scribe,
                configuration,
                playback,
                clock,
                gesture,
                visibility, events,
                scheduler,
                view);
    }

    @Override
    public VideoHeroPresenter get() {
        // Each of the eleven providers is asked once per call, in constructor order. Every get
        // therefore yields a fresh presenter built from whatever those providers return at that
        // moment.
        return newInstance(bindingProvider.get(),
                dockProvider.get(),
                scribeProvider.get(),
                configurationProvider.get(),
                playbackProvider.get(),
                clockProvider.get(),
                gestureProvider.get(),
                visibilityProvider.get(),
                eventsProvider.get(),
                schedulerProvider.get(),
                viewProvider.get());
    }
}
