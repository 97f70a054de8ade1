/*
 * Immutable value holding two view IDs and three flags for title, subtitle and toolbar-background
 * animation.
 */
package unnamed

data class FadeOnScrollViewProperties(
    val collapsibleContainerViewId: Int,
    val collapsibleContainerContentOverlayViewId: Int,
    val shouldAnimateTitle: Boolean,
    val shouldAnimateSubtitle: Boolean,
    val shouldApplyToolbarProgressiveBackgroundAlpha: Boolean
)
