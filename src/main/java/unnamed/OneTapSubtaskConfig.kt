package unnamed

/**
 * The OneTap subtask's switches, as the onboarding flow reads them.
 */
interface OneTapSubtaskConfig {
    fun isEnabled(): Boolean

    fun isSkippable(): Boolean

    fun isAutoAdvance(): Boolean
}
