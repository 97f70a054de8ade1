/*
 * Binds a tweet's video attachment into a card view. The constructor gets a player delegate from
 * the factory, uses its root as the item view and applies a corner style to the aspect-ratio
 * frame. bind finds the tweet's video entity and sizes the frame. It then either shows an error
 * through ErrorHolder when the media is unavailable, or inflates a VideoContainerHost, configures
 * it, adds it to the frame and subscribes to its attachment events. unbind disposes those
 * subscriptions and releases and removes the container; onShown, onHidden, getContentView and
 * isVisible forward to the container's auto-playable item, doing nothing or reporting null or
 * false while no container is bound.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.twitter.media.av.autoplay.ui.VideoContainerHost;
import com.twitter.media.av.ui.VideoErrorView;
import com.twitter.ui.widget.LandscapeAwareAspectRatioFrameLayout;
import com.twitter.util.user.UserIdentifier;
import io.reactivex.disposables.CompositeDisposable;

public class AutoPlayVideoViewHolder extends ItemCardBase<ContentProvider2<Tweet2>> implements ItemViewHost {
    private final Activity activity;
    final BaseCardViewHolder playerDelegate;
    private final View contentView;
    private final LandscapeAwareAspectRatioFrameLayout aspectRatioFrame;
    private final Behaviour displayMode;
    private final View.OnClickListener clickListener;
    private final CompositeDisposable subscriptions;
    private final AttachmentConfig attachmentConfig;
    private final Navigator<?> mediaCallback;
    private final ServiceHandle cardHost;
    private final ScribeAssociation2 scribeReporter;
    private final ErrorHolder errorHolder;
    VideoContainerHost videoContainer;
    /**
     * Guards the one-time delegate setup in bind; set false after the first bind that creates a
     * container and never set back, not even by unbind.
     */
    private boolean needsSetup = true;

    /**
     * Wraps the stub-backed error view; every method goes through showAndGet, so the error view is
     * made visible before its content is set.
     */
    static class ErrorHolder {
        private final LazyView2<VideoErrorView> errorView;

        ErrorHolder(View contentView) {
            this.errorView = new LazyView2<>((ViewStub) contentView.findViewById(R.id.video_error_container_stub));
        }

        void showErrors(int titleResId, String... messages) {
            this.errorView.showAndGet().showErrorWithLink(titleResId, R.string.error_link_learn_more, messages);
            this.errorView.showAndGet().enableLinks();
        }

        void showErrorCode(int errorCode) {
            this.errorView.showAndGet().showError(errorCode);
        }

        void showErrorMessage(int errorCode, String... formatArguments) {
            this.errorView.showAndGet().showFormattedError(errorCode, formatArguments);
        }

        /**
         * Shows the error code, then hands the parent and the error view to ViewUtils2.alignTo for
         * placement.
         */
        void attachError(View parent, int errorCode) {
            showErrorCode(errorCode);
            ViewUtils2.alignTo(parent, this.errorView.showAndGet());
        }
    }

    AutoPlayVideoViewHolder(ViewLifecycle2 lifecycle,
                             Activity activity,
                             Behaviour displayMode,
                             PlayerDelegateFactory playerDelegateFactory,
                             CornerRounder cornerStyle,
                             ScribeAssociation2 scribeReporter,
                             CallToActionPresenter actionV4Presenter,
                             View.OnClickListener clickListener,
                             ServiceHandle cardHost,
                             Navigator<?> mediaCallback,
                             AttachmentConfig attachmentConfig) {
        super(lifecycle);
        this.scribeReporter = scribeReporter;
        this.subscriptions = new CompositeDisposable();
        this.activity = activity;
        this.displayMode = displayMode;
        this.playerDelegate = playerDelegateFactory.create(activity, displayMode, actionV4Presenter);
        this.contentView = this.playerDelegate.getRootView();
        this.setItemView(this.contentView);
        this.errorHolder = new ErrorHolder(this.contentView);
        this.aspectRatioFrame = (LandscapeAwareAspectRatioFrameLayout) this.contentView.findViewById(R.id.aspect_ratio_frame);
        cornerStyle.apply(this.aspectRatioFrame);
        this.clickListener = clickListener;
        this.cardHost = cardHost;
        this.mediaCallback = mediaCallback;
        this.attachmentConfig = attachmentConfig;
    }

    /**
     * WIDE forces 16:9 (1.7777778 is 16/9); DISABLED uses the content's original ratio; any other
     * mode uses the content's ratio via fromContent.
     */
    private static AspectRatioSpec aspectRatioFor(TopicsEntity topicsEntity, Behaviour displayMode) {
        if (displayMode == Behaviour.WIDE) {
            return AspectRatioSpec.of(1.7777778F);
        } else if (displayMode == Behaviour.DISABLED) {
            return AspectRatioSpec.fromContentOriginal(topicsEntity);
        } else {
            return AspectRatioSpec.fromContent(topicsEntity);
        }
    }

    public static AutoPlayVideoViewHolder create(ViewLifecycle2 lifecycle, Activity activity,
                                                  Behaviour displayMode, ScribeAssociation2 scribeReporter,
                                                  View.OnClickListener clickListener,
                                                  Navigator<?> mediaCallback, AttachmentConfig attachmentConfig) {
        return new AutoPlayVideoViewHolder(lifecycle, activity, displayMode,
                new PlayerDelegateFactory(activity, displayMode), createCornerStyle(activity, displayMode),
                scribeReporter, CallToActionPresenter.create(activity, ResourceProvider.forActivity(activity), displayMode, scribeReporter, mediaCallback),
                clickListener, ServiceHandles.getDefault(), mediaCallback, attachmentConfig);
    }


    /**
     * Hero and edge-to-edge modes get square corners through CornerRounder.NONE; every other mode
     * rounds all four corners.
     */
    static CornerRounder createCornerStyle(Activity activity, Behaviour displayMode) {
        boolean isHero = displayMode instanceof Behaviour.Hero
                || displayMode instanceof EdgeToEdgeBehaviour;
        return isHero ? CornerRounder.NONE : RoundingFactories.ROUNDER_FACTORY.createRounder(activity, CornerSet.ALL_CORNERS);
    }

    private void onAttachmentClick(ActionEntity actionEntity, Tweet2 tweet, View view) {
        MediaClickHandler.handleClick(actionEntity.clickTarget, tweet, scribeReporter, mediaCallback);
    }

    /**
     * Runs for each engagement the container emits: the delegate takes the engagement, and both
     * the delegate's event handler and a new error handler are added to its event bus.
     */
    private void onSubscriptionEvent(EventHandlerRegistry eventHandler, SurfaceController engagement) throws Exception {
        playerDelegate.setEngagement(engagement);
        FilterBuilder builder = engagement.getEventBus();
        builder.add(eventHandler);
        builder.add(new ErrorEventHandler(new ErrorEventHandler.Callback() {
            @Override
            public void onReset() {
                ErrorEventHandlerDefaults.onReset(this);
            }

            @Override
            public void onError(ErrorInfo videoError) {
                // Only error code -200 shows an error; other codes are ignored here. The host
                // check is an exact class match, so a subclass of DefaultSettings gets the
                // playback message here, whereas bind tests with instanceof.
                if (videoError.code == -200) {
                    if (cardHost.getClass() == DefaultSettings.class) {
                        errorHolder.attachError(videoContainer, R.string.media_error_generic);
                    } else {
                        errorHolder.attachError(videoContainer, R.string.media_error_playback);
                    }
                }
            }
        }));
    }

    @Override
    public void onShown() {
        if (videoContainer != null) {
            videoContainer.getAutoPlayableItem().onShown();
        }
    }

    @Override
    public View getContentView() {
        return videoContainer != null ? videoContainer.getAutoPlayableItem().getContentView() : null;
    }

    @Override
    public void releaseMedia() {
        playerDelegate.clearBindings();
    }

    @Override
    public void unbind() {
        // clear disposes the attachment subscription but, unlike dispose, leaves the composite
        // usable for the next bind.
        subscriptions.clear();
        if (videoContainer != null) {
            videoContainer.release();
            // Removing the container lets the next bind add a fresh one to the frame; bind itself
            // never removes an earlier container.
            aspectRatioFrame.removeView(videoContainer);
            videoContainer = null;
        }
    }

    @Override
    public void onHidden() {
        if (videoContainer != null) {
            videoContainer.getAutoPlayableItem().onHidden();
        }
    }

    /**
     * Example: a NestedTweetContent.Item at depth 0 with the forward-pivot switch on gives
     * FORWARD_PIVOT; any other item gets FORWARD_PIVOT only when MediaCropConfig is enabled, else
     * STANDARD.
     */
    protected ContainerLayout chooseLayout(ContentProvider2<Tweet2> sb) {


        boolean forwardPivot =
                sb instanceof NestedTweetContent.Item &&
                        ((NestedTweetContent.Item) sb).depth == Integer.valueOf(0) &&
                        FeatureSwitches.getCurrent().getBoolean("soft_interventions_inner_qt_forward_pivot_enabled");


        // The ternary binds looser than ||, so this reads (forwardPivot || enabled) ?
        // FORWARD_PIVOT : STANDARD.
        return forwardPivot || MediaCropConfig.isEnabled() ? ContainerLayouts.FORWARD_PIVOT : ContainerLayouts.STANDARD;
    }

    @Override
    public void bind(ContentProvider2<Tweet2> sb) {
        Tweet2 tweet2 = sb.getItem();
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Expects the tweet to have a video entity; the lookup result goes through
        // Preconditions2.checkNotNull before use.
        ActionEntity entity = Preconditions2.checkNotNull(MediaEntities.findVideo(tweet2.getEntities()));
        AutoPlayVideoViewHolder self = this;
        playerDelegate.setClickListener(v -> {
            self.onAttachmentClick(entity, tweet2, v);
        });

        if (this.displayMode instanceof Behaviour.Detailed) {
            playerDelegate.setFooterText(entity.footerText);
            playerDelegate.setHeaderText(entity.headerText);
        }


        TopicsEntity contentSource = new ContentSourceImpl(tweet2);
        // The frame is sized before the availability check, so the error and video branches both
        // keep the chosen ratio.
        AspectRatioSpec aspectRatio = aspectRatioFor(contentSource, this.displayMode);
        aspectRatioFrame.setAspectRatio(aspectRatio.getValue());
        MediaAvailability availabilityInfo = entity.availability;
        // Unavailable media gets an error view and no container. A dispute link picks between two
        // withheld messages; otherwise the error resource depends on whether cardHost is a
        // DefaultSettings.
        if (MediaAvailabilityUtils.isUnavailable(availabilityInfo)) {
            WithheldInfo withheldInfo = availabilityInfo.withholding;
            if (withheldInfo != null && MediaAvailabilityUtils.hasDisputeLink(availabilityInfo, withheldInfo)) {
                // The dispute-form variant needs both the feature switch and a match between the
                // current user and an identifier built from the tweet's raw id; otherwise the
                // plain withheld message is formatted with the link URL.
                if (FeatureSwitches.getDefault().getBoolean("ecd_dispute_form_link_enabled")
                        && UserIdentifier.isCurrentUser(UserIdentifier.fromId(tweet2.getRawId()))) {
                    errorHolder.showErrors(R.string.media_withheld_dispute, withheldInfo.link.url);
                } else {
                    errorHolder.showErrorMessage(R.string.media_withheld, withheldInfo.link.url);
                }
            } else if (cardHost instanceof DefaultSettings) {
                errorHolder.showErrorCode(MediaAvailabilityUtils.getErrorResForDefaultHost(availabilityInfo));
            } else {
                errorHolder.showErrorCode(MediaAvailabilityUtils.getErrorRes(availabilityInfo));
            }
        } else {
            // The config carries the content, scribe data, layout choice, host, ratio, display
            // type, click listener and attachment settings; it is applied only after the container
            // is in the frame.
            VideoContainerConfig config = (VideoContainerConfig) new VideoContainerConfig.Builder().setContent(contentSource).setScribeProvider(new ScribeDataProvider(scribeReporter)).setLayout(chooseLayout(sb)).setServiceHandle(cardHost).setAspectRatio(aspectRatio).setPlaceholder(null).setDisplayType(DisplayTypes.fromBehaviour(displayMode)).setClickListener(clickListener).setAttachmentConfig(attachmentConfig).build();
            videoContainer = Preconditions2.checkNotNull((VideoContainerHost) inflater.inflate(R.layout.video_container_host, aspectRatioFrame, false));
            // Delegate setup runs once per holder; later binds skip it and keep the media info and
            // timestamp from the first.
            if (needsSetup) {
                if (entity.mediaInfo != null) {
                    playerDelegate.setTweet(entity.mediaInfo);
                }
                playerDelegate.onTimestamp(contentSource.getCreatedAtMillis());
                needsSetup = false;
            }
            EventHandlerRegistry eventHandler = playerDelegate.createDelegate(entity.mediaInfo, tweet2, contentSource);
            // The subscription is held in subscriptions so unbind can dispose it; each emission
            // rewires the delegate and event bus through onSubscriptionEvent.
            this.subscriptions.add(videoContainer.getSubscriptionToAttachment().subscribe(
                    engagement -> {
                        self.onSubscriptionEvent(eventHandler, engagement);
                    }));
            aspectRatioFrame.addView(videoContainer);
            videoContainer.setVideoContainerConfig(config);
            if (this.displayMode instanceof Behaviour.Detailed) {
                // -2 is WRAP_CONTENT for both sizes and rule 3 is RelativeLayout.BELOW, placing
                // the content below media_header in detailed mode.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams.addRule(3, R.id.media_header);
                contentView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public boolean isVisible() {
        return videoContainer != null && videoContainer.getAutoPlayableItem().isVisible();
    }
}
