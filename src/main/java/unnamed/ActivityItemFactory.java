/*
 * Item factory that accepts every tweet and wraps each one in a new ActivityItem built with the
 * same activity, parent scribe association and view lifecycle coordinator given at construction.
 */
package unnamed;

import android.app.Activity;

public class ActivityItemFactory implements ItemFactory {
    private final Activity activity;
    private final ScribeAssociation2 parentGraph;
    private final ViewLifecycle2 coordinator;

    public ActivityItemFactory(Activity activity, ScribeAssociation2 parentGraph, ViewLifecycle2 coordinator) {
        this.activity = activity;
        this.parentGraph = parentGraph;
        this.coordinator = coordinator;
    }

    @Override
    public ItemHandler create(Tweet2 tweet) {
        return new ActivityItem(activity, tweet, parentGraph, coordinator);
    }

    @Override
    public boolean canCreate(Tweet2 tweet) {
        return true;
    }
}
