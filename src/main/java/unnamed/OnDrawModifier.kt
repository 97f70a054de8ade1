/*
 * Runs a stored drawing lambda on an UpdatableView when attached.
 */
package unnamed

class OnDrawModifier(
    private val onDraw: UpdatableView.() -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectableObjectHost(inspectorInfo), ContextAwareElement {

    override fun UpdatableView.attachTo() {
        onDraw()
    }

    /**
     * Equality and hashCode use only onDraw, and inspectorInfo is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDrawModifier) return false
        return this.onDraw == other.onDraw
    }

    override fun hashCode(): Int = this.onDraw.hashCode()
}
