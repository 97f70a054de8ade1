package com.twitter.aeromod.liveevent.landing.scribe;

/**
 * Logs what the user does on a live event's landing screen: the cover, hero, carousel, refresh
 * and share actions.
 */
public interface LiveEventScribeLogger {
    /** The scribe section under which the share chooser opened from a live event logs. */
    String NAVIGATE_SECTION = "live_event_timeline";

    void logImpression();

    void logHeroClick();

    void logFollowClick();

    void logRefresh(String eventId);

    void logCarouselPosition(int position, int itemCount);

    void logCarouselItemCountChanged();

    void logShareTap();

    void logShareButtonShown();

    void logNavigate(String source);

    void logDispatch(String source);

    void logCancel(String source);

    void logShareSnackbar(String source);
}
