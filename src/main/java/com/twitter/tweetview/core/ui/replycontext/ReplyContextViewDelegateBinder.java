/*
 * Renders the "replying to" line of a tweet from each view state the model emits. For each state
 * it clears the text, decides via shouldShowReplyContext whether the line applies, and builds
 * either plain text or text whose mentions are clickable and report back through
 * dispatchMentionClick. The signed-in user's id is passed to the text builder on every build.
 */
package com.twitter.tweetview.core.ui.replycontext;

import android.content.res.Resources;

import com.twitter.tweetview.core.TweetViewViewModel;
import com.twitter.util.user.UserIdentifier;

import io.reactivex.disposables.CompositeDisposable;
import java.util.List;

import unnamed.DispatcherHolder;
import unnamed.ImageEntity;
import unnamed.ReplyTextBuilder;
import unnamed.Schedulers2;
import unnamed.Tweet2;
import unnamed.TweetInlineActionsListener;
import unnamed.TweetPolicy;
import unnamed.TweetViewViewState;
import unnamed.UnmentionInfo;
import unnamed.ViewModelBinder;
import io.reactivex.disposables.Disposable;

public class ReplyContextViewDelegateBinder implements ViewModelBinder<ReplyContextViewHolder, TweetViewViewModel> {

    private final TweetInlineActionsListener actionHandler;

    private final Resources resources;

    private final UserIdentifier userIdentifier;

    public ReplyContextViewDelegateBinder(
            TweetInlineActionsListener actionHandler,
            Resources resources,
            UserIdentifier userIdentifier)
    {
        this.actionHandler = actionHandler;
        this.resources = resources;
        this.userIdentifier = userIdentifier;
    }

    /**
     * True only when unmention info exists, the tweet has exactly one reply recipient, and that
     * recipient is unmentioned; with zero or several recipients the result is false.
     */
    private static boolean isSingleReplyTarget(Tweet2 tweet) {
        final UnmentionInfo unmentionData = tweet.data.entities.get().unmentionInfo;
        if (unmentionData == null) {
            return false;
        }
        final List<ImageEntity> mentions = TweetPolicy.getReplyRecipients(tweet);
        return mentions.size() == 1 && unmentionData.isUnmentioned(mentions.get(0).userId);
    }

    private void onReplyStateChanged(ReplyContextViewHolder holder, TweetViewViewModel model, TweetViewViewState state) throws Exception {
        bindReplyText(holder, model, state.getContextualTweet(), state.getRenderFormatParameters());
    }

    private void onMentionClicked(Tweet2 tweet, long[] unmentionedIds, long clickedId) {
        dispatchMentionClick(tweet, unmentionedIds, clickedId);
    }

    private void dispatchMentionClick(Tweet2 tweet, long[] unmentionedIds, long clickedId) {
        if (actionHandler != null) {
            actionHandler.onIdsUpdated(tweet, unmentionedIds, clickedId);
        }
    }

    private void bindReplyText(final ReplyContextViewHolder holder, final TweetViewViewModel model,
            final Tweet2 tweet, DispatcherHolder fp) {
        // Clearing first stops a reused holder from keeping the previous tweet's text when the new
        // tweet shows none.
        holder.setReplyText(null);

        if (shouldShowReplyContext(tweet, fp)) {
            CharSequence replyText;
            // Both plain-text branches also reset the text view's background to color 0, i.e.
            // fully transparent.
            if (fp.disableReplyLinks) {
                replyText = ReplyTextBuilder.buildPlainText(tweet, userIdentifier.getId(), resources);
                holder.getTextLayoutView().setBackgroundColor(0);
            } else if (isSingleReplyTarget(tweet)) {
                replyText = ReplyTextBuilder.buildPlainText(tweet, userIdentifier.getId(), resources);
                holder.getTextLayoutView().setBackgroundColor(0);
            } else {
                // Mention clicks pass the tweet, the unmentioned id array and the clicked id to
                // the listener, if one exists.
                replyText = ReplyTextBuilder.buildLinkedText(tweet, userIdentifier.getId(), resources,
                        (ls, l) -> onMentionClicked(tweet, ls, l),
                        holder.getTextLayoutView());
            }
            holder.setReplyText(replyText);
        }
    }

    @Override
    public Disposable bind(ReplyContextViewHolder holder, TweetViewViewModel model) {
        CompositeDisposable results = new CompositeDisposable();

        // States are delivered on the main thread since bindReplyText writes to views.
        results.addAll(model.observeViewState()
                .subscribeOn(Schedulers2.io())
                .observeOn(Schedulers2.mainThread())
                .subscribe(state -> onReplyStateChanged(holder, model, state)));

        return results;
    }

    /**
     * Requires a ranked position and no hide flag in the render parameters; beyond that, a
     * reply-restricted tweet still shows context if replies are allowed or it is a recommendation.
     */
    protected boolean shouldShowReplyContext(Tweet2 tweet, DispatcherHolder fp) {
        return tweet.hasRankedPosition() && !fp.hideReplyContext &&
                (!TweetPolicy.isReplyRestricted(tweet) ||
                        tweet.isReplyAllowed() ||
                        tweet.isRecommendation());
    }
}
