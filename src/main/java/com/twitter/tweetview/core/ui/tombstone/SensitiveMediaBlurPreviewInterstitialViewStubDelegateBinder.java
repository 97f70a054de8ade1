/*
 * Inflates the blur-preview interstitial layout stub and keeps the view model's tweet up to date.
 * One subscription waits for the first state that passes the blur-preview check, inflates the
 * stub, and then completes because of take(1). The other maps states to tweet ids and skips
 * repeated ids. For each new id it subscribes to refresh results and applies every result to the
 * view model.
 */
package com.twitter.tweetview.core.ui.tombstone;

import com.twitter.tweetview.core.TweetViewViewModel;
import com.twitter.tweetview.core.ui.TweetViewViewStubDelegateBinder;

import unnamed.AuthorabilityChecker;
import unnamed.DisposableHandle;
import unnamed.LayoutStubDelegate;
import unnamed.SchedulerProvider;
import unnamed.SensitiveMediaChecks;
import unnamed.TweetRefreshResult;
import unnamed.TweetRequestHelper;
import unnamed.TweetViewState;
import unnamed.UserPreferencesStore;
import unnamed.ViewStubState;
import io.reactivex.disposables.CompositeDisposable;

public class SensitiveMediaBlurPreviewInterstitialViewStubDelegateBinder
    implements TweetViewViewStubDelegateBinder<LayoutStubDelegate> {

    private AuthorabilityChecker authorabilityChecker;
    private UserPreferencesStore preferencesStore;
    private TweetRequestHelper requestHelper;

    public SensitiveMediaBlurPreviewInterstitialViewStubDelegateBinder(AuthorabilityChecker noMediaTweetAuthorabilityChecker,
                                                                       UserPreferencesStore tweetViewViewModelViewPropertyHelper,
                                                                       TweetRequestHelper tweetViewViewModelViewRequestHelper) {
        authorabilityChecker = noMediaTweetAuthorabilityChecker;
        preferencesStore = tweetViewViewModelViewPropertyHelper;
        requestHelper = tweetViewViewModelViewRequestHelper;
    }

    private void applyRefreshResult(TweetViewViewModel tweetViewViewModel, TweetRefreshResult tweetRefreshResult) {
        tweetViewViewModel.applyRefresh(tweetRefreshResult.getResult());
    }

    private boolean shouldShowInterstitial(TweetViewState currentState) throws Exception {
        // Reads the preferences directly for each state instead of joining the preferences stream,
        // so a preference change on its own never triggers inflation.
        return SensitiveMediaChecks.shouldShowBlurPreview(currentState, authorabilityChecker, preferencesStore.get());
    }

    private static void inflateStub(LayoutStubDelegate delegate, TweetViewState currentState) throws Exception {
        // This binder only ever sets the stub to INFLATED and never sets any other stub state.
        delegate.setState(ViewStubState.INFLATED);
    }

    private static Long getTweetId(TweetViewState state) throws Exception {
        return state.getTweet().getTweetId();
    }

    private void onRefreshResult(TweetViewViewModel vm, TweetRefreshResult result) throws Exception {
        applyRefreshResult(vm, result);
    }

    @Override
    public DisposableHandle bind(LayoutStubDelegate delegate, TweetViewViewModel vm) {
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.addAll(
                vm.observeState()
                        .filter(state -> shouldShowInterstitial(state))
                        .take(1)
                        .subscribeOn(SchedulerProvider.get())
                        .subscribe(currentState -> inflateStub(delegate, currentState)),
                vm.observeState()
                        .map(state -> getTweetId(state))
                        .distinctUntilChanged()
                        .flatMap(tweetId -> requestHelper.observeRefresh(tweetId))
                        .subscribe(tweetRefreshResult -> onRefreshResult(vm, tweetRefreshResult))
        );
        return disposable;
    }
}
