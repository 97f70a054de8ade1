/*
 * A delegating layout node that keeps its focus state and focus parent in its FocusModifier and
 * reports state changes to the node that wraps it. The init block and the modifier setter point
 * the modifier back at this node, so the two stay linked. Attaching and changing the modifier push
 * the current state upward again. Detaching hands focus bookkeeping to the nearest remaining focus
 * node before super.detach runs.
 */
package unnamed

/**
 * A layout node that wraps [focus modifiers][FocusModifier].
 */
internal class FocusTargetNode(
    wrapped: LayoutNodeWrapper,
    focusModifier: FocusModifier
) : DelegatingNode<FocusModifier>(wrapped, focusModifier) {

    init {
        focusModifier.focusNode = this
    }

    fun parentFocusNode(): FocusTargetNode? = modifier.focusParent

    fun getFocusState(): ParticipantState = modifier.focusState
    fun propagateFocusState(focusState: ParticipantStateBase) {
        // Nothing is reported while detached, and a null wrappedBy also ends the report.
        if (isAttached) wrappedBy?.onFocusStateChanged(focusState)
    }

    fun setFocusState(value: ParticipantState) {
        modifier.focusState = value
        propagateFocusState(value)
    }

    fun setFocusParent(value: FocusTargetNode?) {
        modifier.focusParent = value
    }

    fun focusRect(): FloatRect {
        return getRootNode(this).boundingBoxOf(this, false)
    }

    override fun findLastFocusWrapper(): FocusTargetNode = this

    override var modifier: FocusModifier
        get() = super.modifier
        set(value) {
            super.modifier = value
            // Re-linking keeps focusNode pointing at the node that now holds the modifier.
            value.focusNode = this
        }

    override fun detach() {
        when (getFocusState()) {
            ParticipantState.ActiveParent, ParticipantState.DeactivatedParent -> {
                val nearestParent = wrapped.findNextFocusWrapper(false)
                // The nearest focus wrapper below is used first, and the layout node's children
                // are searched only if there is none, deactivated ones included.
                val newFocusParent = nearestParent ?: findChildFocusNode(layoutNode, excludeDeactivated = false)
                val oldFocusParent = findPreviousFocusWrapper()

                // With no successor, the old parent is demoted, so an ActiveParent becomes
                // Inactive and a DeactivatedParent becomes Deactivated.
                if (oldFocusParent != null) {
                    oldFocusParent.setFocusParent(newFocusParent)
                    if (newFocusParent != null) {
                        propagateFocusState(newFocusParent.getFocusState())
                    } else {
                        val oldFocusState = oldFocusParent.getFocusState()
                        val newState = when (oldFocusState) {
                            ParticipantState.ActiveParent -> ParticipantState.Inactive
                            ParticipantState.DeactivatedParent -> ParticipantState.Deactivated
                            else -> oldFocusState
                        }
                        oldFocusParent.setFocusState(newState)
                    }
                }
            }
            ParticipantState.Deactivated -> {
                val nearestParent = wrapped.findNextFocusWrapper(false)
                val newFocusParent = nearestParent ?: findChildFocusNode(layoutNode, excludeDeactivated = false)
                // Inactive is reported when no successor focus node exists.
                propagateFocusState(newFocusParent?.getFocusState() ?: ParticipantState.Inactive)
            }
            ParticipantState.Active, ParticipantState.Captured -> {
                // Focus held by this node is cleared through the owner's focus manager, passing
                // true.
                layoutNode.owner?.focusManager?.clearFocus(true)
            }
            else -> { /* state is Inactive so there is nothing to clean up */ }
        }
        super.detach()
    }

    override fun attach() {
        super.attach()
        propagateFocusState(getFocusState())
    }

    override fun onModifierChanged() {
        super.onModifierChanged()
        propagateFocusState(getFocusState())
    }

    override fun populateFocusOrder(focusOrder: FocusOrder) {}

    override fun findNextFocusWrapper(excludeDeactivated: Boolean): FocusTargetNode? {
        // A deactivated node is skipped only when the caller excludes deactivated nodes; otherwise
        // this node is the answer.
        return if (modifier.focusState.isDeactivated() && excludeDeactivated) super.findNextFocusWrapper(excludeDeactivated) else this
    }

    override fun onFocusStateChanged(focusState: ParticipantStateBase) {}
}
