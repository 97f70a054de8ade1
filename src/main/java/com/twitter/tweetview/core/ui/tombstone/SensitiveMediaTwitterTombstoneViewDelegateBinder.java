/*
 * The same sensitive-media tombstone binder with a different trigger: the tombstone appears when
 * the no-preview check passes, not the tombstone check. Everything else comes from the parent,
 * including the text, the action type and the preferences source.
 */
package com.twitter.tweetview.core.ui.tombstone;

import android.content.res.Resources;

import unnamed.ActionType;
import unnamed.AuthorabilityChecker;
import unnamed.Mapper;
import unnamed.ScribeEvent;
import unnamed.ScribeHelper;
import unnamed.SensitiveMediaChecks;
import unnamed.Tweet;
import unnamed.TweetViewState;
import unnamed.UserPreferences;

public class SensitiveMediaTwitterTombstoneViewDelegateBinder extends SensitiveMediaTombstoneViewDelegateBinder {
    public SensitiveMediaTwitterTombstoneViewDelegateBinder(Mapper<ScribeEvent, ActionType> actionTypeMapper,
                                                            Mapper<Tweet, ScribeHelper> scribeItemMapper,
                                                            AuthorabilityChecker tweetAuthorabilityChecker,
                                                            Resources res) {
        super(actionTypeMapper, scribeItemMapper, tweetAuthorabilityChecker, res);
    }

    @Override
    protected boolean shouldShowTombstone(TweetViewState state, AuthorabilityChecker checker, UserPreferences prefs) {
        // Uses the same check that decides the no-preview interstitial's visibility.
        return SensitiveMediaChecks.shouldShowNoPreview(state, checker, prefs);
    }
}
