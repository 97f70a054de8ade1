/*
 * Shows or hides a details label under a tweet from the view model's state and forwards taps to
 * the inline actions listener. bind subscribes to view states, and each state redraws the label
 * through updateView on the main thread.
 */
package com.twitter.tweetview.core.ui.additionalcontext;

import android.content.res.Resources;
import android.view.View;

import com.twitter.tweetview.core.TweetViewViewModel;

import unnamed.PositiveLabelRes;
import unnamed.Schedulers2;
import unnamed.Tweet2;
import unnamed.TweetInlineActionsListener;
import unnamed.TweetViewViewState;
import unnamed.ViewModelBinder;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class AdditionalContextViewDelegateBinder implements ViewModelBinder<AdditionalContextView, TweetViewViewModel> {
    private final Resources resources;
    private final TweetInlineActionsListener contextListener;
    public AdditionalContextViewDelegateBinder(Resources res, TweetInlineActionsListener contextListener) {
        this.resources = res;
        this.contextListener = contextListener;
    }

    /**
     * The tapped view is ignored; only the tweet bound when the listener was set is reported.
     */
    private void onClick(final Tweet2 tweet, View view) {
        notifyClick(tweet);
    }

    /**
     * A null listener makes taps do nothing; otherwise it calls onMuteClicked with the tweet.
     */
    private void notifyClick(final Tweet2 tweet) {
        if (contextListener != null) {
            contextListener.onMuteClicked(tweet);
        }
    }

    /**
     * Tweets whose author id equals this literal never show the label, even with a media preview.
     */
    private static boolean shouldSkipDetail(final Tweet2 tweet) {
        return "skip_tweet_detail".equals(tweet.getAuthorId());
    }

    /**
     * Both branches set label, listener and visibility, so a reused view never keeps a previous
     * tweet's text or click target.
     */
    private void updateView(final AdditionalContextView delegate, final Tweet2 tweet, final boolean shouldShowDetail) {
        if (shouldShowDetail && !shouldSkipDetail(tweet)) {
            delegate.setLabel(resources.getString(PositiveLabelRes.details));
            delegate.setClickListener(v -> onClick(tweet, v));
            delegate.setVisible(true);
        } else {
            delegate.setLabel(null);
            delegate.setClickListener(null);
            delegate.setVisible(false);
        }
    }

    private void bindState(final AdditionalContextView holder, final TweetViewViewState state) throws Exception {
        updateView(holder, state.getContextualTweet(), state.shouldShowMediaPreview());
    }

    @Override
    public Disposable bind(final AdditionalContextView delegate, final TweetViewViewModel viewModel) {
        final CompositeDisposable subscriptions = new CompositeDisposable();
        // State work is subscribed on the io scheduler while view updates are observed on the main
        // thread.
        subscriptions.add(viewModel.observeViewState()
                .subscribeOn(Schedulers2.io())
                .observeOn(Schedulers2.mainThread())
                .subscribe(state -> bindState(delegate, state)));
        return subscriptions;
    }
}
