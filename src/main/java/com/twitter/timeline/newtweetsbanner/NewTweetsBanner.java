/*
 * Contract for a banner that reacts to timeline updates and scroll position, with callbacks fired
 * on dismissal, click and pill consumption.
 */
package com.twitter.timeline.newtweetsbanner;

import unnamed.TimelineResponse;

public interface NewTweetsBanner {
    void onTimelineUpdated(TimelineResponse page, int fromSource);

    void reset();

    void onStickyChanged(boolean isSticky);

    void onUserScrolledAway();

    void onUserScrolledBack();

    void onUserScrollResumed();

    interface NewTweetsBannerCallbacks {
        void onDismiss();

        void onBannerClicked();

        void onPillConsumed();
    }
}
