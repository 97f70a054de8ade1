/*
 * Binds a quoted-tweet view to a tweet view model, showing or hiding the quote as view states
 * arrive and routing quote and media gestures to a TweetInlineActionsListener. bind subscribes to
 * the model's view-state stream, which drives applyQuoteState, and, only when a listener was
 * supplied, to the holder's gesture streams, each routed through an on… method to a handle… method
 * that calls the listener. Gesture handlers read the model's current view state at event time
 * rather than the state captured at bind, so they act on whatever tweet is shown when the user
 * taps. Every subscription goes into one CompositeDisposable that bind returns, so disposing it
 * ends all of them.
 */
package com.twitter.tweetview.core.ui.quote;

import com.twitter.media.ui.fresco.FrescoMediaImageView;
import com.twitter.tweetview.core.TweetViewViewModel;

import io.reactivex.disposables.CompositeDisposable;
import unnamed.ActionEntity;
import unnamed.ConstantFunction;
import unnamed.Media;
import unnamed.MediaSourceUtils;
import unnamed.MediaTapEvent;
import unnamed.MisinfoLabelController;
import unnamed.PivotHelper;
import unnamed.Schedulers2;
import unnamed.SensitiveMediaState;
import unnamed.CardData3;
import unnamed.Tweet2;
import unnamed.TweetInlineActionsListener;
import unnamed.TweetViewViewState;
import unnamed.TweetVisibility;
import unnamed.ViewModelBinder;
import io.reactivex.disposables.Disposable;

public class QuoteViewDelegateBinder implements ViewModelBinder<QuoteViewHolder, TweetViewViewModel> {

    /**
     * May be null; bind then skips every gesture subscription, so taps on the quote or its media
     * do nothing.
     */
    private final TweetInlineActionsListener actionHandler;

    private final SensitiveMediaState tweetContext;

    private final Boolean displaySensitiveMedia;

    private final MisinfoLabelController itemRenderer;

    public QuoteViewDelegateBinder(
            TweetInlineActionsListener actionHandler,
            SensitiveMediaState tweetContext,
            Boolean displaySensitiveMedia,
            MisinfoLabelController itemRenderer)
    {
        this.actionHandler = actionHandler;
        this.tweetContext = tweetContext;
        this.displaySensitiveMedia = displaySensitiveMedia;
        this.itemRenderer = itemRenderer;
    }

    /**
     * When content must not be shown the quote is marked hidden and collapsed to GONE; otherwise
     * the full content is bound and made visible.
     */
    private void applyQuoteState(TweetViewViewState state, QuoteViewHolder holder) {
        if (!state.shouldShowContent()) {
            // setBodyExpanded passes its argument straight to setQuoteHidden, so true here marks
            // the quote as hidden.
            holder.setBodyExpanded(true);
            holder.setQuoteVisible(false);
        } else {
            applyQuoteContent(holder, state.getContextualTweet(), displaySensitiveMedia, state.getAlwaysExpandMedia());
        }
    }

    private void applyQuoteContent(QuoteViewHolder holder, Tweet2 tweet, boolean displaySensitiveMedia,
            boolean alwaysExpandMedia) {
        holder.setMediaSensitiveVisible(displaySensitiveMedia);
        holder.setMediaAlwaysExpanded(alwaysExpandMedia);
        // Forwarding is enabled from the visibility of the contextual tweet passed in, not of its
        // quoted tweet.
        holder.setMediaForwardable(shouldShowQuote(tweet));
        // The quoted tweet is bound with a pivot index taken from the outer tweet, and the view is
        // made visible only after everything else is configured.
        holder.bindQuoteTweet(tweet.quotedTweet, tweetContext,
                PivotHelper.getPivotIndex(tweet));
        holder.setQuoteVisible(true);
    }

    /**
     * Each of the six gesture streams maps to exactly one handler; the media and pivot streams
     * arrive already throttled by the holder.
     */
    private void subscribeToEvents(CompositeDisposable results, final QuoteViewHolder holder,
            final TweetViewViewModel model) {
        results.add(holder.quoteClickEvents()
                .subscribeOn(Schedulers2.mainThread())
                .subscribe(event -> onQuoteExpandRequested(model, event)));

        results.add(holder.quoteLongClickEvents()
                .subscribeOn(Schedulers2.mainThread())
                .subscribe(event -> onQuoteCollapseRequested(model, event)));

        results.add(holder.pivotClickEvents()
                .subscribeOn(Schedulers2.mainThread())
                .subscribe(event -> onForwardPivotRequested(model, event)));

        results.add(holder.mediaClickEvents()
                .subscribeOn(Schedulers2.mainThread())
                .subscribe(event -> onMediaTapped(model, event)));

        results.add(holder.mediaLongClickEvents()
                .subscribeOn(Schedulers2.mainThread())
                .subscribe(event -> onMediaLongPressed(model, event)));

        results.add(holder.mediaSelectEvents()
                .subscribeOn(Schedulers2.mainThread())
                .subscribe(media -> onMediaSelected(model, media)));
    }


    /**
     * Returns null when there is no view state yet, which is why every handler below checks its
     * tweet for null before calling the listener.
     */
    private static Tweet2 getQuoteTweet(TweetViewViewModel model) {
        return model.getViewState() != null ? model.getViewState().getContextualTweet().quotedTweet : null;
    }

    /**
     * Calls the listener only when the quoted tweet exists and carries promoted content; otherwise
     * the pivot click is dropped.
     */
    private void showForwardPivot(Tweet2 quoteTweet) {
        final CardData3 promotedContent = quoteTweet != null ? quoteTweet.getPromotedContent() : null;
        if (promotedContent != null) {
            actionHandler.onPollVoted(quoteTweet, promotedContent);
        }
    }

    private void handleMediaClick(Tweet2 quoteTweet, Media media) {
        if (quoteTweet != null) {
            actionHandler.onLinkClicked(quoteTweet, media);
        }
    }

    /**
     * A tapped entity with an empty media source goes to onLikeClicked, any other goes to
     * onImageUnbound, both with the quoted tweet.
     */
    private void handleMediaTap(Tweet2 quoteTweet, ActionEntity entity,
            FrescoMediaImageView imageView) {
        if (quoteTweet != null) {
            if (MediaSourceUtils.isEmptySource(entity)) {
                actionHandler.onLikeClicked(quoteTweet);
            } else {
                actionHandler.onImageUnbound(quoteTweet, entity, imageView);
            }
        }
    }

    private void handleMediaLongPress(Tweet2 quoteTweet, ActionEntity entity,
            FrescoMediaImageView imageView) {
        if (quoteTweet != null) {
            actionHandler.onImageBound(quoteTweet, entity, imageView);
        }
    }

    /**
     * Acts only when the outer tweet actually quotes another tweet; the listener receives the
     * outer tweet, not the quoted one.
     */
    private void expandQuoteBody(Tweet2 tweet) {
        if (tweet != null && tweet.quotedTweet != null) {
            actionHandler.onFollowClicked(tweet);
        }
    }

    private void collapseQuoteBody(Tweet2 tweet) {
        if (tweet != null && tweet.quotedTweet != null) {
            actionHandler.canShowActions(tweet);
        }
    }

    /**
     * The click payload is ignored; only the fact of the click matters.
     */
    private void onQuoteExpandRequested(TweetViewViewModel model, ConstantFunction ignore) throws Exception {
        TweetViewViewState state = model.getViewState();
        expandQuoteBody(state != null ? state.getContextualTweet() : null);
    }

    private void onQuoteCollapseRequested(TweetViewViewModel model, ConstantFunction ignore) throws Exception {
        TweetViewViewState state = model.getViewState();
        collapseQuoteBody(state != null ? state.getContextualTweet() : null);
    }

    private void onForwardPivotRequested(TweetViewViewModel model, CardData3 tu) throws Exception {
        showForwardPivot(getQuoteTweet(model));
    }

    private void onMediaTapped(TweetViewViewModel model, MediaTapEvent event) throws Exception {
        handleMediaTap(getQuoteTweet(model), event.entity, event.view);
    }

    private void onMediaLongPressed(TweetViewViewModel model, MediaTapEvent event) throws Exception {
        handleMediaLongPress(getQuoteTweet(model), event.entity, event.view);
    }

    private void onMediaSelected(TweetViewViewModel model, Media media) throws Exception {
        handleMediaClick(getQuoteTweet(model), media);
    }

    private void onQuoteStateChanged(QuoteViewHolder holder, TweetViewViewState state) throws Exception {
        applyQuoteState(state, holder);
    }

    /**
     * States are observed on the main thread because applyQuoteState mutates views.
     */
    protected void subscribeQuoteState(CompositeDisposable results, final QuoteViewHolder holder,
            final TweetViewViewModel model) {
        results.add(model.observeViewState()
                .observeOn(Schedulers2.mainThread())
                .subscribe(state -> onQuoteStateChanged(holder, state)));
    }

    /**
     * The view-state subscription and the misinformation label are set up regardless of whether a
     * listener exists.
     */
    @Override
    public Disposable bind(QuoteViewHolder holder, TweetViewViewModel model) {
        CompositeDisposable results = new CompositeDisposable();

        if (actionHandler != null) {
            subscribeToEvents(results, holder, model);
        }

        subscribeQuoteState(results, holder, model);
        itemRenderer.subscribeLabel(holder.getForwardPivotHolder(), model, results, false, true, false);

        return results;
    }

    /**
     * Protected so a subclass can change which tweets allow media forwarding.
     */
    protected boolean shouldShowQuote(Tweet2 quoteTweet) {
        return !TweetVisibility.isHidden(quoteTweet);
    }
}
