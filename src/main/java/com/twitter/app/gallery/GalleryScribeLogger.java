/*
 * Turns gallery user actions into client event logs. The constructor resolves a numeric page id,
 * either from ControlsConfig or from the scribe context's page string, and initScribeNames maps
 * that id back to a page and element and prebuilds every event name. Most log methods then pass
 * one of those names, the ControlsConfig scribe item and the tweet last given to setTweet to
 * logScribeFull, which does nothing when the name is null. logEvent and logFollowTagged build
 * their logs separately, and logComposeReply reports reply participants to the ImpressionTracker.
 */
package com.twitter.app.gallery;

import android.content.Context;

import unnamed.CardEventType;
import unnamed.Analytics;
import unnamed.ClientEventLog;
import unnamed.ClientEventLogBuilder;
import unnamed.ContextUtils;
import unnamed.ControlsConfig;
import unnamed.EventName;
import unnamed.GalleryActionListener;
import unnamed.ImpressionTracker;
import unnamed.MessageItem;
import unnamed.ProfileLogHelper;
import unnamed.PromotedEvent;
import unnamed.PromotedTweetInfo;
import unnamed.ScribeAssociation2;
import unnamed.ScribeItem;
import unnamed.Tweet2;

public class GalleryScribeLogger implements GalleryActionListener {

    private final Context context;
    private final ScribeAssociation2 scribeContext;
    private final ScribeItem scribeReporter;
    /**
     * Fallback used by logEvent when the tweet carries no socialContext.
     */
    private final PromotedTweetInfo defaultScribeItem;

    /**
     * Page string returned by initScribeNames; it is null when the page id matches no case.
     */
    private final String scribePage;

    /**
     * Filled once by initScribeNames; when the page id matches no case they all stay null, and
     * every method that logs through them becomes a no-op.
     */
    private String photoSaveScribe, nextClickScribe, prevClickScribe,
            photoImpressionScribe, tweetClickScribe, mediaTagSummaryScribe,
            removeMediaTagScribe, mediaTagFollowScribe, mediaTagUnfollowScribe, saveDraftScribe,
            dontSaveScribe, placeTagScribe, addPhotoScribe, removePhotoScribe, sendReplyScribe,
            videoSettingsScribe, sendAltTextScribe, closeWithoutEditingScribe, gifScribe,
            addPollScribe, mapPinScribe;

    /**
     * Read once at construction; logPageChange uses it to swap next and prev.
     */
    private final boolean isRtl;
    private final ImpressionTracker tracker;

    /**
     * Set through setTweet and attached to most events; it stays null until setTweet is called.
     */
    private Tweet2 currentTweet;
    /**
     * Per instance, so logImpressionOnce fires at most once for each logger.
     */
    private boolean impressionLogged = false;

    public GalleryScribeLogger(Context context,
                               ControlsConfig controlsConfig,
                               ScribeAssociation2 scribeContext,
                               ImpressionTracker tracker) {
        this.isRtl = ContextUtils.isRtl();
        this.scribeContext = scribeContext;
        this.tracker = tracker;

        // An id from ControlsConfig wins; the page-string lookup below runs only when that call
        // yields -1.
        int scribePage = controlsConfig.getPageId(-1);

        if (scribePage == -1) {
            // Example: page "gallery" gives 13, which initScribeNames maps back to page "gallery"
            // with an empty element. "profile" and "me" both give 10, which passes the scribe
            // context's page and section through unchanged. Any unlisted page keeps -1.
            switch (scribeContext.getPage()) {
                case "gallery":
                    scribePage = 13;
                    break;
                case "tweet":
                    scribePage = 5;
                    break;
                case "profile":
                    scribePage = 10;
                    break;
                case "profile_tweets":
                    scribePage = 6;
                    break;
                case "me":
                    scribePage = 10;
                    break;
                case "home_latest":
                    scribePage = 12;
                    break;
                case "home":
                    scribePage = 4;
                    break;
                case "favorites":
                    scribePage = 8;
                    break;
                case "list":
                    scribePage = 7;
                    break;
                default:
                    scribePage = -1;
            }
        }

        this.context = context;
        this.scribeReporter = controlsConfig.getScribeReporter();
        // initScribeNames reads scribeContext, so that field must be assigned first; the call also
        // fills all the event name fields as a side effect.
        this.scribePage = initScribeNames(scribePage);
        this.defaultScribeItem = controlsConfig.getDefaultScribeItem();
    }

    /**
     * Maps a page id to a page and element pair, builds every event name from them and returns the
     * page; for an unknown id it returns null before any name is built.
     */
    private String initScribeNames(int type) {
        String page;
        String element;

        // Gallery is hosted in the context of its parent page
        switch (type) {
            case 6:
                page = "profile_tweets";
                element = "";
                break;
            case 7:
                page = "list";
                element = "";
                break;
            case 8:
                page = "favorites";
                element = "";
                break;
            case 1:
                page = "events";
                element = "";
                break;
            case 3:
                page = "search";
                element = "cluster";
                break;
            case 2:
                page = "search";
                element = "";
                break;
            case 0:
                page = "profile";
                element = "";
                break;
            case 5:
                page = "tweet";
                element = "";
                break;
            case 12:
                page = "home_latest";
                element = "";
                break;
            case 4:
                page = "home";
                element = "";
                break;
            case 9:
            case 10:
            case 11:
                // Pass through the current page and section rather than specifying one
                page = scribeContext.getPage();
                element = scribeContext.getSection();
                break;
            case 13:
                element = "";
                page = "gallery";
                break;
            default:
                return null;
        }

        // Gallery names follow the pattern page, element, "gallery", action.
        this.nextClickScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "next:click");
        this.prevClickScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "prev:click");
        this.photoImpressionScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "photo:impression");
        this.tweetClickScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "tweet:click");
        this.mediaTagSummaryScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "media_tag_summary:click");
        this.removeMediaTagScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "remove_my_media_tag:click");
        this.mediaTagFollowScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "media_tagged_user:follow");
        this.mediaTagUnfollowScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "media_tagged_user:unfollow");
        this.placeTagScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "place_tag:click");
        // Reply, draft and close events put "composition" where the other names use the element.
        this.sendReplyScribe = ClientEventLogBuilder
                .buildName(page, "composition", "gallery", "send_reply");

        this.saveDraftScribe = new ClientEventLog().setEventName(
                EventName.create(page, "composition", "gallery", "save_draft", "click")).build();
        this.dontSaveScribe = new ClientEventLog().setEventName(
                EventName.create(page, "composition", "gallery", "dont_save", "click")).build();
        // The add and remove photo, gif, poll and map pin names use an empty page, so they do not
        // depend on the page id as long as it is known.
        this.addPhotoScribe = new ClientEventLog().setEventName(
                EventName.create("", "composition", "", "add_photo", "click")).build();
        this.removePhotoScribe = new ClientEventLog().setEventName(
                EventName.create("", "composition", "", "remove_photo", "click")).build();
        this.photoSaveScribe = ClientEventLogBuilder
                .buildName(page, element, "gallery", "photo:save");
        // Unlike its neighbours, this name is built from three parts with no "gallery" component.
        this.videoSettingsScribe = ClientEventLogBuilder
                .buildName(page, element, "video_settings:click");
        this.sendAltTextScribe = ClientEventLogBuilder
                .buildName(page, "composition", "gallery", "", "send_photo_tweet_with_alt_text");

        this.closeWithoutEditingScribe = new ClientEventLog().setEventName(
                EventName.create(page, "composition", "gallery", "", "close_without_editing")).build();

        this.gifScribe = new ClientEventLog().setEventName(
                EventName.create("", "composition", "", "gif", "click")).build();

        this.addPollScribe = new ClientEventLog().setEventName(
                EventName.create("", "composition", "", "add_poll", "click")).build();

        this.mapPinScribe = new ClientEventLog().setEventName(
                EventName.create("", "composition", "", "map_pin", "click")).build();

        return page;
    }

    private void logScribe(String name, ScribeItem item, Tweet2 tweet) {
        logScribeFull(name, item, tweet, false);
    }

    /**
     * A null name ends the call silently, and logPageChange relies on this for jumps that are not
     * to an adjacent page. When impression is true the log is marked as an impression. Otherwise
     * each log gets tweet details, the component name, the scribe association and the scribe item,
     * in that order.
     */
    private void logScribeFull(String name, ScribeItem item, Tweet2 tweet, boolean impression) {
        if (name != null) {
            ClientEventLog log = new ClientEventLog();
            if (impression) {
                log.markImpression();
            }
            ProfileLogHelper.addTweetDetails(log, context, tweet, null);
            Analytics.log(((ClientEventLog) log
                    .setComponent(name)
                    .withAssociation(scribeContext))
                    .withScribeItem(item));
        }
    }

    /**
     * The tracker receives an empty string in place of a null page, an empty section, "gallery"
     * and the message's participants.
     */
    private void logComposeReply(MessageItem mediaItem) {
        String page = getScribePage();
        tracker.track(
                page == null ? "" : page,
                "",
                "gallery",
                mediaItem.participants);
    }

    /**
     * The composer actions below share one pattern: a prebuilt name, the config scribe item and
     * the current tweet.
     */
    @Override
    public void logSaveDraft() {
        logScribe(saveDraftScribe, scribeReporter, currentTweet);
    }

    @Override
    public void logGifClick() {
        logScribe(gifScribe, scribeReporter, currentTweet);
    }

    @Override
    public void logDontSave() {
        logScribe(dontSaveScribe, scribeReporter, currentTweet);
    }

    @Override
    public void logRemovePhoto() {
        logScribe(removePhotoScribe, scribeReporter, currentTweet);
    }

    @Override
    public void logMapPin() {
        logScribe(mapPinScribe, scribeReporter, currentTweet);
    }

    @Override
    public void logAddPhoto() {
        logScribe(addPhotoScribe, scribeReporter, currentTweet);
    }

    @Override
    public void logCloseWithoutEditing(long currentTime) {
        logScribe(closeWithoutEditingScribe, scribeReporter, currentTweet);
    }

    @Override
    public void logSendAltText() {
        logScribe(sendAltTextScribe, scribeReporter, currentTweet);
    }

    public ScribeAssociation2 getScribeContext() {
        return scribeContext;
    }

    @Override
    public void logAddPoll() {
        logScribe(addPollScribe, scribeReporter, currentTweet);
    }

    @Override
    public void logSendReply(MessageItem message) {
        logScribe(sendReplyScribe, scribeReporter, currentTweet);
        // The tracker call runs even when sendReplyScribe is null, so participants are reported
        // for an unknown page too.
        logComposeReply(message);
    }

    public String getScribePage() {
        return scribePage;
    }

    public void logEvent(Tweet2 tweet, CardEventType eventType) {
        // The tweet's own socialContext wins over the default; when both are null nothing is
        // logged. The tweet itself must not be null.
        PromotedTweetInfo socialContext = tweet.socialContext != null
                ? tweet.socialContext
                : defaultScribeItem;

        if (socialContext != null) {
            Analytics.log(PromotedEvent.builderFromTweet(eventType, socialContext).toLogString());
        }
    }

    void logImpressionOnce() {
        if (!impressionLogged) {
            // No tweet is passed, so this event carries no tweet details. The flag is set even
            // when the name is null, so later calls are skipped either way.
            logScribe(photoImpressionScribe, scribeReporter, null);
            impressionLogged = true;
        }
    }

    void logPageChange(int oldPosition, int newPosition) {
        String selectedName = null;
        // Example: moving from 2 to 3 logs next:click in left-to-right layouts and prev:click in
        // right-to-left ones. A jump from 2 to 5, or staying at 2, leaves the name null and
        // nothing is logged. Logged events are always marked as impressions.
        if (newPosition == oldPosition + 1) {
            selectedName = isRtl ? prevClickScribe : nextClickScribe;
        } else if (newPosition == oldPosition - 1) {
            selectedName = isRtl ? nextClickScribe : prevClickScribe;
        }

        logScribeFull(selectedName, scribeReporter, currentTweet, true);
    }

    public void logMediaTagSummaryClick() {
        logScribe(mediaTagSummaryScribe, scribeReporter, currentTweet);
    }

    void logPhotoSave() {
        logScribe(photoSaveScribe, scribeReporter, currentTweet);
    }

    void logRemoveMediaTag() {
        logScribe(removeMediaTagScribe, scribeReporter, currentTweet);
    }

    public void logTweetClick() {
        logScribe(tweetClickScribe, scribeReporter, currentTweet);
    }

    public void logFollowTagged(boolean follow, long followId,
                                PromotedTweetInfo tweetInfo, String section) {
        String event = follow ? mediaTagFollowScribe : mediaTagUnfollowScribe;

        ClientEventLog log = new ClientEventLog();
        // Instead of the current tweet's details, this log carries the tagged user id, promoted
        // info and section; the event name depends on follow.
        ProfileLogHelper.addPromotedInfo(
                log, followId, tweetInfo, section);

        Analytics.log(((ClientEventLog) log
                .setComponent(event)
                .withAssociation(scribeContext))
                .withScribeItem(scribeReporter));
    }

    public void logVideoSettings() {
        logScribe(videoSettingsScribe, scribeReporter, currentTweet);
    }

    /**
     * Call this whenever the displayed tweet changes so later events attach the right tweet.
     */
    public void setTweet(Tweet2 tweet2) {
        this.currentTweet = tweet2;
    }
}
