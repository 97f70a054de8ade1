/*
 * Shows a card whose media area holds a video container that can auto-play. The static factory
 * creates the video host and a rounder; the constructor adds the host to the inherited media
 * container. bind runs the superclass binding first and then sets up the video from the same bind
 * data. That setup wraps the card's tweet as the content source. It also installs a click listener
 * that records the app id and asks the action handler to open the app described by the card's app
 * fields. The layout hooks report zero padding, a non-compact layout and corner radii taken from a
 * dimension resource.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.twitter.media.av.autoplay.ui.VideoContainerHost;

public class AutoPlayCardVideo extends MediaCard implements PlayableCard {
    private final VideoEventListener mediaListener;
    private final VideoContainerHost videoContainer;

    AutoPlayCardVideo(Activity activity, Behaviour behaviour, CardLogger cardLogger, CardActionHandler actionHandler, VideoContainerHost videoContainer, ImageRounder mediaRounder, ScribeAssociation scribeAssociation, Navigator<?> navigator, VideoEventListener mediaListener) {
        super(activity, behaviour, cardLogger, actionHandler, mediaRounder, scribeAssociation, navigator);
        this.videoContainer = videoContainer;
        // The media container's own layout params are passed with the added host.
        this.mediaContainer.addView(videoContainer, this.mediaContainer.getLayoutParams());
        this.mediaListener = mediaListener;
    }

    private void configureVideoContainer(CardInfo cardMetadata, CardData jsonObject) {
        Tweet2 tweet = CardInfo.getTweet(cardMetadata);
        // A card with no tweet leaves the video container untouched.
        if (tweet == null) {
            return;
        }
        // scribeItem goes through the same null check as the tweet, so it is expected to be set by
        // the time bind runs.
        ContentSourceImpl tweetTopicsEntity = new ContentSourceImpl(Preconditions2.checkNotNull(tweet));
        VideoContainerConfig config = new VideoContainerConfig.Builder()
                .setContentSource(tweetTopicsEntity)
                .setEventLocation(new EventLocationAttachment(Preconditions2.checkNotNull(this.scribeItem)))
                .setPlaybackConfig(PlaybackConfigs.DEFAULT)
                .setViewport(Viewports.create())
                .setAspectRatio(AspectRatios.of(tweetTopicsEntity))
                .setClickListener(createClickListener(tweetTopicsEntity, jsonObject, tweet))
                .setEventListener(this.mediaListener)
                .build();
        this.videoContainer.setVideoContainerConfig(config);
    }

    public static AutoPlayCardVideo create(Activity activity, Behaviour behaviour, CardLogger cardLogger, ScribeAssociation scribeAssociation, CardActionHandler actionHandler, Navigator<?> navigator, VideoEventListener mediaListener) {
        return new AutoPlayCardVideo(activity, behaviour, cardLogger, actionHandler, new VideoContainerHost(activity), RoundingFactories.ROUNDER_FACTORY.createRounder(activity, RoundedCorners.ALL_CORNERS), scribeAssociation, navigator, mediaListener);
    }

    private View.OnClickListener createClickListener(final TopicsEntity tweetTopicsEntity, final CardData jsonObject, final Tweet2 tweet) {
        // app_id and title fall back through orEmptyString, while the two URL values are passed to
        // the builder as parsed, without that fallback.
        final String appId = Preconditions2.orEmptyString(ValueParser.parseValue("app_id", jsonObject));
        final String urlToOpen = ValueParser.parseValue("app_url", jsonObject);
        final String resolvedUrl = ValueParser.parseValue("app_url_resolved", jsonObject);
        final String appName = Preconditions2.orEmptyString(ValueParser.parseValue("title", jsonObject));
        final AppStoreData appStoreData = new AppStoreData.Builder()
                .setUrl(urlToOpen)
                .setResolvedUrl(resolvedUrl)
                .setAppId(appId)
                .setTitle(appName)
                .setType(AppStoreData.Type.ANDROID_APP)
                .build();
        // Every value is computed once here and captured by the lambda, so each click reuses the
        // data from the bind that made the listener.
        final CardReference cardReference = CardReferences.fromTweet(tweet);
        return view -> AutoPlayCardVideo.this.onCardClicked(appId,
                cardReference,
                tweetTopicsEntity,
                appStoreData,
                view);
    }

    private void onCardClicked(String appId, CardReference jsonObjectPromoted, TopicsEntity tweetTopicsEntity, AppStoreData appStoreData, View view) {
        // The click is tracked before the open-app request is sent.
        this.appClickTracker.trackClick(appId);
        // When scribeItem is null the section argument becomes an empty string, while the builder
        // still receives the null scribeItem.
        this.actionHandler.openApp(new AppCardClick.Builder()
                        .setStoreLink(AppStoreLinks.forAppId(appId))
                        .setCardReference(jsonObjectPromoted)
                        .setContentSource(tweetTopicsEntity)
                        .setScribeItem(this.scribeItem)
                        .setOpenApp(true)
                        .setAppStoreData(appStoreData)
                        .build(),
                jsonObjectPromoted, "video_card", this.scribeItem != null ? this.scribeItem.getSection() : "");
    }

    @Override
    protected float[] getCornerRadii() {
        return CornerRadii.forCorners(this.corners, this.resources.getDimension(CardDimens.cornerRadius));
    }

    @Override
    protected String getImageKey() {
        return "player_image";
    }

    @Override
    public ItemViewHost getAutoPlayableItem() {
        // Delegates to the video host, so auto-play logic acts on the video and not on the card
        // image.
        return this.videoContainer.getAutoPlayableItem();
    }

    @Override
    protected float[] getPadding() {
        return new float[]{0.0f, 0.0f, 0.0f, 0.0f};
    }

    @Override
    protected boolean isCompact() {
        return false;
    }

    @Override
    public void bind(CardBindData cardViewState) {
        super.bind(cardViewState);
        // The video is configured after the superclass binding, from the same bind data.
        configureVideoContainer(cardViewState.getCardInfo(), cardViewState.getCardData());
    }
}
