package unnamed

/**
 * Marks the start of the modifiers that an inspector shows as one (Compose's inspectable modifier):
 * [end] marks their end, and [inspectorInfo] fills in what the inspector reads.
 */
open class InspectableWrapper(val inspectorInfo: InspectorInfo.() -> Unit) : Modifier2.Element {
    val end = End()

    inner class End : Modifier2.Element
}
