/*
 * Creates reaction accessibility actions for a tweet and its timeline item, combining them with
 * resources, an item delegate, a limited-actions factory, a navigator and an action-context
 * observer supplied once at construction.
 */
package unnamed;

import android.content.res.Resources;
import io.reactivex.Observer;

public class ItemFactory2 implements DialogCreator<Tweet2, TimelineItem6, TweetReactionAccessibilityActions> {
    private final Resources resources;
    private final ItemDelegate delegate;
    private TweetLimitedActions.Factory factory;

    private Observer<TweetActionContext> loader;
    private Navigator<?> viewSource;

    public ItemFactory2(
            Resources resources,
            ItemDelegate delegate,
            TweetLimitedActions.Factory factory,
            Navigator<?> viewSource,
            Observer<TweetActionContext> loader
    ) {
        this.resources = resources;
        this.delegate = delegate;
        this.factory = factory;
        this.viewSource = viewSource;
        this.loader = loader;
    }

    @Override
    public TweetReactionAccessibilityActions create(Tweet2 tweet, TimelineItem6 holder) {
        // Each call builds a fresh actions object, while the injected dependencies are shared
        // across all of them.
        return new TweetReactionAccessibilityActions(resources, tweet, delegate, holder, factory, viewSource, loader);
    }
}
