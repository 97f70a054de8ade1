/*
 * Variant of the base presenter whose dismiss and display delays come from the constructor.
 * createWithDefaults and Factory supply 240000 ms and 3000 ms. It dismisses the banner and
 * notifies callbacks on reset, or when sticky mode turns off or its feature switch is disabled. It
 * saves under its own state key.
 */
package com.twitter.timeline.newtweetsbanner;

import com.twitter.ui.widget.NewItemBannerView;

import unnamed.FeatureSwitches;
import unnamed.ViewLifecycle2;

public class StickyNewTweetsBannerPresenter extends BaseNewTweetsBannerPresenter {
    /**
     * A separate key keeps this subclass's saved state apart from the base presenter's.
     */
    private static final String stickySavedStateId = (StickyNewTweetsBannerPresenter.class
            .getName() + "_saved_state_id");
    private final long dismissDelay;
    private final long displayDelay;

    public StickyNewTweetsBannerPresenter(NewItemBannerView bannerView,
                                          NewTweetsBannerCallbacks callbacks, long dismissDelay, long displayDelay,
                                          ViewLifecycle2 lifecycle) {
        super(bannerView, callbacks, lifecycle);
        this.dismissDelay = dismissDelay;
        this.displayDelay = displayDelay;
    }

    public static StickyNewTweetsBannerPresenter create(NewItemBannerView bannerView,
                                                        NewTweetsBannerCallbacks callbacks, long dismissDelay, long displayDelay,
                                                        ViewLifecycle2 lifecycle) {
        return new StickyNewTweetsBannerPresenter(bannerView, callbacks, dismissDelay, displayDelay,
                lifecycle);
    }

    public static StickyNewTweetsBannerPresenter createWithDefaults(NewItemBannerView bannerView,
                                                                    NewTweetsBannerCallbacks callbacks, ViewLifecycle2 lifecycle) {
        return new StickyNewTweetsBannerPresenter(bannerView, callbacks, 240000L, 3000L, lifecycle);
    }

    /**
     * True only when the list is sticky and the all-enabled switch, which defaults to false, is
     * on.
     */
    private static boolean isStickyPillEnabled(boolean isSticky) {
        return isSticky && FeatureSwitches.get().getBoolean("home_timeline_sticky_new_tweets_pill_all_enabled", false);
    }

    @Override
    public String getSavedStateId() {
        return stickySavedStateId;
    }

    /**
     * Clears the flags first, then calls notifyDismiss only if the view reports that it dismissed
     * the banner.
     */
    @Override
    public void reset() {
        super.reset();
        if (dismissBanner()) {
            notifyDismiss();
        }
    }

    /**
     * For example, sticky true with the switch off still dismisses, as does sticky false.
     */
    @Override
    public void onStickyChanged(boolean isSticky) {
        if (!isStickyPillEnabled(isSticky) && dismissBanner()) {
            notifyDismiss();
        }
    }

    /**
     * These getters feed createDefaultState in place of the base constants.
     */
    @Override
    protected long getDisplayDelay() {
        return this.displayDelay;
    }

    @Override
    protected long getDismissDelay() {
        return this.dismissDelay;
    }

    /**
     * Always builds with the default delays.
     */
    public static class Factory {
        public StickyNewTweetsBannerPresenter create(NewItemBannerView bannerView,
                                                     NewTweetsBannerCallbacks callbacks, ViewLifecycle2 lifecycle) {
            return StickyNewTweetsBannerPresenter.createWithDefaults(bannerView, callbacks, lifecycle);
        }
    }
}
