/*
 * Supplies the default enter and exit transition animations that implementers inherit.
 */
package unnamed

interface SettingsProvider8 {
    fun buildDefaults(): TransitionAnimations {
        return TransitionAnimations(
            TransitionAnimationIds.enter,
            TransitionAnimationIds.exit
        )
    }
}
