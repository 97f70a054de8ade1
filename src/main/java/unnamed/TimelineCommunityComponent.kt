/*
 * Supplies a default view binder spec keyed by TimelineCommunityViewModel's class, named
 * "TimelineCommunity" with instance scope; each call builds a new spec.
 */
package unnamed

import com.twitter.communities.subsystem.view.timelinecommunity.TimelineCommunityViewModel

interface TimelineCommunityComponent {
    fun timelineCommunity(): ViewBinderSpec =
        ViewBinderSpec(
            ViewModelKey(TimelineCommunityViewModel::class.java, ""),
            ViewBinderName.ChainViewBinderSpec("TimelineCommunity"),
            ViewBinderScope.ViewBinderScopeInstance
        )
}
