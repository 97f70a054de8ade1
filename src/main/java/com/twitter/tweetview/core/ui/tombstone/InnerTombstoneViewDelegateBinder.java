/*
 * Drives the tombstone shown in place of a quoted tweet. Every state emission runs bindTombstone
 * again, which picks one of three outcomes. It either shows the quoted tweet's own tombstone, or
 * shows landing-page text with an action whose click handler is rebuilt from the current
 * unavailable info, or hides the view. A click on that action either marks the tombstone dismissed
 * in the view model's state or opens the unavailable-tweet dialog for the quoted tweet. After that
 * it logs an inner_tombstone click event whenever a scribe association was given.
 */
package com.twitter.tweetview.core.ui.tombstone;

import android.content.Context;
import android.view.View;

import com.twitter.tweetview.core.TweetViewViewModel;

import unnamed.ActionType;
import unnamed.DisposableHandle;
import unnamed.EventNamespace;
import unnamed.Mapper;
import unnamed.SchedulerProvider;
import unnamed.ScribeAssociation;
import unnamed.ScribeEvent;
import unnamed.ScribeHelper;
import unnamed.ScribeItem;
import unnamed.ScribeItems;
import unnamed.ScribeLogger;
import unnamed.TombstoneText;
import unnamed.Tweet;
import unnamed.TweetScribeItem;
import unnamed.TweetViewState;
import unnamed.UnavailableReasons;
import unnamed.UnavailableTweetInfo;
import unnamed.ViewDelegateBinder;
import io.reactivex.disposables.CompositeDisposable;

public class InnerTombstoneViewDelegateBinder implements ViewDelegateBinder<TombstoneViewDelegate, TweetViewViewModel> {
    private final Context context;
    private final Mapper<ScribeEvent, ActionType> actionTypeMapper;
    private final Mapper<Tweet, ScribeHelper> logMapper;
    /**
     * Turns unavailable-tweet info into the click handler that opens the unavailable-tweet dialog.
     * It is used only when the reason is not dismissible.
     */
    private final Mapper<UnavailableTweetInfo, View.OnClickListener> tweetUnavailableDialogOnClickListenerMapper;

    public InnerTombstoneViewDelegateBinder(Context context,
                                            Mapper<ScribeEvent, ActionType> actionTypeMapper,
                                            Mapper<Tweet, ScribeHelper> logMapper,
                                            Mapper<UnavailableTweetInfo, View.OnClickListener> tweetUnavailableDialogOnClickListenerMapper) {
        this.context = context;
        this.actionTypeMapper = actionTypeMapper;
        this.logMapper = logMapper;
        this.tweetUnavailableDialogOnClickListenerMapper = tweetUnavailableDialogOnClickListenerMapper;
    }

    private void bindTombstone(TweetViewState currentState, TombstoneViewDelegate delegate, TweetViewViewModel vm) {
        Tweet tweet = currentState.getTweet();
        UnavailableTweetInfo unavailableInfo = currentState.getUnavailableInfo();
        TombstoneText landingPageItem = null;
        if (unavailableInfo != null) {
            landingPageItem = unavailableInfo.landingPageText;
        }
        // The quoted tweet's own tombstone takes priority over landing-page text, and the false
        // argument is passed as hasTranslation.
        if (currentState.hasInnerTweetTombstone()) {
            delegate.setVisible(true);
            delegate.setTweetContent(tweet.quotedTweet, false);
        } else if (landingPageItem != null && currentState.hasInnerUnavailableTombstone()) {
            TweetScribeItem scribeItem = ScribeItems.fromTweet(context, tweet, null);
            ScribeAssociation scribeAssociation = logMapper.map(tweet).getAssociation();
            // The open_link event is converted into the ActionType for the delegate's content and
            // is not logged here.
            final ScribeEvent action = new ScribeEvent(EventNamespace.of(scribeAssociation, "inner_tombstone","open_link")).withItem(scribeItem);

            // The action listener is replaced on each matching emission, so it captures the latest
            // unavailable info, association and scribe item.
            setUpActionClick(unavailableInfo, delegate, scribeAssociation, scribeItem, vm);
            delegate.setVisible(true);
            delegate.bindContent(landingPageItem, actionTypeMapper.map(action));
        } else {
            delegate.setVisible(false);
        }
    }

    private void onStateChanged(TombstoneViewDelegate delegate, TweetViewViewModel vm, TweetViewState currentState) throws Exception {
        bindTombstone(currentState, delegate, vm);
    }

    private void onActionClicked(UnavailableTweetInfo unavailableInfo, TweetViewViewModel vm, TombstoneViewDelegate delegate, ScribeAssociation scribeAssociation, ScribeItem scribeItem, View view) {
        // The dialog's tweet is the quoted tweet of the unavailable info's tweet, and null info
        // gives null. Null info also sends -1 as the reason to isDismissible.
        Tweet tweet = (unavailableInfo == null) ? null : unavailableInfo.tweet.quotedTweet;
        TweetViewState state = vm.getState();
        // Dismissible reasons hide the tombstone; otherwise the unavailable-tweet click handler runs.
        if (UnavailableReasons.isDismissible(unavailableInfo == null ? -1 : unavailableInfo.getReason())) {
            delegate.setVisible(false);
            // Dismissal is kept by copying the current state with tombstoneDismissed set and
            // pushing it back, so later emissions carry the flag.
            TweetViewState.Builder builder = new TweetViewState.Builder(state);
            builder.setTombstoneDismissed(true);
            vm.setState(builder.build());
        } else if (tweet != null) {
            // Builds new info for the quoted tweet with type NonCompliant and the original
            // landing-page text, then runs the mapped listener at once with the clicked view.
            View.OnClickListener listener = tweetUnavailableDialogOnClickListenerMapper.map((new UnavailableTweetInfo.Builder(tweet.getId()))
                    .setTweet(tweet)
                    .setLandingPageText(unavailableInfo != null ? unavailableInfo.landingPageText : null)
                    .setType("NonCompliant")
                    .build());
            listener.onClick(view);
        }
        // The click is logged after either branch, and also when neither branch ran, as long as a
        // scribe association was passed in.
        if (scribeAssociation != null) {
            final ScribeEvent action = new ScribeEvent(EventNamespace.of(scribeAssociation, "inner_tombstone","click")).withItem(scribeItem);
            ScribeLogger.log(action);
        }
    }

    private void setUpActionClick(UnavailableTweetInfo unavailableInfo, TombstoneViewDelegate delegate, ScribeAssociation scribeAssociation, ScribeItem scribeItem, TweetViewViewModel vm) {
        delegate.setActionClickListener(view -> onActionClicked(unavailableInfo, vm, delegate, scribeAssociation, scribeItem, view));
    }

    @Override
    public DisposableHandle bind(TombstoneViewDelegate delegate, TweetViewViewModel vm) {
        final CompositeDisposable disposable = new CompositeDisposable();

        disposable.addAll(vm.observeState()
                .subscribeOn(SchedulerProvider.get())
                .subscribe(currentState -> onStateChanged(delegate, vm, currentState)));
        return disposable;
    }
}
