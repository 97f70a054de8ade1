/*
 * Binds the interstitial that hides sensitive media without a preview and adds an always-show
 * option. Its visibility follows only the no-preview check for each state and preferences pair.
 * bind keeps all the base subscriptions by wrapping the base handle in a new CompositeDisposable,
 * then adds one more subscription for always-show taps. An always-show tap first requests a
 * refresh, as show media does. It then turns on the always-show preference and shows a prompt, but
 * only if the preference was off.
 */
package com.twitter.tweetview.core.ui.tombstone;

import android.content.Context;

import com.twitter.tweetview.core.TweetViewViewModel;

import unnamed.AuthorabilityChecker;
import unnamed.DisposableHandle;
import unnamed.PromptPresenter;
import unnamed.SchedulerProvider;
import unnamed.SensitiveMediaChecks;
import unnamed.SensitiveMediaPrompt;
import unnamed.Signal;
import unnamed.TweetRequestHelper;
import unnamed.TweetViewState;
import unnamed.UserPreferences;
import unnamed.UserPreferencesStore;
import io.reactivex.disposables.CompositeDisposable;

public class SensitiveMediaNoPreviewInterstitialViewDelegateBinder
    extends SensitiveMediaInterstitialViewBaseDelegateBinder<SensitiveMediaNoPreviewInterstitialViewDelegate> {
    private final AuthorabilityChecker authorabilityChecker;
    private final PromptPresenter viewVisibilityUtilsWrapper;
    private final Context context;

    public SensitiveMediaNoPreviewInterstitialViewDelegateBinder(AuthorabilityChecker noMediaTweetAuthorabilityChecker,
                                                                 Context context,
                                                                 PromptPresenter viewVisibilityUtilsWrapper,
                                                                 UserPreferencesStore tweetViewViewModelViewPropertyHelper,
                                                                 TweetRequestHelper tweetViewViewModelViewRequestHelper) {
        super(tweetViewViewModelViewPropertyHelper, tweetViewViewModelViewRequestHelper);
        authorabilityChecker = noMediaTweetAuthorabilityChecker;
        this.viewVisibilityUtilsWrapper = viewVisibilityUtilsWrapper;
        this.context = context;
    }

    // Turns on the always-show preference the first time and shows the matching prompt.
    private void enableAlwaysShowSensitiveMedia() {
        // Once the preference is on, further taps cause no update and no second prompt.
        if (!preferencesStore.get().alwaysShowSensitiveMedia) {
            preferencesStore.update(SensitiveMediaNoPreviewInterstitialViewDelegateBinder::alwaysShowSensitiveMedia);
            viewVisibilityUtilsWrapper.show(SensitiveMediaPrompt.builder(context, preferencesStore).setEnabled(true).build());
        }
    }

    private void onAlwaysShowClick(SensitiveMediaNoPreviewInterstitialViewDelegate delegate, TweetViewViewModel vm, Signal o) throws Exception {
        // The refresh request happens before the preference change.
        onShowMedia(delegate, vm);
        enableAlwaysShowSensitiveMedia();
    }

    private static UserPreferences.Builder alwaysShowSensitiveMedia(UserPreferences.Builder builder) {
        return builder.setAlwaysShowSensitiveMedia(true);
    }

    @Override
    public DisposableHandle bind(final SensitiveMediaNoPreviewInterstitialViewDelegate delegate, TweetViewViewModel vm) {
        // Disposing the returned handle also disposes the base subscriptions it wraps.
        final CompositeDisposable disposable = new CompositeDisposable(super.bind(delegate, vm));

        disposable.addAll(
                delegate.alwaysShowClicks()
                        .subscribeOn(SchedulerProvider.get())
                        .subscribe(o -> onAlwaysShowClick(delegate, vm, o))
        );
        return disposable;
    }

    @Override
    public void bindState(SensitiveMediaNoPreviewInterstitialViewDelegate delegate, TweetViewViewModel vm, TweetViewState state, UserPreferences prefs) {
        final boolean isSensitiveContent = SensitiveMediaChecks.shouldShowNoPreview(state, authorabilityChecker, prefs);
        // Only visibility is set here, and no content is bound.
        delegate.setVisible(isSensitiveContent);
    }
}
