package unnamed

/** Provides access to the state of a single onboarding item. */
interface OnboardingController {
    val key: String

    val label: String

    fun prepare()

    /**
     * prepare and dismiss return nothing, so results are read through getState.
     */
    fun getState(): ToastDuration

    fun dismiss()
}
