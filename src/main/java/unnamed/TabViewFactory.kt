/*
 * Picks a ConversationUpdatesSource for a view: tab views get BindableViewHolder, a RecyclerView
 * gets RecyclerScrollObservable, and any other view gets ClickEventSource.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.twitter.ui.navigation.BadgeableTabView

class TabViewFactory {

    fun createViewHolder(view: View): ConversationUpdatesSource {
        return if (view is BadgeableTabView || view is TabLayout.TabView) BindableViewHolder(view) else if (view is RecyclerView) RecyclerScrollObservable(
            view
        ) else ClickEventSource(view)
    }
}
