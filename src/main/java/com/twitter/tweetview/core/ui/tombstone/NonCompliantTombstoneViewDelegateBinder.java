/*
 * Shows the tombstone for a tweet flagged as non-compliant and wires up its clicks. Each state
 * emission rebinds the view. If the state is non-compliant and its unavailable info has
 * non-compliant text, the delegate gets that text and an ActionType taken from the tweet's scribe
 * event. It also gets one listener, set on both the action and the whole view. In every other case
 * the view is hidden. The listener runs the mapped unavailable-tweet handler first and then logs
 * the click event.
 */
package com.twitter.tweetview.core.ui.tombstone;

import android.view.View;

import com.twitter.tweetview.core.TweetViewViewModel;

import unnamed.ActionType;
import unnamed.DisposableHandle;
import unnamed.Mapper;
import unnamed.SchedulerProvider;
import unnamed.ScribeEvent;
import unnamed.ScribeHelper;
import unnamed.ScribeLogger;
import unnamed.Tweet;
import unnamed.TweetViewState;
import unnamed.UnavailableTweetInfo;
import unnamed.ViewDelegateBinder;
import io.reactivex.disposables.CompositeDisposable;

public class NonCompliantTombstoneViewDelegateBinder implements ViewDelegateBinder<TombstoneViewDelegate, TweetViewViewModel> {
    private final Mapper<ScribeEvent, ActionType> actionTypeMapper;
    private final Mapper<Tweet, ScribeHelper> scribeItemMapper;
    private final Mapper<UnavailableTweetInfo, View.OnClickListener> tweetUnavailableDialogOnClickListenerMapper;

    public NonCompliantTombstoneViewDelegateBinder(
            Mapper<ScribeEvent, ActionType> actionTypeMapper,
            Mapper<Tweet, ScribeHelper> scribeItemMapper,
            Mapper<UnavailableTweetInfo, View.OnClickListener> tweetUnavailableDialogOnClickListenerMapper) {
        this.actionTypeMapper = actionTypeMapper;
        this.scribeItemMapper = scribeItemMapper;
        this.tweetUnavailableDialogOnClickListenerMapper = tweetUnavailableDialogOnClickListenerMapper;
    }

    /**
     * Wraps the dialog handler so that each click runs the handler and then logs the helper's
     * click event.
     */
    private static View.OnClickListener wrapClickListener(ScribeHelper logger, View.OnClickListener listener) {
        return view -> onTombstoneClicked(listener, logger, view);
    }

    private void bindTombstone(TombstoneViewDelegate delegate, TweetViewState currentState) throws Exception {
        UnavailableTweetInfo unavailableInfo = currentState.getUnavailableInfo();
        // All three conditions must hold. Missing info or missing text hides the tombstone even
        // when the tweet is non-compliant.
        if (currentState.isNonCompliant() && unavailableInfo != null && unavailableInfo.getNonCompliantText() != null) {
            ScribeHelper logger = scribeItemMapper.map(unavailableInfo.tweet);
            ScribeEvent action = logger.getEvent();
            ActionType actionType = actionTypeMapper.map(action);
            View.OnClickListener listener = wrapClickListener(logger, tweetUnavailableDialogOnClickListenerMapper.map(unavailableInfo));
            delegate.setActionClickListener(listener);
            // Because the action and the whole view share one listener, a tap on either opens the
            // handler and logs a click.
            delegate.setClickListener(listener);
            delegate.bindContent(unavailableInfo.getNonCompliantText(), actionType);
            delegate.setVisible(true);
        } else {
            delegate.setVisible(false);
        }
    }

    private static void onTombstoneClicked(View.OnClickListener listener, ScribeHelper logger, View view) {
        listener.onClick(view);
        ScribeLogger.log(logger.getClickEvent());
    }

    @Override
    public DisposableHandle bind(TombstoneViewDelegate delegate, TweetViewViewModel vm) {
        final CompositeDisposable disposable = new CompositeDisposable();

        disposable.addAll(vm.observeState()
                .subscribeOn(SchedulerProvider.get())
                .subscribe(currentState -> bindTombstone(delegate, currentState)));
        return disposable;
    }
}
