/*
 * View holder for a card that shows a video and may show a call-to-action button. The layout
 * variant is chosen from the card's first component before inflation. bindItem inflates the button
 * and adds it to the container. clicks exposes its taps. applyContainerConfig hooks the video
 * container's event dispatcher, so submit events and playback progress update the shared
 * VideoMetrics in statsStore. clicks sees a button only if bindItem ran first, because it reads
 * actionButton at call time.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.twitter.media.av.autoplay.ui.VideoContainerHost;

public class VideoPlayerViewHolder extends BaseViewHolder implements AutoPlayableHolder {

    private final CardActionViewFactory itemViewFactory;
    private final LinearLayout containerLayout;
    private final Resources resources;
    /**
     * Field initializers run after the super constructor returns, so the held view is already
     * inflated when this lookup happens.
     */
    private final VideoContainerHost videoContainerHost = (VideoContainerHost) getHeldView().findViewById(CardViewIds.VIDEO_CONTAINER);
    private final StatsStore statsStore;
    private Button actionButton;

    public VideoPlayerViewHolder(LayoutInflater inflater, CardActionViewFactory cardActionViewFactory,
                                 UnifiedCardBindData bindData, Resources resources,
                                 StatsStore statsStore) {
        // The view type must be known before inflation, so it comes from a static helper called
        // inside the super call.
        super(inflater, VideoPlayerViewHolder.resolveViewType(bindData.unifiedCard));
        itemViewFactory = cardActionViewFactory;
        containerLayout = (LinearLayout) getHeldView().findViewById(CardViewIds.BUTTON_CONTAINER);
        this.resources = resources;
        this.statsStore = statsStore;
    }

    /**
     * Gives MEDIA_BUTTON only when the first component is a MediaComponent with a non-null button;
     * an empty list or any other first component gives MEDIA.
     */
    private static int resolveViewType(UnifiedCard unifiedCard) {
        if (!unifiedCard.components.isEmpty()) {
            Object component = unifiedCard.components.get(0);
            if ((component instanceof MediaComponent) && (((MediaComponent) component).button != null)) {
                return CardViewTypes.MEDIA_BUTTON;
            }
        }
        return CardViewTypes.MEDIA;
    }


    /**
     * Before bindItem, or when the inflated view has no action button, this returns an empty
     * observable that completes at once.
     */
    public io.reactivex.Observable<NoValue> clicks() {
        if (actionButton != null) {
            return ViewEventsKt.clicks(actionButton).map(VideoPlayerViewHolder::toUnit);
        }
        return io.reactivex.Observable.empty();
    }

    public io.reactivex.Observable<AttachmentEvent> observeAttachment() {
        return videoContainerHost.getSubscriptionToAttachment();
    }


    @Override
    public AutoPlayableItem getAutoPlayableItem() {
        return videoContainerHost.getAutoPlayableItem();
    }

    @Override
    public void onBind() {
        videoContainerHost.bind();
    }

    public void bindItem(CtaAction ctaAction) {
        ButtonParams map = ButtonParamsMapper.map(ctaAction, resources, Optional.empty());
        View inflateButton = itemViewFactory.inflateButton(map.iconType, map.style);
        actionButton = (Button) inflateButton.findViewById(CardViewIds.ACTION_BUTTON);
        // Text is set and the view is added only when both lookups succeeded; a missing container
        // leaves the button out of the layout.
        if (actionButton != null && containerLayout != null) {
            actionButton.setText(map.text);
            containerLayout.addView(inflateButton);
        }
    }

    public void applyContainerConfig(VideoContainerConfig videoContainerConfig) {
        videoContainerHost.setVideoContainerConfig(videoContainerConfig);
        // Without an event dispatcher, no handler or progress subscription is set up and watch
        // metrics are never updated.
        if (ObjectChecks.isNotNull(videoContainerHost.getEventDispatcher())) {
            // Only submit is handled here, and the other callbacks defer to HandlerDefaults.
            // Progress events from the subscription go to addWatchTime.
            videoContainerHost.getEventDispatcher().register(new ActionDispatcher(new ActionDispatcher.Handler() {
                @Override
                public void onClear() {
                    HandlerDefaults.clear(this);
                }

                @Override
                public void onReset() {
                    HandlerDefaults.reset(this);
                }

                @Override
                public void onDismiss() {
                    HandlerDefaults.dismiss(this);
                }

                @Override
                public void onSubmit(MediaItem mediaItem, SubmitContext submitContext) {
                    // A fresh VideoMetrics is passed as the default. The stored metrics are
                    // replaced with a copy marked as played that keeps the current percentage.
                    VideoMetrics metrics = statsStore.current(new VideoMetrics());
                    statsStore.update(new VideoMetrics(true, metrics.getPercentagePlayed()));
                }

                @Override
                public void onRemove(MediaItem mediaItem) {
                    HandlerDefaults.remove(this, mediaItem);
                }

                @Override
                public void onSelect(MediaItem mediaItem) {
                    HandlerDefaults.select(this, mediaItem);
                }
            })).subscribe(new ProgressListener(VideoPlayerViewHolder.this::addWatchTime));

        }
    }

    private static NoValue toUnit(ClickEvent it) throws Exception {
        return NoValue.INSTANCE;
    }

    // Stores playback progress in thousandths of the total duration.
    private void addWatchTime(PlaybackProgress progress) {
        // Keeps the played flag and replaces the value. Elapsed 30 of duration 120 gives 30 / 1.0
        // / 120 * 1000 = 250. Dividing by 1.0 first forces floating-point division, and the cast
        // truncates toward zero. A zero duration yields Integer.MAX_VALUE, or 0 when elapsed is
        // also zero.
        VideoMetrics vm = statsStore.current(new VideoMetrics());
        statsStore.update(new VideoMetrics(vm.isHasPlayed(), (int) (progress.elapsed / 1.0 / progress.duration * 1000.0)));
    }
}
