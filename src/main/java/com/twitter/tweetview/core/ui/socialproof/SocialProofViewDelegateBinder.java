/*
 * Shows a social-proof line above a tweet and reports taps on it. Every view state the model emits
 * is turned into social-proof data by a fresh SocialProofBuilder and pushed into the holder, which
 * is then marked visible. Container clicks read the model's current state and call
 * onThreadExpanded on the listener when both a state and a listener exist.
 */
package com.twitter.tweetview.core.ui.socialproof;

import com.twitter.tweetview.core.TweetViewViewModel;
import com.twitter.util.user.UserIdentifier;

import io.reactivex.disposables.CompositeDisposable;
import unnamed.ConstantFunction;
import unnamed.DispatcherHolder;
import unnamed.ResourceProvider;
import unnamed.Schedulers2;
import unnamed.SocialProofBuilder;
import unnamed.SocialProofData;
import unnamed.TweetInlineActionsListener;
import unnamed.TweetViewViewState;
import unnamed.ViewModelBinder;
import io.reactivex.disposables.Disposable;

public class SocialProofViewDelegateBinder implements ViewModelBinder<SocialProofViewHolder, TweetViewViewModel> {

    protected final ResourceProvider socialProofFactory;

    protected final TweetInlineActionsListener actionHandler;

    protected final UserIdentifier userIdentifier;

    public SocialProofViewDelegateBinder(
            ResourceProvider socialProofFactory,
            TweetInlineActionsListener actionHandler,
            UserIdentifier userIdentifier)
    {
        this.socialProofFactory = socialProofFactory;
        this.actionHandler = actionHandler;
        this.userIdentifier = userIdentifier;
    }

    /**
     * The builder receives the render parameters and the signed-in user's id along with the
     * contextual tweet.
     */
    private SocialProofData buildSocialProof(TweetViewViewState state) {
        DispatcherHolder fp = state.getRenderFormatParameters();
        return new SocialProofBuilder(socialProofFactory)
                .build(state.getContextualTweet(), fp, userIdentifier.getId());
    }

    private void handleSocialProofClick(TweetViewViewState state) {
        if (actionHandler != null) {
            actionHandler.onThreadExpanded(state.getContextualTweet(), state.getTweetSource());
        }
    }

    /**
     * Visibility is set to true on every state; this class never hides the view itself.
     */
    private void bindSocialProof(SocialProofViewHolder holder, TweetViewViewState viewState) throws Exception {
        holder.setSocialProof(buildSocialProof(viewState));
        holder.setSocialProofVisible(true);
    }

    /**
     * The click payload is ignored, and a click arriving before any view state exists is dropped.
     */
    private void onSocialProofTapped(TweetViewViewModel model, ConstantFunction click) throws Exception {
        TweetViewViewState state = model.getViewState();
        if (state != null) {
            handleSocialProofClick(state);
        }
    }

    @Override
    public Disposable bind(SocialProofViewHolder holder, TweetViewViewModel model) {
        CompositeDisposable disposables = new CompositeDisposable();

        // Both subscriptions share one CompositeDisposable, so disposing the returned value stops
        // state updates and click handling together.
        disposables.addAll(
                model.observeViewState()
                        .subscribeOn(Schedulers2.io())
                        .observeOn(Schedulers2.mainThread())
                        .subscribe(viewState -> bindSocialProof(holder, viewState)),
                holder.getContainerClickEvents()
                        .subscribeOn(Schedulers2.io())
                        .subscribe(click -> onSocialProofTapped(model, click))
        );

        return disposables;
    }
}
