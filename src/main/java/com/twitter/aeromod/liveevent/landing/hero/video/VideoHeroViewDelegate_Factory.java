/*
 * Assembles a LiveEventVideoPresenter from nineteen dependencies. Among them are the
 * VideoHeroPresenter, VideoHeroViewHolder, BroadcastFullscreenPresenter and FeatureGate2, the
 * types that other factories in this package produce. get reads one value from each provider, and
 * newInstance forwards them by position to the constructor. The field declaration order is
 * unrelated to the argument order. To add or reorder a dependency, change the newInstance
 * signature, its constructor call and the get call together.
 */
package com.twitter.aeromod.liveevent.landing.hero.video;

import com.twitter.model.liveevent.LiveEventConfiguration;

import unnamed.BroadcastFullscreenPresenter;
import unnamed.CompletableAction;
import unnamed.EventSink;
import unnamed.EventSource;
import unnamed.FeatureGate2;
import unnamed.HeroAction;
import unnamed.LiveEventVideoPresenter;
import unnamed.MediaSource;
import unnamed.MediaViewFactory;
import unnamed.PlaybackState;
import unnamed.Player;
import unnamed.Predicate2;
import unnamed.Provider3;
import javax.inject.Provider;
import unnamed.RefreshState;
import unnamed.StateNotifier;
import unnamed.Timeline;
import unnamed.VideoHeroPresenter;
import unnamed.VideoHeroViewHolder;
import unnamed.VideoInfo;
import unnamed.Viewport;
import unnamed.ViewLifecycle2;

public final class VideoHeroViewDelegate_Factory implements Provider3<LiveEventVideoPresenter> {
    private Provider<LiveEventConfiguration> configurationProvider;
    private Provider<CompletableAction> schedulerProvider;
    private Provider<RefreshState> refreshProvider;
    private Provider<MediaSource> mediaProvider;
    private Provider<VideoHeroViewHolder> viewHolderProvider;
    private Provider<ViewLifecycle2> layoutProvider;
    /**
     * Typed as BroadcastFullscreenPresenter, the type VideoHeroMuteStateHandler_Factory supplies;
     * its value goes in as the muteState argument.
     */
    private Provider<BroadcastFullscreenPresenter> muteStateProvider;
    private Provider<HeroAction> actionProvider;
    private Provider<Player> playerProvider;
    private Provider<Predicate2<VideoInfo>> eventsProvider;
    private Provider<Timeline> timelineProvider;
    private Provider<EventSink> sinkProvider;
    private Provider<StateNotifier> scrollProvider;
    /**
     * Named playbackProvider but holds a MediaViewFactory; the PlaybackState comes from
     * stateProvider instead.
     */
    private Provider<MediaViewFactory> playbackProvider;
    /**
     * Supplies the FeatureGate2 type that LiveEventAutoPlayHelper_Factory builds from a Player and
     * an Activity.
     */
    private Provider<FeatureGate2> helperProvider;
    private Provider<PlaybackState> stateProvider;
    private Provider<EventSource> eventProvider;
    private Provider<Viewport> viewportProvider;
    private Provider<VideoHeroPresenter> presenterProvider;

    /**
     * Parameter positions must line up one for one with the LiveEventVideoPresenter constructor
     * call below.
     */
    public static LiveEventVideoPresenter newInstance(
            ViewLifecycle2 layout,
            VideoHeroViewHolder viewHolder,
            VideoHeroPresenter presenter,
            RefreshState refresh,
            PlaybackState state,
            HeroAction action,
            EventSource event,
            MediaSource media,
            StateNotifier scroll,
            MediaViewFactory playback,
            BroadcastFullscreenPresenter muteState,
            Viewport viewport, Timeline timeline,
            FeatureGate2 helper,
            LiveEventConfiguration configuration,
            Player player, Predicate2<VideoInfo> events,
            EventSink sink,
            CompletableAction scheduler) {
        return new LiveEventVideoPresenter(layout, viewHolder, presenter, refresh, state, action,
                event, media, scroll, playback, muteState, viewport, timeline, helper,
                configuration, player, events, sink, scheduler);
    }

    @Override
    public LiveEventVideoPresenter get() {
        // The providers are queried in constructor order, once each, so every get builds a new
        // LiveEventVideoPresenter from their current values.
        return newInstance(layoutProvider.get(),
                viewHolderProvider.get(),
                presenterProvider.get(),
                refreshProvider.get(),
                stateProvider.get(),
                actionProvider.get(),
                eventProvider.get(),
                mediaProvider.get(),
                scrollProvider.get(),
                playbackProvider.get(),
                muteStateProvider.get(),
                viewportProvider.get(),
                timelineProvider.get(),
                helperProvider.get(),
                configurationProvider.get(),
                playerProvider.get(),
                eventsProvider.get(),
                sinkProvider.get(),
                schedulerProvider.get());
    }
}
