package unnamed

/**
 * The pronouns editor's one-off effects.
 */
sealed class EditPronounsEffect {
    /**
     * The pronouns were saved: the editor closes and hands them back as its result.
     */
    data class Finish(val pronouns: String) : EditPronounsEffect()
}
