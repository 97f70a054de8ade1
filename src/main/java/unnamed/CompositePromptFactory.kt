/*
 * Returns the first non-null dialog state from the wrapped factories, in set iteration order, or
 * null when none yields one.
 */
package unnamed

class CompositePromptFactory(private val promptFactories: Set<PromptFactory>) : PromptFactory {
    override fun map(state: CommunitiesDetailViewState): CommunityDialogState? {
        return promptFactories
            .firstNotNullOfOrNull { bindingPromptFactory -> bindingPromptFactory.map(state) }
    }
}
