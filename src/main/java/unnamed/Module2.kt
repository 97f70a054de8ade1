package unnamed

interface Module2 {
    fun createDefaults(): TransitionAnimations {
        // The default pair passes the ENTER animation first and the EXIT animation second.
        return TransitionAnimations(DefaultTransitions.ENTER, DefaultTransitions.EXIT)
    }
}
