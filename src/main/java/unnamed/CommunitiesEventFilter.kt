/*
 * Lets a labeled item through only when a client feature switch is on and some LabelEvent in its
 * tag sets or selected tags passes a z210.R check against "communities" or "community". Both tag
 * sources are checked the same way, and the results are combined with the switch at the end.
 */
package unnamed

/**
 * A event filter for free-form (unstructured) labeled items that will only let through items that
 * have tags with the "community" or "communities" key.
 */
class CommunitiesEventFilter : EventFilter<LabeledItem2> {

    override fun accept(event: LabeledItem2): Boolean {
        // The switch defaults to false, so when no value is set, every item is rejected whatever
        // its tags are.
        val remoteSwitchState = ClientFeatureSwitch.getCurrent()
            .getBoolean(
                "android_behavioral_events_communities_filter_enabled",
                false
            )

        // Only LabelEvent entries from mu5.x's result are kept, so other tag types never count
        // toward a match.
        val communityTagSets = mu5.x(event.tagSets).filterIsInstance<LabelEvent>()
        val communityTagSetCheck =
            if (communityTagSets.isNotEmpty()) {
                // Either label string is enough. "communities" is tried before "community".
                communityTagSets.any {
                    z210.R(it.label, "communities", false, 2, null) ||
                        z210.R(it.label, "community", false, 2, null)
                }
            } else {
                false
            }

        val communitySelectedTags = event.selectedTags.filterIsInstance<LabelEvent>()
        val communitySelectedTagsCheck = if (communitySelectedTags.isNotEmpty()) {
            communitySelectedTags.any {
                z210.R(it.label, "communities", false, 2, null) ||
                    z210.R(it.label, "community", false, 2, null)
            }
        } else {
            false
        }

        // Both tag checks have already run even when the switch is off, because the switch is only
        // consulted here.
        return remoteSwitchState && (communitySelectedTagsCheck || communityTagSetCheck)
    }
}
