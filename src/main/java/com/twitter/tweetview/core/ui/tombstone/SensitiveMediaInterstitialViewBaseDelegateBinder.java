/*
 * Base for the sensitive-media interstitial binders. bind opens three subscriptions, and
 * subclasses decide what to show. State emissions are paired with the latest preferences and
 * passed to the abstract bindState. Show-media clicks call onShowMedia, which by default asks for
 * a refresh of the current tweet. Refresh results for the current tweet id are applied to the view
 * model. Subclasses can override onShowMedia to add work after the refresh request, and can add
 * their own subscriptions around super.bind.
 */
package com.twitter.tweetview.core.ui.tombstone;

import com.twitter.tweetview.core.TweetViewViewModel;

import unnamed.DisposableHandle;
import unnamed.InterstitialViewDelegate;
import unnamed.SchedulerProvider;
import unnamed.Signal;
import unnamed.Tuple2;
import unnamed.TweetRefreshResult;
import unnamed.TweetRequestHelper;
import unnamed.TweetViewState;
import unnamed.UserPreferences;
import unnamed.UserPreferencesStore;
import unnamed.ViewDelegateBinder;
import io.reactivex.disposables.CompositeDisposable;

public abstract class SensitiveMediaInterstitialViewBaseDelegateBinder<VD extends InterstitialViewDelegate<?>>
        implements ViewDelegateBinder<VD, TweetViewViewModel> {

    protected final UserPreferencesStore preferencesStore;
    protected final TweetRequestHelper requestHelper;

    protected SensitiveMediaInterstitialViewBaseDelegateBinder(UserPreferencesStore tweetViewViewModelViewPropertyHelper,
                                                               TweetRequestHelper tweetViewViewModelViewRequestHelper) {
        preferencesStore = tweetViewViewModelViewPropertyHelper;
        requestHelper = tweetViewViewModelViewRequestHelper;
    }

    private void applyRefreshResult(TweetViewViewModel vm, TweetRefreshResult result) {
        vm.applyRefresh(result.getResult());
    }

    private void onStateAndPreferences(InterstitialViewDelegate delegate, TweetViewViewModel vm, Tuple2<TweetViewState, UserPreferences> t) throws Exception {
        // The unchecked cast holds only because bind passes in the same VD delegate it was given.
        bindState((VD) delegate, vm, t.getFirst(), t.getSecond());
    }

    private void onShowMediaClick(InterstitialViewDelegate delegate, TweetViewViewModel vm, Signal o) throws Exception {
        onShowMedia((VD) delegate, vm);
    }

    private static Long getTweetId(TweetViewState state) throws Exception {
        return state.getTweet().getTweetId();
    }

    private void onRefreshResult(TweetViewViewModel vm, TweetRefreshResult result) throws Exception {
        applyRefreshResult(vm, result);
    }

    @Override
    public DisposableHandle bind(VD delegate, TweetViewViewModel vm) {
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.addAll(
                vm.observeState()
                        .withLatestFrom(preferencesStore.observe(), Tuple2::of)
                        .subscribeOn(SchedulerProvider.get())
                        .subscribe(t -> onStateAndPreferences(delegate, vm, t)),
                delegate.showMediaClicks().subscribeOn(SchedulerProvider.get()).subscribe(o -> onShowMediaClick(delegate, vm, o)),
                vm.observeState()
                        .map(state -> getTweetId(state))
                        .distinctUntilChanged()
                        .flatMap(tweetId -> requestHelper.observeRefresh(tweetId))
                        .subscribe(tweetRefreshResult -> onRefreshResult(vm, tweetRefreshResult))
        );
        return disposable;
    }

    protected void onShowMedia(VD delegate, TweetViewViewModel vm) {
        TweetViewState currentState = vm.getState();
        // A null state skips the refresh request, so nothing happens in that case.
        if (currentState != null) {
            requestHelper.requestRefresh(currentState.getTweet().getTweetId());
        }
    }

    /**
     * Called on every paired state emission with the latest preferences. Implementations set the
     * delegate's content and visibility.
     */
    public abstract void bindState(VD delegate, TweetViewViewModel vm, TweetViewState viewState, UserPreferences prefsState);

}
