/*
 * Each prompt callback publishes its matching PromptOutcome through the setValue inherited from
 * BehaviorValue.
 */
package unnamed

internal class ActionPromptViewModel : BehaviorValue<PromptOutcome>() {
    fun onCancel() {
        setValue(PromptOutcome.CANCEL)
    }

    fun onContinue() {
        setValue(PromptOutcome.CONTINUE)
    }

    fun onWasShown() {
        setValue(PromptOutcome.WAS_SHOWN)
    }
}
