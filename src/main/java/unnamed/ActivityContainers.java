/*
 * Builds nested suppliers for an activity. The ItemHost from provideActivityContainer yields a
 * ComposeResult, and that ComposeResult creates a new empty Space view each time it is invoked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Space;

public final class ActivityContainers {

    public static ItemHost provideActivityContainer(Activity activity) {
        ItemHost provider = () -> provideActivityView(activity);
        return provider;
    }

    public static View createPlaceholderView(Activity activity) {
        Space emptyView = new Space(activity);
        return emptyView;
    }

    public static ComposeResult provideActivityView(Activity activityContext) {
        ComposeResult container = () -> createPlaceholderView(activityContext);
        return container;
    }
}
