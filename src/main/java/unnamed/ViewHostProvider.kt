package unnamed

/**
 * Gives a screen's view host (the delegate that holds its content view), as the onboarding
 * screens' view graphs inject it.
 */
fun interface ViewHostProvider {
    fun get(): ViewDelegateBase
}
