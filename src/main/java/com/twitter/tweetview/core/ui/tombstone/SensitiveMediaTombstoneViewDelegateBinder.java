/*
 * Shows a plain text tombstone in place of sensitive media. The text is read from resources once
 * in the constructor and wrapped in a single TombstoneText per bind, which every emission reuses.
 * Each state is paired with the latest default preferences. When shouldShowTombstone passes, the
 * delegate gets the text and an ActionType built from the tweet's scribe event and is shown.
 * Otherwise it is hidden. Subclasses change when the tombstone appears by overriding
 * shouldShowTombstone.
 */
package com.twitter.tweetview.core.ui.tombstone;

import android.content.res.Resources;

import com.twitter.tweetview.core.TweetViewViewModel;

import unnamed.ActionType;
import unnamed.AuthorabilityChecker;
import unnamed.DisposableHandle;
import unnamed.Mapper;
import unnamed.SchedulerProvider;
import unnamed.ScribeEvent;
import unnamed.ScribeHelper;
import unnamed.SensitiveMediaChecks;
import unnamed.TombstoneStrings;
import unnamed.TombstoneText;
import unnamed.Tuple2;
import unnamed.Tweet;
import unnamed.TweetViewState;
import unnamed.UserPreferences;
import unnamed.UserPreferencesStores;
import unnamed.ViewDelegateBinder;
import io.reactivex.disposables.CompositeDisposable;

public class SensitiveMediaTombstoneViewDelegateBinder  implements ViewDelegateBinder<TombstoneViewDelegate, TweetViewViewModel> {
    private final Mapper<ScribeEvent, ActionType> actionTypeMapper;
    private final Mapper<Tweet, ScribeHelper> scribeItemMapper;
    private final AuthorabilityChecker authorabilityChecker;
    private final String tombstoneText;

    public SensitiveMediaTombstoneViewDelegateBinder(
            Mapper<ScribeEvent, ActionType> actionTypeMapper,
            Mapper<Tweet, ScribeHelper> scribeItemMapper,
            AuthorabilityChecker tweetAuthorabilityChecker,
            Resources res) {
        this.actionTypeMapper = actionTypeMapper;
        this.scribeItemMapper = scribeItemMapper;
        authorabilityChecker = tweetAuthorabilityChecker;
        tombstoneText = res.getString(TombstoneStrings.sensitiveMedia);
    }

    /**
     * Maps the tweet to its scribe helper, takes that helper's event, and converts it into the
     * ActionType the view expects. The event is not logged here.
     */
    private ActionType getActionType(Tweet tweet) {
        ScribeHelper logger = scribeItemMapper.map(tweet);
        ScribeEvent action = logger.getEvent();
        return actionTypeMapper.map(action);
    }

    private void bindTombstone(TombstoneViewDelegate delegate, TombstoneText interstitialItem, Tuple2<TweetViewState, UserPreferences> t) throws Exception {
        TweetViewState viewState = t.getFirst();
        UserPreferences prefsState = t.getSecond();
        if (shouldShowTombstone(viewState, authorabilityChecker, prefsState)) {
            delegate.bindContent(interstitialItem, getActionType(viewState.getTweet()));
            delegate.setVisible(true);
        } else {
            delegate.setVisible(false);
        }
    }

    @Override
    public DisposableHandle bind(TombstoneViewDelegate delegate, TweetViewViewModel vm) {
        final CompositeDisposable disposable = new CompositeDisposable();

        final TombstoneText interstitialItem =
                new TombstoneText.Builder()
                        .setText(tombstoneText)
                        .build();

        disposable.addAll(
                vm.observeState()
                        .withLatestFrom(UserPreferencesStores.getDefault().observe(), Tuple2::of)
                        .subscribeOn(SchedulerProvider.get())
                        .subscribe(t -> bindTombstone(delegate, interstitialItem, t))
        );
        return disposable;
    }

    /**
     * A hook for subclasses that defaults to the tombstone check and is replaced by the no-preview
     * check in the subclass.
     */
    protected boolean shouldShowTombstone(TweetViewState state, AuthorabilityChecker checker, UserPreferences prefs) {
        return SensitiveMediaChecks.shouldShowTombstone(state, checker, prefs);
    }
}
