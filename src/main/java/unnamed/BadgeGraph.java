package unnamed;

import android.app.Activity;

/**
 * View graph part for a screen's title bar and badges, looked up by class from a graph host.
 */
public interface BadgeGraph extends ComposeDependencyB {

    /** The screen's content view and toolbar, where the graph gives them. */
    ContentViewHost getContentViewHost();

    interface ContentViewHostModule {
        /** The screen's own window: its content frame, its options menu, its title. */
        default ContentViewHost provideContentViewHost(Activity activity) {
            return ContentViewHosts.of(activity);
        }
    }
}
