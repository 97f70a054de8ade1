/*
 * Media card for summary photos. The constructor sets corners, foreground and background by
 * display mode, and the overrides give the base card its image keys and aspect ratio and report
 * impressions and clicks through the ad-free logger. Whether the player is enabled is worked out
 * again on each call from the card's domain value and the feature switch. That result is sent with
 * each log call and decides whether the overlay is shown.
 */
package unnamed;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import java.util.List;

public class SummaryPhotoCard extends BaseMediaCard {
    public static final List<String> imageKeys
            = CollectionUtils2.listOf("summary_photo_image", new String[]{"player_image"});

    private final AdFreeCardLogger mediaTracker;
    private final SubscriptionFeatures featureSwitches;
    private final AdFreeDomainManager playerBinder;
    private final android.view.View overlayView;

    public SummaryPhotoCard(Activity activity, DisplayMode displayMode,
            CardLogger cardLogger, ClickHandler clickHandler, boolean withReplyMargin,
            ScribeAssociation scribeAssoc, Navigator<?> navigator,
            AdFreeDomainManager playerBinder, SubscriptionFeatures featureSwitches,
            AdFreeCardLogger mediaTracker) {
        super(activity, displayMode, cardLogger, clickHandler, withReplyMargin,
                CardResources.LAYOUT, scribeAssoc, navigator);

        this.playerBinder = playerBinder;
        this.featureSwitches = featureSwitches;
        this.mediaTracker = mediaTracker;
        overlayView = container.findViewById(CardViewIds.overlay);
        // Compact mode gets no clipping and the compact background; otherwise the first two corner
        // values get cornerRadius and the last two get 0.
        if (displayMode instanceof CompactDisplayMode) {
            mediaImageView
                    .setRoundingStrategy(ClipShape.NONE);
            container.setForeground(
                    ContextCompat.getDrawable(activity, IconResources4.iconPlaceholder));
            backgroundView.setBackgroundResource(CardBackgrounds.compact);
        } else {
            int cornerRadius = mediaImageView.getResources()
                    .getDimensionPixelSize(CardDimens.cornerRadius);
            mediaImageView
                    .setRoundingStrategy(EdgeInsets2.create(
                            (float) cornerRadius, (float) cornerRadius, 0.0f, 0.0f));
            container.setForeground(ContextCompat.getDrawable(activity, CardDrawables.foreground));
            backgroundView.setBackgroundResource(CardDrawables.background);
        }

    }

    private boolean isPlayerEnabled(CardData cardData) {
        String cardDomain = ValueParser.parseValue("domain", cardData);
        // Because of the short-circuit, isAdFreeDomain is asked only when the feature switch is
        // on.
        boolean prereqSwitchEnabled = featureSwitches.isEnabled()
                && playerBinder.isAdFreeDomain(cardDomain);
        return prereqSwitchEnabled;
    }

    @Override
    protected float getAspectRatio(ImageInfo2 imageInfo) {
        // Large-aspect cards take the ratio from the image, passing 2.0f, and all other cards use
        // a fixed 1.91.
        return isLargeAspect ? imageInfo.getAspectRatio(2.0f) : 1.91f;
    }

    @Override
    protected List<String> getImageKeys() {
        return imageKeys;
    }

    @Override
    protected void onBindMediaTracking(CardData cardData, TweetInfo tweetInfo) {
        super.onBindMediaTracking(cardData, tweetInfo);
        if (tweetInfo.getMediaInfo() != null) {
            // The scribe key comes from the cardData field, while the player check uses the
            // cardData argument.
            mediaTracker.logClick(ScribeKeys.buildKey(this.cardData), tweetInfo.getMediaInfo(),
                    isPlayerEnabled(cardData));
        }
    }

    @Override
    public void bindTweet(CardData cardData, TweetInfo tweetInfo) {
        super.bindTweet(cardData, tweetInfo);

        // The current item is set before the impression log and whether or not there is media
        // info, whereas the log itself needs media info.
        mediaTracker.setCurrentItem(tweetInfo.getItem());
        if (tweetInfo.getMediaInfo() != null) {
            mediaTracker.logImpression(ScribeKeys.buildKey(this.cardData), tweetInfo.getMediaInfo(),
                    isPlayerEnabled(cardData));
        }
    }

    @Override
    void updateOverlay(CardData cardData, TweetInfo tweetInfo) {
        super.updateOverlay(cardData, tweetInfo);
        if (isPlayerEnabled(cardData)) {
            overlayView.setVisibility(android.view.View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
            overlayView.setVisibility(android.view.View.GONE);
        }
    }
}
