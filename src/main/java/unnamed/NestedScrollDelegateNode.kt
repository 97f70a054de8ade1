/*
 * Links nested scroll participants in a layout tree into a chain. Each node's connection points to
 * its parent's connection, or to ConnectionDefaults when there is no parent. On attach, on
 * remeasure after a modifier change, and on detach, a node re-points the next nested scroll nodes
 * below it to itself (or, on detach, to its own parent). It also gives them a scope provider.
 * previousModifier records which modifier was last wired, so refreshIfChanged rewires only when
 * the connection or participant state object really changed.
 */
package unnamed

class NestedScrollDelegateNode(
    wrapped: LayoutNodeWrapper,
    nestedScrollModifier: ConnectionParticipant
) : DelegatingNode<ConnectionParticipant>(wrapped, nestedScrollModifier) {
    /**
     * The setter writes through to both the participant state and the chain parent. Assigning null
     * resets the parent to the default connection. The initial null does not run the setter.
     */
    private var connectionOverride: QuotaController? = null
        set(value) {
            modifier.participantState.setQuotaController(value)
            connection.parent = value ?: ConnectionDefaults.getDefault()
            field = value
        }
    /**
     * Stays null until the first wiring and again after detach, so the next refresh always
     * rewires.
     */
    private var previousModifier: ConnectionParticipant? = null
    /**
     * self is reassigned in onAttach, because the modifier can be replaced after construction.
     */
    private val connection = ParentChainNestedScrollConnection(
        parent = connectionOverride ?: ConnectionDefaults.getDefault(),
        self = nestedScrollModifier.connection
    )
    /**
     * Starts with room for 16 entries. The vector is refilled from scratch on each updateChildren
     * call.
     */
    private val childNodes: NodeVector<NestedScrollDelegateNode> =
        NodeVector(arrayOfNulls<NestedScrollDelegateNode>(16), 0)
    /**
     * Read at call time, so it reflects the participant state of the current modifier.
     */
    private val defaultProvider
        get() = modifier.participantState.getScopeProvider()

    /**
     * Depth-first search that stops at the first nested scroll node in each branch. Deeper nodes
     * are reached through that node's own chain instead.
     */
    private fun collectChildNodes(nodes: NodeVector<RootNode>) {
        nodes.forEach {
            val child = it.wrapper.findNestedScrollNode()
            if (child != null) {
                childNodes += child
            } else {
                collectChildNodes(it.children)
            }
        }
    }

    /**
     * Targets the next node down the wrapped chain if one exists, otherwise the nearest
     * descendant nodes. Each one gets quotaController as override and a matching scope provider.
     */
    private fun updateChildren(quotaController: QuotaController?) {
        // Clearing first drops nodes that may have been detached since the previous update.
        childNodes.clear()
        val next = wrapped.findNestedScrollNode()
        if (next != null) {
            childNodes += next
        } else {
            collectChildNodes(layoutNode.children)
        }

        // With no override, every child shares the scope of the first child found.
        val firstChild = if (childNodes.isNotEmpty()) childNodes.content[0] else null

        // Each assignment below runs the child's connectionOverride setter, so the child's
        // connection parent moves to quotaController, or to the default when it is null.
        childNodes.forEach {
            it.connectionOverride = quotaController
            it.setProvider(
                if (quotaController != null) {
                    { defaultProvider() }
                } else {
                    { firstChild?.modifier?.participantState?.getScope() }
                }
            )
        }
    }

    /**
     * Identity comparison means a new modifier holding the same connection and state objects
     * causes no rewiring.
     */
    private fun refreshIfChanged() {
        val previous = previousModifier
        val isEqualModifier = previous != null &&
                previous.connection === modifier.connection &&
                previous.participantState === modifier.participantState
        // Detached nodes are skipped, and a later onAttach repeats the check.
        if (!isEqualModifier && isAttached) {
            // super is called because this class overrides findPreviousNestedScrollNode to return
            // itself.
            val previousNode = super.findPreviousNestedScrollNode()
            connectionOverride = previousNode?.connection
            setProvider(if (previousNode == null) defaultProvider else previousNode.defaultProvider)
            updateChildren(connection)
            previousModifier = modifier
        }
    }

    private fun setProvider(value: (() -> uq7?)?) {
        modifier.participantState.setScopeProvider(value)
    }

    /**
     * Both lookups return this node, so neighbours searching the chain stop here.
     */
    override fun findPreviousNestedScrollNode(): NestedScrollDelegateNode? = this
    override fun findNestedScrollNode(): NestedScrollDelegateNode? = this

    override fun onAttach() {
        super.onAttach()
        // The quota controller is pushed before refreshing, so the state is set even when
        // refreshIfChanged finds nothing changed.
        connection.self = modifier.connection
        modifier.participantState.setQuotaController(connectionOverride)
        refreshIfChanged()
    }

    override fun onRemeasured() {
        super.onRemeasured()
        refreshIfChanged()
    }

    override fun onDetach() {
        super.onDetach()
        // Re-points the children to this node's own parent override, which removes this node from
        // the chain.
        updateChildren(connectionOverride)
        previousModifier = null
    }

    /**
     * Saving the outgoing modifier lets refreshIfChanged compare its connection and state with the
     * incoming one.
     */
    override var modifier: ConnectionParticipant
        get() = super.modifier
        set(value) {
            previousModifier = super.modifier
            super.modifier = value
        }
}
