/*
 * Fills an education view from each tweet view state. The view is shown only when the author
 * screen name is non-empty. Title and message strings are then picked from five branches.
 * Exclusive tweets are split three ways: the author is the current user, the tweet is a reply, or
 * neither. Non-exclusive tweets are split only by whether they are replies. The two formatted
 * messages take the author screen name as their single argument.
 */
package unnamed;

import android.widget.TextView;

import com.twitter.tweetview.core.ui.superfollow.ExclusiveFocalTweetEducationViewDelegateBinder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Binds the tweet view state to an exclusive focal tweet education view.
 */
public final class ExclusiveFocalTweetEducationBinding extends Lambda implements Function1 {

    /**
     * The viewHolder.
     */
    public final ExclusiveFocalTweetEducationViewDelegate viewHolder;

    /**
     * The delegateBinder.
     */
    public final ExclusiveFocalTweetEducationViewDelegateBinder delegateBinder;

    public ExclusiveFocalTweetEducationBinding(ExclusiveFocalTweetEducationViewDelegate viewHolder, ExclusiveFocalTweetEducationViewDelegateBinder delegateBinder) {
        super(1);
        this.viewHolder = viewHolder;
        this.delegateBinder = delegateBinder;
    }

    /**
     * Picks the title and message based on whether the tweet is exclusive, whether the current
     * user wrote it, and whether it is a reply. Always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object p1) {
        TweetViewState it = (TweetViewState) p1;

        TweetDetails details = it.tweet.details;
        Intrinsics.checkNotNullExpressionValue(details, "this");
        String tweetScreenName = details.authorScreenName;
        // Visibility is set first, and the texts below are set even when the view ends up hidden.
        this.viewHolder.setVisible(StringChecks.isNotEmpty(tweetScreenName));
        TextView titleView;
        TextView messageView;
        if (it.tweet.isExclusive()) {
            ContextualTweet tweetData = it.tweet;
            TweetDetails tweet = tweetData.details;
            // The author check compares screen names as strings with the current user's username.
            // Under Intrinsics.areEqual, two nulls count as equal.
            if (Intrinsics.areEqual(tweet.authorScreenName, UserInfo.current().getUsername())) {
                // For the current user's own exclusive tweet, the reply title and the unformatted
                // reply message are used, with no screen name inserted.
                titleView = this.viewHolder.titleView;
                String titleForReply = this.delegateBinder.resources.getString(2131953763);
                Intrinsics.checkNotNullExpressionValue(titleForReply, "resources.getString(R.st…et_reply_education_title)");
                titleView.setText(titleForReply);
                messageView = this.viewHolder.messageView;
                String messageForReply = this.delegateBinder.resources.getString(2131953760);
                Intrinsics.checkNotNullExpressionValue(messageForReply, "resources.getString(\n   …                        )");
                messageView.setText(messageForReply);
            } else if (TweetChecks.isReply(tweetData)) {
                titleView = this.viewHolder.titleView;
                String titleForReply = this.delegateBinder.resources.getString(2131953763);
                Intrinsics.checkNotNullExpressionValue(titleForReply, "resources.getString(R.st…et_reply_education_title)");
                titleView.setText(titleForReply);
                messageView = this.viewHolder.messageView;
                Object[] formatArgsForReply = new Object[1];
                formatArgsForReply[0] = tweetScreenName;
                String messageForReply = this.delegateBinder.resources.getString(2131953762, formatArgsForReply);
                Intrinsics.checkNotNullExpressionValue(messageForReply, "resources.getString(\n   …                        )");
                messageView.setText(messageForReply);
            } else {
                titleView = this.viewHolder.titleView;
                String titleForTweet = this.delegateBinder.resources.getString(2131953753);
                Intrinsics.checkNotNullExpressionValue(titleForTweet, "resources.getString(R.st…al_tweet_education_title)");
                titleView.setText(titleForTweet);
                messageView = this.viewHolder.messageView;
                Object[] formatArgsForTweet = new Object[1];
                formatArgsForTweet[0] = tweetScreenName;
                String messageForTweet = this.delegateBinder.resources.getString(2131953752, formatArgsForTweet);
                Intrinsics.checkNotNullExpressionValue(messageForTweet, "resources.getString(\n   …                        )");
                messageView.setText(messageForTweet);
            }
        } else {
            ContextualTweet tweetData = it.tweet;
            // For tweets that are not exclusive, only the reply check decides; the author is not
            // compared.
            if (TweetChecks.isReply(tweetData)) {
                // Non-exclusive replies get the same title and unformatted message as the current
                // user's own exclusive tweet.
                titleView = this.viewHolder.titleView;
                String titleForReply = this.delegateBinder.resources.getString(2131953763);
                Intrinsics.checkNotNullExpressionValue(titleForReply, "resources.getString(R.st…et_reply_education_title)");
                titleView.setText(titleForReply);
                messageView = this.viewHolder.messageView;
                String messageForReply = this.delegateBinder.resources.getString(2131953760);
                Intrinsics.checkNotNullExpressionValue(messageForReply, "resources.getString(R.st…_tweet_education_message)");
                messageView.setText(messageForReply);
            } else {
                // Non-exclusive, non-reply tweets use the same title and formatted message as the
                // exclusive non-reply branch.
                titleView = this.viewHolder.titleView;
                String titleForTweet = this.delegateBinder.resources.getString(2131953753);
                Intrinsics.checkNotNullExpressionValue(titleForTweet, "resources.getString(R.st…al_tweet_education_title)");
                titleView.setText(titleForTweet);
                messageView = this.viewHolder.messageView;
                Object[] formatArgsForTweet = new Object[1];
                formatArgsForTweet[0] = tweetScreenName;
                String messageForTweet = this.delegateBinder.resources.getString(2131953752, formatArgsForTweet);
                Intrinsics.checkNotNullExpressionValue(messageForTweet, "resources.getString(\n   …                        )");
                messageView.setText(messageForTweet);
            }
        }
        return Unit.INSTANCE;
    }
}
