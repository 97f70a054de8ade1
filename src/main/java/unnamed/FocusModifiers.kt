package unnamed

/**
 * Appends a focus-event element after this modifier's existing elements, calling onFocusEvent.
 */
fun Modifier.addOnFocusEvent(onFocusEvent: (ParticipantStateBase) -> Unit): Modifier {
    return this.then(
        FocusEventModifierElement(
            // Inspector info is only recorded while debug inspection is enabled
            onFocusEvent, if (isDebugInspectorInfoEnabled) {
                {
                    name = "onFocusEvent"
                    properties["onFocusEvent"] = onFocusEvent
                }
            } else {
                getNoOpInspector()
            }
        )
    )
}
