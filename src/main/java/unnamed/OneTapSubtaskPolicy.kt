package unnamed

/**
 * Properties for the OneTap tasks.
 *
 * @property oneTapSubtaskProperties the properties of the current subtask.
 */
class OneTapSubtaskPolicy(private val oneTapSubtaskProperties: OneTapSubtaskProperties) : OneTapSubtaskConfig {

    /**
     * Each flag is read from oneTapSubtaskProperties on every call and is not cached here.
     */
    override fun isEnabled(): Boolean = oneTapSubtaskProperties.isEnabled()

    override fun isSkippable(): Boolean = oneTapSubtaskProperties.isSkippable()

    override fun isAutoAdvance(): Boolean = oneTapSubtaskProperties.isAutoAdvance()
}
