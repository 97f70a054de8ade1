/*
 * Sealed set of prompt outcomes; only OnDismissed, which carries its dismiss reason, and Completed
 * are terminal.
 */
package unnamed

sealed class PromptOutcome2(
    val isTerminal: Boolean = false
) {
    object Hidden: PromptOutcome2()
    object Pending: PromptOutcome2()
    object Shown: PromptOutcome2()
    data class OnDismissed(
        val dismissReason: MessagePresenter.DismissReason
    ): PromptOutcome2(true)
    object Completed: PromptOutcome2(true)
}
