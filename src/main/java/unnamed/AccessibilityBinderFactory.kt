/*
 * Maps each View to a new AccessibilityBinder for topical event summaries, handing it the same
 * actions factory and description formatter held here.
 */
package unnamed

import android.view.View

class AccessibilityBinderFactory(
    private val accessibilityActionsFactory: TopicMenuActions,
    private val contentDescriptionFactory: ScoreEventDescriptionFormatter
) : Mapper2<View, AccessibilityBinder<TopicalEventSummaryAccessibilityData>> {
    override fun apply(view: View): AccessibilityBinder<TopicalEventSummaryAccessibilityData> {
        return AccessibilityBinder(view, accessibilityActionsFactory, contentDescriptionFactory)
    }
}
