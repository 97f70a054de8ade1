/*
 * Shows a forward pivot for a tweet when ForwardPivotHelper allows it for the current session,
 * binding its content through TweetActionBinder. Every contextual tweet from the view model
 * re-runs the check on the main thread.
 */
package com.twitter.tweetview.core.ui.authorappeals;

import com.twitter.tweetview.core.TweetViewViewModel;

import unnamed.ForwardPivotHelper;
import unnamed.MediaTextViewHolder;
import unnamed.RequestConfig2;
import unnamed.Schedulers2;
import unnamed.Session;
import unnamed.Tweet2;
import unnamed.TweetActionBinder;
import unnamed.TweetViewViewState;
import unnamed.ViewModelBinder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class AuthorAppealForwardPivotViewDelegateBinder implements ViewModelBinder<MediaTextViewHolder, TweetViewViewModel> {
    private final TweetActionBinder tweetActionBinder;
    private final Session userSession;

    public AuthorAppealForwardPivotViewDelegateBinder(final TweetActionBinder binder,
                                                      final Session userSession) {
        this.tweetActionBinder = binder;
        this.userSession = userSession;
    }

    @Override
    public Disposable bind(final MediaTextViewHolder delegate, final TweetViewViewModel viewModel) {
        final CompositeDisposable subscriptions = new CompositeDisposable();
        // The same composite is passed to updateForwardPivot, so subscriptions made by bindModel
        // end when this binding is disposed.
        subscriptions.add(viewModel.observeViewState()
                .map(TweetViewViewState::getContextualTweet)
                .subscribeOn(Schedulers2.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> updateForwardPivot(delegate, viewModel, subscriptions, t)));
        return subscriptions;
    }

    private void updateForwardPivot(MediaTextViewHolder delegate, TweetViewViewModel viewModel, CompositeDisposable subscriptions, Tweet2 tweet) throws Exception {
        // When the helper says not to show it, the held view is only hidden and nothing is bound.
        if (ForwardPivotHelper.shouldShow(tweet, userSession)) {
            final RequestConfig2 requestConfig =
                    ForwardPivotHelper.createRequestConfig(delegate.getHeldView().getContext());
            tweetActionBinder.bindModel(delegate, requestConfig, viewModel, subscriptions);
            delegate.setHeldViewVisible(true);
        } else {
            delegate.setHeldViewVisible(false);
        }
    }
}
