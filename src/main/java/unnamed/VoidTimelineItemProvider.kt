/*
 * Supplies a default holder keyed by VoidTimelineViewModel, bound with the binder named
 * VoidTimelineItem in the default scope. Implementers may override it.
 */
package unnamed

import com.twitter.app.database.collection.error.VoidTimelineViewModel

interface VoidTimelineItemProvider {
    fun createVoidTimelineItem(): AuthSettingsHolder =
        AuthSettingsHolder(
            navigationKey = ViewModelKey(VoidTimelineViewModel::class.java, ""),
            viewBinderSpec = ViewBinderSpec.Named("VoidTimelineItem"),
            scope = ViewBinderScope.Default,
        )
}
