/*
 * Inspectable modifier element that returns the focus requester it was given, unchanged, from
 * getFocusRequester.
 */
package unnamed

/** Modifier element that holds a [FocusRequesterHandle]. */
class FocusRequesterModifier(private val focusRequester: FocusRequesterHandle, inspectorInfo: Transformer3<InspectorInfo, UnitValue>) :
    InspectableModifier(inspectorInfo = inspectorInfo), FocusRequesterElement {
    override fun getFocusRequester(): FocusRequesterHandle = focusRequester
}
