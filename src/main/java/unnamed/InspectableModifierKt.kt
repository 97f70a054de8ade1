package unnamed

/**
 * Wraps [wrapped] between the start and end markers of an inspectable modifier that carries
 * [inspectorInfo].
 */
fun Modifier2.inspectable(
    inspectorInfo: InspectorInfo.() -> Unit,
    wrapped: Modifier2
): Modifier2 {
    // The same wrapper instance supplies both the start marker and its matching end marker around
    // wrapped.
    val inspectableWrapper = InspectableWrapper(inspectorInfo)
    return this.then(inspectableWrapper).then(wrapped).then(inspectableWrapper.end)
}

/**
 * An inspector info lambda that does nothing.
 */
val noOpInspector: InspectorInfo.() -> Unit = {}

/**
 * Whether inspector info is collected; nothing here turns it on.
 */
var isEnabled: Boolean = false
    /**
     * Only this file can change it, and nothing shown here sets it.
     */
    private set
