/*
 * Builds spoken descriptions from many optional parts: author line, text, drafts, media or card
 * summary, relative time, place parts, quote and proof fields, and labels. buildShareText computes
 * each part and formats it into one of two string templates, chosen by whether a tweet is given.
 * Every slot except sourceShareText goes through withTrailingPeriod, so empty or null parts vanish
 * and the others end in ". ". The remaining static methods build the individual parts, and
 * buildCountsSummary produces a separate engagement description.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * A helper class that builds strings used for accessibility descriptions.
 */
public class ShareTextFormatter {

    /**
     * Builds and applies the content description to the given {@code view}.
     * Uses the {@link Context} obtained from {@code view}.
     */
    public static void applyContentDescription(View view,
            Tweet2 tweet,
            CardData3 card,
            List<ActionEntity> media,
            String author,
            String authorName,
            String screenName,
            CharSequence tweetText,
            String placeName,
            String cityName,
            String regionName,
            String countryName,
            long timestamp,
            String replyTextForDraftTweet,
            CardDisplayOptions cardOverrides,
            String sourceShareText,
            TweetDraft primaryDraft,
            boolean useStoredDraftLocation,
            TweetDraft secondaryDraft,
            boolean preferStoredDraftLabel,
            String quoteTweetText,
            String quoteSourceText,
            String proofPublicKey,
            String proofUsername,
            boolean showLocationLabel,
            boolean showProtectedLabel,
            boolean showVerifiedLabel) {
        // An empty card media description is passed, so that slot of the tweet template always
        // comes out empty.
        String desc = buildShareText(view.getContext(),
                tweet,
                card,
                media,
                author,
                authorName,
                screenName,
                tweetText,
                placeName,
                cityName,
                regionName,
                countryName,
                timestamp,
                replyTextForDraftTweet,
                cardOverrides,
                sourceShareText,
                primaryDraft,
                useStoredDraftLocation,
                secondaryDraft,
                preferStoredDraftLabel,
                quoteTweetText,
                quoteSourceText,
                "",
                proofPublicKey,
                proofUsername,
                showLocationLabel,
                showProtectedLabel,
                showVerifiedLabel);
        view.setContentDescription(desc);
    }

    public static String buildShareText(Context context,
            Tweet2 tweet,
            CardData3 card,
            List<ActionEntity> media,
            String author,
            String authorName,
            String screenName,
            CharSequence tweetText,
            String placeName,
            String cityName,
            String regionName,
            String countryName,
            long timestamp,
            String replyTextForDraftTweet,
            CardDisplayOptions cardOverrides,
            String sourceShareText,
            TweetDraft primaryDraft,
            boolean useStoredDraftLocation,
            TweetDraft secondaryDraft,
            boolean preferStoredDraftLabel,
            String quoteTweetText,
            String quoteSourceText,
            String cardMediaContentDescription,
            String proofPublicKey,
            String proofUsername,
            boolean showLocationLabel,
            boolean showProtectedLabel,
            boolean showVerifiedLabel) {
        Resources resources = context.getResources();
        // A timestamp of 0 or less gives an empty time slot; otherwise the relative time is
        // lowercased in the current locale, and a null result becomes "".
        String time = timestamp > 0L
                ? Preconditions2.nullToEmpty(RelativeTime.format(resources, timestamp)).toLowerCase(LocaleUtils.getCurrentLocale())
                : "";
        // The three name strings fill author, screenName and title, with showLocationLabel as the
        // flag; for example "Ann", "ann", "x" with the flag off give "Ann @ann x", and with the
        // flag on give the name_and_handle template of "Ann" and "ann".
        String location = joinLocationParts(author, authorName, screenName, showLocationLabel, resources);
        String protectedLabel = showProtectedLabel
                ? resources.getString(PositiveLabelRes.protected_label)
                : "";
        String verifiedLabel = showVerifiedLabel
                ? resources.getString(PositiveLabelRes.verified_label)
                : "";
        String mediaText = buildMediaSummary(card, media, context);
        // Used only by the no-tweet template.
        String formattedLocation = CardTextKt.getAccessibilityText(card, resources, cardOverrides);
        String locationDraft = secondaryDraft != null ? secondaryDraft.getDisplayText() : "";
        String tweetDraft = primaryDraft != null ? primaryDraft.getDisplayText() : "";
        // placeName overrides the secondary draft's text whenever there is no secondary draft or
        // the stored label is preferred.
        if (secondaryDraft == null || preferStoredDraftLabel) {
            locationDraft = placeName;
        }
        if (tweet != null) {
            // With no primary draft, or when the stored location is requested, the tweet's
            // timeline position is described; otherwise the primary draft's text is used.
            String locationLabel = primaryDraft == null || useStoredDraftLocation
                    ? AccessibilityText.describe(context, tweet.getTimelinePosition())
                    : tweetDraft;
            // Passing false and null resources forces the plain space join of screen name, title
            // and place name; a null here becomes an empty slot.
            String tweetLocation = primaryDraft == null || useStoredDraftLocation
                    ? joinLocationParts(tweet.getScreenName(),
                    tweet.getTitle(),
                    tweet.getPlace() != null ? tweet.getPlace().name : null,
                    false,
                    null)
                    : null;
            // The tweet template takes 18 arguments, including tweetLocation, locationLabel and
            // the card media description.
            return resources.getString(PositiveLabelRes.tweet_status_description,
                    withTrailingPeriod(location),
                    withTrailingPeriod(Preconditions2.orEmpty(tweetText).toString()),
                    withTrailingPeriod(locationDraft),
                    withTrailingPeriod(mediaText),
                    withTrailingPeriod(time),
                    withTrailingPeriod(regionName),
                    withTrailingPeriod(cityName),
                    withTrailingPeriod(countryName),
                    withTrailingPeriod(tweetLocation),
                    withTrailingPeriod(locationLabel),
                    Preconditions2.nullToEmpty(sourceShareText),
                    withTrailingPeriod(quoteTweetText),
                    withTrailingPeriod(quoteSourceText),
                    withTrailingPeriod(cardMediaContentDescription),
                    withTrailingPeriod(proofPublicKey),
                    withTrailingPeriod(proofUsername),
                    withTrailingPeriod(protectedLabel),
                    withTrailingPeriod(verifiedLabel));
        }
        // The no-tweet template takes 17 arguments: replyTextForDraftTweet and the card text take
        // the place of the two tweet-derived slots, and there is no card media slot.
        return resources.getString(PositiveLabelRes.status_description,
                withTrailingPeriod(location),
                withTrailingPeriod(Preconditions2.orEmpty(tweetText).toString()),
                withTrailingPeriod(locationDraft),
                withTrailingPeriod(mediaText),
                withTrailingPeriod(time),
                withTrailingPeriod(regionName),
                withTrailingPeriod(cityName),
                withTrailingPeriod(countryName),
                withTrailingPeriod(replyTextForDraftTweet),
                withTrailingPeriod(formattedLocation),
                Preconditions2.nullToEmpty(sourceShareText),
                withTrailingPeriod(quoteTweetText),
                withTrailingPeriod(quoteSourceText),
                withTrailingPeriod(proofPublicKey),
                withTrailingPeriod(proofUsername),
                withTrailingPeriod(protectedLabel),
                withTrailingPeriod(verifiedLabel));
    }

    public static String buildMediaSummary(CardData3 card,
            List<ActionEntity> media,
            Context context) {
        // A card takes precedence over the media list; null or empty media gives "".
        if (card != null) {
            return buildProfileSummary(card, context);
        } else {
            return media != null && !media.isEmpty() ? buildMediaTitles(media, context) : "";
        }
    }

    /**
     * Each count becomes a plural label only when positive, and withTrailingPeriod drops the empty
     * ones from the engagement template.
     */
    public static String buildCountsSummary(Tweet2 tweet, Resources resources) {
        String quotesLabel =
                tweet.getQuoteTotal() > 0 ? resources.getQuantityString(PluralsRes.quotes,
                        tweet.getQuoteTotal(),
                        tweet.getQuoteTotal()) : "";
        // Reply and retweet totals share one label; for example 3 replies and 2 retweets give the
        // replies plural for 5.
        int repliesAndRenotes = tweet.getReplyTotal() + tweet.getRetweetTotal();
        String repliesLabel =
                repliesAndRenotes > 0 ? resources.getQuantityString(PluralsRes.replies,
                        repliesAndRenotes,
                        repliesAndRenotes) : "";
        boolean isTweetReactionsEnabled = ReactionsFeatureFlags.INSTANCE.isEnabled();
        // With reactions enabled, the reaction total and the reactions plural replace the retweet
        // count and its plural.
        int retweetCount = isTweetReactionsEnabled ? ReactionCounts.getTotal(tweet) : tweet.getRetweetCount();
        String retweetsLabel = retweetCount > 0 ? resources.getQuantityString(isTweetReactionsEnabled
                ? PluralsRes.reactions
                : PluralsRes.retweets, retweetCount, retweetCount) : "";
        // The vote status shows only when reply voting is enabled and the tweet is seen.
        String voteStatusLabel = (!ReplyVotingFlags.INSTANCE.isReplyVotingEnabled() || !tweet.isSeen())
                ? "" : resources.getString(PositiveLabelRes.vote_status);
        return resources.getString(PositiveLabelRes.engagement_description,
                withTrailingPeriod(quotesLabel),
                withTrailingPeriod(repliesLabel),
                withTrailingPeriod(retweetsLabel),
                withTrailingPeriod(voteStatusLabel));
    }

    public static String buildProfileSummary(CardData3 card, Context context) {
        ImageInfo2 avatar = card.getImage();
        // The image text is included only when the card image has non-empty alt text.
        String avatarUrl = avatar == null || !StringUtilsKt.isNotEmpty(avatar.getAltText())
                ? ""
                : context.getString(MediaLabelRes.image_description, AccessibilityText.sanitize(context, avatar.getAltText()));
        String vanityUrl = card.getStringValue("vanity_url");
        String url = card.getUrl();

        // The url is reduced to its host; if it fails to parse as a URI, the full string is kept.
        try {
            URI uri = new URI(url);
            url = uri.getHost();
        } catch (URISyntaxException ignored) {
        }

        // A non-empty vanity_url is preferred over the host.
        String profileUrl = StringUtilsKt.isNotEmpty(vanityUrl) ? vanityUrl : url;
        String name = AccessibilityText.sanitize(context, card.getStringValue("title"));
        // Media-only cards give just the image text, which may be "".
        return card.isMediaOnly() ? avatarUrl : context.getString(PositiveLabelRes.card_description, profileUrl, name, avatarUrl);
    }

    /**
     * Entities without a description are skipped; images and other media use different templates,
     * and each entry is followed by ". ", so two described images give "A. B. " and an empty list
     * gives "".
     */
    public static String buildMediaTitles(List<ActionEntity> media, Context context) {
        StringBuilder builder = new StringBuilder();
        for (ActionEntity entity : media) {
            if (!TextUtils.isEmpty(entity.description)) {
                String title = AccessibilityText.sanitize(context, entity.description);
                int format = entity.type == ActionEntity.Type.IMAGE ? MediaLabelRes.image_description : MediaLabelRes.media_description;
                builder.append(context.getString(format, title));
                builder.append(". ");
            }
        }

        return builder.toString();
    }

    public static String buildLocationSummary(String author, String screenName, Resources resources) {
        // Both present gives name_and_handle, only the author gives name_only, only the screen
        // name gives it unchanged, and neither gives "".
        if (author != null && screenName != null) {
            return resources.getString(PositiveLabelRes.name_and_handle, author, screenName);
        } else {
            return author != null
                    ? resources.getString(PositiveLabelRes.name_only, author)
                    : Preconditions2.nullToEmpty(screenName);
        }
    }

    public static String joinLocationParts(String author,
            String screenName,
            String title,
            boolean shouldApostrophizeScreenName,
            Resources resources) {
        // In this branch the title is ignored and resources are required.
        if (shouldApostrophizeScreenName && resources != null) {
            return buildLocationSummary(author, screenName, resources);
        } else {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(author)) {
                builder.append(author);
            }

            if (!TextUtils.isEmpty(screenName)) {
                // The "@" is added only after a non-empty author, so (null, "ann", "Home") gives
                // "ann Home".
                if (!TextUtils.isEmpty(builder)) {
                    builder.append(" @");
                }

                builder.append(screenName);
            }

            if (!TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append(" ");
                }

                builder.append(title);
            }

            return builder.toString();
        }
    }

    private static String withTrailingPeriod(String input) {
        // For example "5 min" becomes "5 min. ", while null or "" stays "".
        return input != null && !input.isEmpty() ? input + ". " : "";
    }
}
