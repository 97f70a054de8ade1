/*
 * Shows a blurred preview of a tweet's sensitive media behind an interstitial, reusing the base
 * binder's state, click and refresh subscriptions. For each state and its preferences, it checks
 * the blur-preview condition. When the check passes, it shows the interstitial with the tweet's
 * sensitive-media info and first media entity. Otherwise it clears the preview and hides the
 * interstitial. Pressing show media asks the base class for a refresh and then logs an
 * interstitial media show event.
 */
package com.twitter.tweetview.core.ui.tombstone;

import com.twitter.tweetview.core.TweetViewViewModel;

import java.util.Iterator;

import unnamed.AuthorabilityChecker;
import unnamed.BlurPreviewInterstitialViewDelegate;
import unnamed.EventNamespace;
import unnamed.MediaEntity;
import unnamed.ScribeEvent;
import unnamed.ScribeLogger;
import unnamed.SensitiveMediaChecks;
import unnamed.TweetRequestHelper;
import unnamed.TweetViewState;
import unnamed.UserPreferences;
import unnamed.UserPreferencesStore;

public class SensitiveMediaBlurPreviewInterstitialViewDelegateBinder extends SensitiveMediaInterstitialViewBaseDelegateBinder<BlurPreviewInterstitialViewDelegate> {
    private final AuthorabilityChecker authorabilityChecker;

    public SensitiveMediaBlurPreviewInterstitialViewDelegateBinder(AuthorabilityChecker noMediaTweetAuthorabilityChecker,
                                                                   UserPreferencesStore tweetViewViewModelViewPropertyHelper,
                                                                   TweetRequestHelper tweetViewViewModelViewRequestHelper) {
        super(tweetViewViewModelViewPropertyHelper, tweetViewViewModelViewRequestHelper);
        authorabilityChecker = noMediaTweetAuthorabilityChecker;
    }

    @Override
    protected void onShowMedia(BlurPreviewInterstitialViewDelegate delegate, TweetViewViewModel vm) {
        // The base class makes the refresh request first. The show event is logged even when there
        // is no current state to refresh.
        super.onShowMedia(delegate, vm);
        final ScribeEvent action = new ScribeEvent(new EventNamespace("", "", "interstitial", "media", "show"));
        ScribeLogger.log(action);
    }

    @Override
    public void bindState(BlurPreviewInterstitialViewDelegate delegate, TweetViewViewModel vm, TweetViewState state, UserPreferences prefs) {
        final boolean isSensitiveContent = SensitiveMediaChecks.shouldShowBlurPreview(state, authorabilityChecker, prefs);
        if (isSensitiveContent) {
            final Iterator<MediaEntity> tweetMediaIterator = state.getTweet().getMediaEntities().iterator();

            delegate.setSensitiveMediaInfo(state.getTweet().getSensitiveMediaInfo());
            // Only the first media entity is used for the blurred preview.
            delegate.setPreviewMedia(tweetMediaIterator.hasNext() ? tweetMediaIterator.next() : null);
            delegate.setVisible(true);
        } else {
            // Hiding also clears the preview media. Showing always sets it again, to null when the
            // tweet has no media.
            delegate.setPreviewMedia(null);
            delegate.setVisible(false);
        }
    }
}
