/*
 * Shows and drives the autoplay badge over a media item, taking the badge and an optional
 * placeholder from the container given to the constructor. attach() binds the player's data source
 * and then registers listeners on the container's event bus, and playback events from that bus
 * switch between startAutoPlay() and stopAutoPlay(). The autoPlaying flag gates progress updates.
 * Where animated GIFs are supported, two BehaviorSubjects (user paused, media available) are
 * combined at each start to decide when the equalizer animation plays.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.twitter.media.av.ui.AutoPlayBadgeView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

public class AutoPlayBadgePresenter implements AttachmentAware {

    private final AutoPlayBadgeView badgeView;
    private final View placeholderView;
    private final boolean shouldFadeOut;
    /**
     * Set from each MediaEntities event: true when the entities contain at least one MediaEntity.
     */
    private final BehaviorSubject<Boolean> mediaAvailable = BehaviorSubject.createDefault(false);
    /**
     * Handed to the UserPausedListener registered in bindPlaybackEvents; starts false, so playback
     * counts as allowed until a pause arrives.
     */
    private final BehaviorSubject<Boolean> userPaused = BehaviorSubject.createDefault(false);
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Stays null when GIFs are unsupported; otherwise the equalizer asset is bound to the badge
     * through bindEqualizer once it loads.
     */
    private EqualizerSubscription<EqualizerComposition> equalizerComposition = null;
    private boolean autoPlaying;

    public AutoPlayBadgePresenter(ViewGroup container, boolean shouldFadeOut) {
        badgeView = (AutoPlayBadgeView) container.findViewById(R.id.autoplay_badge_container);
        placeholderView = container.findViewById(R.id.autoplay_badge_overlay);
        this.shouldFadeOut = shouldFadeOut;
        // The equalizer asset is loaded only when GIFs are supported, matching the same check in
        // startAutoPlay and bindPlaybackEvents.
        if (AnimatedGifSupport.isSupported()) {
            equalizerComposition = AppGraph.get().getMediaLoader3()
                    .load(new LocalFileRequest.Builder("file:///android_asset/equalizer.json").build())
                    .subscribe(this::bindEqualizer);
        }
    }

    public AutoPlayBadgePresenter(ViewGroup container) {
        this(container, false);
    }

    private void hideBadge() {
        if (badgeView != null) {
            badgeView.setVisibility(View.GONE);
        }
    }

    private void onMediaChanged(int assetType, int outputSurfaceChange, boolean isAutoPlay, boolean wasAutoPlay, ParcelableItem2 media) {
        bindMedia(media);
    }

    private void bindPlaybackEvents(SurfaceController container) {
        EventFilterPred7 eventBus = container.getEventBus();
        eventBus.add(new EventRouter2((assetType, outputSurfaceChange, isAutoPlay, wasAutoPlay, media) -> onMediaChanged(assetType, outputSurfaceChange, isAutoPlay, wasAutoPlay, media)));
        eventBus.add(new PlaybackStartDispatcher(this::startAutoPlay));
        eventBus.add(new BadgeEventDispatcher(this::onBadgeEvent));

        eventBus.add(new ActionDispatcher(new ActionDispatcher.Listener() {
            @Override
            public void onDismiss() {
                Handler2Defaults.onDismiss(this);
            }

            @Override
            public void onSubmit(ParcelableItem2 media, ItemEvent event) {
                // A START submit does not restart the badge; any other submit event does.
                if (event != ItemEvent.START) {
                    startAutoPlay();
                }
            }

            @Override
            public void onRemove(ParcelableItem2 media) {
                stopAutoPlay();
            }

            @Override
            public void onClear() {
                stopAutoPlay();
            }

            @Override
            public void onSelect(ParcelableItem2 media) {
                stopAutoPlay();
                // The badge is hidden only while the container reports itself attached; otherwise
                // it keeps the static state set by stopAutoPlay.
                if (container.isAttached()) {
                    hideBadge();
                }
            }

            @Override
            public void onReset() {
                Handler2Defaults.onReset(this);
            }
        }));

        eventBus.add(new ErrorDispatcher(new ErrorDispatcher.Listener() {
            @Override
            public void onDismiss() {
                ErrorHandlerDefaults.onDismiss(this);
            }

            @Override
            public void onError(ErrorInfo error) {
                stopAutoPlay();
            }
        }));

        // The pause and media streams feeding isPlaybackAllowed are wired only here, so without
        // GIF support both subjects keep their false defaults.
        if (AnimatedGifSupport.isSupported()) {
            BehaviorSubject<Boolean> behaviorSubject = userPaused;
            eventBus.add(new ToggleSubscriber(new UserPausedListener(behaviorSubject)));
            eventBus.add(new EventDispatcher4(entities -> onMediaEntities(entities)));
        }
    }

    private void onMediaEntities(MediaEntities entities) {
        mediaAvailable.onNext(!ObjectUtils.filterByClass(entities, MediaEntity.class).isEmpty());
    }

    /**
     * Example: paused=true, media=false gives false; paused=true, media=true gives true; the
     * defaults false, false give true.
     */
    private static Boolean isPlaybackAllowed(Boolean userPaused, Boolean mediaAvailable) throws Exception {
        return !userPaused || mediaAvailable;
    }

    /**
     * A false value leaves the badge as it is; the animation is not stopped here.
     */
    private void onAllowedChanged(Boolean allowed) throws Exception {
        if (allowed) {
            badgeView.playEqualizerAnimation();
        }
    }

    private void onBadgeEvent(BadgeEvent event) {
        // ignore badge events while autoplay is stopped
        if (!autoPlaying) {
            return;
        }
        if (badgeView != null) {
            badgeView.updateProgress(event);
        }
    }

    private void bindMedia(ParcelableItem2 media) {
        if (badgeView != null) {
            badgeView.setAvMedia(media);
        }
    }

    private void bindEqualizer(EqualizerComposition composition) {
        if (badgeView != null && composition != null) {
            badgeView.setEqualizerComposition(composition);
        }
    }

    private void startAutoPlay() {
        autoPlaying = true;
        if (badgeView != null) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.resetForPlayback();
            if (AnimatedGifSupport.isSupported()) {
                // Every start replaces the previous subscription in disposables.
                disposables.clear();
                // Both subjects replay their latest values, so the combined stream emits right
                // away; with the defaults it yields true and the equalizer starts at once.
                disposables.add(Observable.combineLatest(userPaused, mediaAvailable, AutoPlayBadgePresenter::isPlaybackAllowed)
                        .subscribe(this::onAllowedChanged));
            }
        }
    }

    private void stopAutoPlay() {
        autoPlaying = false;
        if (badgeView != null) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.showStaticState();
        }
    }

    @Override
    public void attach(SurfaceController container) {
        TopicsEntity dataSource = container.getPlayer();
        if (badgeView != null) {
            badgeView.setAVDataSource(dataSource);
            badgeView.setVisibility(View.VISIBLE);
            if (shouldFadeOut) {
                badgeView.setShouldFadeOutBadgeOverride(true);
            }
        }
        if (placeholderView != null) {
            PlaceholderBinder.bind(dataSource, placeholderView, container.getCallbacks());
        }
        // Runs after the badge was made visible above, so an already attached container ends up
        // with the badge gone.
        if (container.isAttached()) {
            hideBadge();
        }
        // Listeners are added on every attach call, so they are registered once per call.
        bindPlaybackEvents(container);
    }
}
