package unnamed

/**
 * Contains information about entering and exiting animations.
 */
data class TransitionAnimations(val enterAnimation: Int, val exitAnimation: Int) {
    /**
     * The printed name is TransitionAnimationConfiguration, not the class name.
     */
    override fun toString() =
        "TransitionAnimationConfiguration(enterAnimation=$enterAnimation, exitAnimation=$exitAnimation)"
}
