/*
 * Decides how the live event cover appears. load checks the cover setting, turns the incoming data
 * into a CoverPayload, validates it, and then tells the attached CoverView to show a media cover,
 * show a text cover, or hide. toCoverPayload signals unusable data with InvalidDataException, and
 * load turns that into hide(). The view starts as CoverView.NO_OP, so load can run before
 * attachView without failing; its output is simply discarded.
 */
package com.twitter.aeromod.liveevent.landing.cover;

import com.twitter.util.InvalidDataException;

import unnamed.AttributionInfo;
import unnamed.ObjectChecks;
import unnamed.TweetItem;
import unnamed.LiveEventCoverData;
import unnamed.StringUtilsKt;
import unnamed.LiveEventCoverPresenterSettings;
import unnamed.TweetEvent;
import unnamed.LiveSportsScore;
import unnamed.TwitterUser;

/**
 * Presenter for the live event cover: shows it as a media cover, as a text cover, or hides it.
 */
public class LiveEventCoverPresenter {

    private final LiveEventCoverPresenterSettings presenterSettings;
    /**
     * Never null, because attachView replaces a null argument with NO_OP.
     */
    private CoverView view = CoverView.NO_OP;

    public LiveEventCoverPresenter(LiveEventCoverPresenterSettings presenterSettings) {
        this.presenterSettings = presenterSettings;
    }

    /**
     * Throwing instead of returning null lets load send an unrenderable payload into the same
     * catch that hides the cover.
     */
    private static CoverPayload toCoverPayload(LiveEventCoverData data) throws InvalidDataException {
        CoverPayload payload = new CoverPayload(data.event, data.attribution);
        if (!isRenderable(payload)) {
            throw new InvalidDataException("Cover has not enough data to show");
        }

        return payload;
    }

    /**
     * A payload is renderable when it has a tweet event and at least one of the following: a
     * non-empty event name, an available sports score attribution, or an attribution on the event
     * itself. Example: event present, name empty, score null, and an event attribution whose
     * hasAttribution() is true gives true.
     */
    private static boolean isRenderable(CoverPayload payload) {
        TweetEvent media = payload.tweet;
        if (media == null) {
            return false;
        }

        LiveSportsScore attribution = payload.attribution;
        AttributionInfo tweetAttribution = media.attribution;

        return StringUtilsKt.isNotEmpty(media.name) ||
                (attribution != null && attribution.isAvailable()) ||
                (tweetAttribution != null && tweetAttribution.hasAttribution());
    }

    private void showCover(TweetEvent tweet, TweetItem actTweet) {
        // The media cover needs both a user on the event and the media-cover setting; if either is
        // missing, the text cover is used. In both branches a null name becomes an empty string.
        if (tweet.user != null && presenterSettings.isMediaCoverEnabled()) {
            view.showMediaCover(tweet.user, ObjectChecks.orEmptyString(tweet.name), tweet.extra,
                    tweet.subtitle, actTweet);
        } else {
            view.showTextCover(tweet.title, ObjectChecks.orEmptyString(tweet.name), tweet.extra,
                    tweet.subtitle, actTweet);
        }
    }

    public void release() {
    }

    public void attachView(CoverView view) {
        this.view = ObjectChecks.defaultIfNull(view, CoverView.NO_OP);
    }

    void load(LiveEventCoverData data, TweetItem actTweet) {
        if (!presenterSettings.isCoverEnabled()) {
            view.hide();
        } else {
            try {
                // This null check cannot trip, because toCoverPayload has already thrown for a
                // payload whose tweet is null.
                TweetEvent media = ObjectChecks.checkNotNull(toCoverPayload(data).tweet);
                showCover(media, actTweet);
            } catch (InvalidDataException e) {
                view.hide();
            }
        }
    }

    interface CoverView {

        CoverView NO_OP = new CoverView() {
            @Override
            public void showTextCover(String title, String name, String extra, String subtitle, TweetItem tweet) {

            }

            @Override
            public void showMediaCover(TwitterUser user, String name, String extra, String subtitle, TweetItem tweet) {

            }

            @Override
            public void hide() {

            }

        };

        /**
         * Shows the cover as text.
         */
        void showTextCover(String title, String name, String extra, String subtitle, TweetItem tweet);

        /**
         * Shows the cover with the user's image.
         */
        void showMediaCover(TwitterUser user, String name, String extra, String subtitle, TweetItem tweet);

        /**
         * Hides the cover
         */
        void hide();

    }

    public static class CoverPayload {
        public final TweetEvent tweet;
        public final LiveSportsScore attribution;

        public CoverPayload(TweetEvent tweet, LiveSportsScore attribution) {
            this.tweet = tweet;
            this.attribution = attribution;
        }
    }

}
