/*
 * Binds a tweet's share action in a media text view holder. bindModel subscribes to a
 * TweetViewViewModel and rebinds for each new view state, while bindTweet fills the text, labels
 * and visibility, attaches a click handler and logs an impression. A click logs through
 * ForwardPivotLogger and starts a share screen through the navigator, using the page, section and
 * component from the scribe association.
 */
package unnamed;

import android.view.View;

import com.twitter.tweetview.core.TweetViewViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class TweetActionBinder {
    private final ImplicitTopicPromptData tweetLogger;
    private final Navigator<?> viewRegistry;
    private final ScribeAssociation2 tweetContext;
    private final ForwardPivotLogger analytics;

    public TweetActionBinder(
            ImplicitTopicPromptData tweetLogger,
            Navigator<?> viewRegistry,
            ScribeAssociation2 tweetContext,
            ForwardPivotLogger analytics) {
        this.tweetLogger = tweetLogger;
        this.viewRegistry = viewRegistry;
        this.tweetContext = tweetContext;
        this.analytics = analytics;
    }

    /**
     * Text, description and accessibility label are all derived from contextual.kind, so each
     * rebind overwrites them; the view is then made visible.
     */
    private void bindCommon(MediaTextViewHolder holder, RequestConfig2 contextual) {
        logImpression(holder, contextual.kind);
        setTweetId(holder, contextual);
        setContentDescription(holder, contextual);
        holder.setHeldViewVisible(true);
    }

    private void bindWithContent(MediaTextViewHolder holder, RequestConfig2 contextual, TweetViewViewState content) throws Exception {
        bindTweet(holder, contextual, content.getContextualTweet());
    }

    private void handleShareClick(RequestConfig2 contextual, Tweet2 tweet, MediaTextViewHolder holder, View v) {
        analytics.logClick(tweetContext.getPage(), tweetContext.getSection(), contextual, tweet.getTweetId());
        // The share title is a string resource resolved from the held view's context.
        ActivityResultKey key = new ActivityResultKey().forTweet(
                tweet,
                holder.getHeldView().getContext().getString(ActionLabels.shareTitle),
                TextSourceFactory.create(tweetContext.getPage(), tweetContext.getSection(), tweetContext.getComponent()));
        viewRegistry.start(key);
    }

    private static void setContentDescription(MediaTextViewHolder holder, RequestConfig2 contextual) {
        TextUtils2.setAccessibilityText(holder.getHeldView(), contextual.kind.getLabel());
    }

    private void bindShareAction(MediaTextViewHolder viewHolder,
                                 RequestConfig2 contextual,
                                 Tweet2 tweet) {
        // Each bind replaces the click action, so a click uses the tweet bound last.
        viewHolder.setClickAction(v -> handleShareClick(contextual, tweet, viewHolder, v));
    }

    private static void setTweetId(MediaTextViewHolder viewHolder, RequestConfig2 contextual) {
        viewHolder.setDescription(contextual.kind.getLabel());
    }

    private void logImpression(MediaTextViewHolder viewHolder, BaseEntityMap b) {
        tweetLogger.bindText(viewHolder.getTextView(), b);
    }

    public void bindModel(MediaTextViewHolder viewHolder,
                          RequestConfig2 contextual,
                          TweetViewViewModel model, CompositeDisposable disposables) {
        // The subscription is added to the caller's CompositeDisposable, so the caller decides
        // when binding stops; each emitted state triggers a full bindTweet.
        disposables.add(model.observeViewState()
                .subscribeOn(Schedulers2.defaultScheduler())
                .subscribe(content -> bindWithContent(viewHolder, contextual, content)));
    }

    public void bindTweet(MediaTextViewHolder holder,
                          RequestConfig2 contextual,
                          Tweet2 contextualTweet) {
        bindCommon(holder, contextual);
        bindShareAction(holder, contextual, contextualTweet);
        // The impression is logged with the tweet's creation time, while a click is logged with
        // its tweet id.
        analytics.logImpression(tweetContext.getPage(), tweetContext.getSection(), contextual, contextualTweet.getCreatedAtMillis());
    }
}
