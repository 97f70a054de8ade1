package unnamed

/**
 * The properties of the current OneTap subtask, as the subtask's data gives them.
 */
class OneTapSubtaskProperties(
    private val enabled: Boolean,
    private val skippable: Boolean,
    private val autoAdvance: Boolean,
) {
    fun isEnabled(): Boolean = enabled

    fun isSkippable(): Boolean = skippable

    fun isAutoAdvance(): Boolean = autoAdvance
}
