/*
 * Base holder for a card view that keeps the card's context and root view. It forwards tweet,
 * header, footer, engagement, click and reset calls to an optional TweetViewViewHolder. Subclasses
 * build the event handler delegate and handle timestamps. Each forwarding method does nothing when
 * that holder is null, so cards built without one still accept these calls.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseCardViewHolder {
    /**
     * May be null; each forwarding method reads it into a local and checks it before use.
     */
    protected final TweetViewViewHolder actions;
    protected final Context context;
    private final View rootView;

    /**
     * Subclasses build the event handler registry for one model, one tweet and one topics entity.
     */
    public abstract EventHandlerRegistry createDelegate(EntityModel model, Tweet2 tweet, TopicsEntity topicsEntity);

    public abstract void onTimestamp(long j);

    protected BaseCardViewHolder(Context context, View root, TweetViewViewHolder tweetViewViewHolder) {
        this.context = context;
        rootView = root;
        actions = tweetViewViewHolder;
    }

    public View getRootView() {
        return rootView;
    }

    public void setEngagement(SurfaceController surfaceController) {
        TweetViewViewHolder tweetViewViewHolder = actions;
        if (tweetViewViewHolder != null) {
            tweetViewViewHolder.setEngagement(surfaceController);
        }
    }

    public void setFooterText(String footerText) {
        TweetViewViewHolder tweetViewViewHolder = actions;
        if (tweetViewViewHolder != null) {
            tweetViewViewHolder.setFooterText(footerText);
        }
    }

    public void setHeaderText(String headerText) {
        TweetViewViewHolder tweetViewViewHolder = actions;
        if (tweetViewViewHolder != null) {
            tweetViewViewHolder.setHeaderText(headerText);
        }
    }

    public void setTweet(EntityModel model) {
        TweetViewViewHolder tweetViewViewHolder = actions;
        if (tweetViewViewHolder != null) {
            tweetViewViewHolder.setTweet(model);
        }
    }

    /**
     * Resets the wrapped holder's bindings when one is present; with no holder it does nothing,
     * like the setters.
     */
    public void clearBindings() {
        TweetViewViewHolder tweetViewViewHolder = actions;
        if (tweetViewViewHolder != null) {
            tweetViewViewHolder.clearBindings();
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        TweetViewViewHolder tweetViewViewHolder = actions;
        if (tweetViewViewHolder != null) {
            tweetViewViewHolder.setClickListener(listener);
        }
    }
}
