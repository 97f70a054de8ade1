package unnamed

/** The subscribe button of the subscriptions sign-up screen: pressable, loading, or disabled. */
enum class SubscribeButtonState {
    Enabled, Loading, Disabled
}
