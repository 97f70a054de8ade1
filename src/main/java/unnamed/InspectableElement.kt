package unnamed

class InspectableElement(
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectableValue(inspectorInfo), Modifier.Element {
    // Separate element bound to this instance
    val scope = ScopeElement()

    /**
     * As an inner class, each ScopeElement keeps a reference to its owning instance.
     */
    inner class ScopeElement : Modifier.Element
}
