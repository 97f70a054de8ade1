/*
 * Three outcomes of a prompt: continue, was shown, or cancel.
 */
package unnamed

internal enum class PromptOutcome {
    CONTINUE,
    WAS_SHOWN,
    CANCEL
}
