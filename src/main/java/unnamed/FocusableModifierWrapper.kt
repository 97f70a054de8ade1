/*
 * Keeps a FocusModifier's state in step with the layout tree. Refreshing copies the state of the
 * nearest focus target found in the wrapped chain or, failing that, among child nodes; it uses
 * Inactive when there is none.
 */
package unnamed

internal class FocusableModifierWrapper(
    wrapped: LayoutNodeWrapper,
    modifier: FocusModifier
) : DelegatingNode<FocusModifier>(wrapped, modifier) {

    override fun refreshFocusState() {
        super.refreshFocusState()
        val focusTarget = wrapped.findFocusWrapper(false)
            ?: layoutNode.searchChildrenForFocusWrapper(excludeDeactivated = false)
        modifier.updateFocusState(focusTarget?.modifier?.focusState ?: FocusStatus.Inactive)
    }

    override fun applyFocusState(focusState: ParticipantStateBase) {
        modifier.updateFocusState(focusState)
        super.applyFocusState(focusState)
    }
}
