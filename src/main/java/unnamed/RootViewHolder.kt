package unnamed

import android.app.Activity
import android.view.ViewGroup

/**
 * Provides the parent view group for in app notification presenters.
 */
class RootViewHolder(activity: Activity, configuration: InAppMessagePresenterConfiguration) {
    /**
     * The lookup runs on first access. If the configured ID isn't found, it falls back to the
     * activity's content view.
     */
    val rootViewGroup: ViewGroup by lazy {
        activity.findViewById<ViewGroup>(configuration.inAppMessageRootViewGroupId)
            ?: activity.findViewById(android.R.id.content)
    }
}
