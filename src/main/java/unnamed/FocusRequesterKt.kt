/*
 * Appends a FocusRequesterModifier holding the handle to the chain. Its inspector name and
 * property are recorded only when isEnabled() is true.
 */
package unnamed

fun Modifier2.focusRequester(focusRequester: FocusRequesterHandle): Modifier2 {
    return then(
        FocusRequesterModifier(
            focusRequester = focusRequester,
            inspectorInfo = if (isEnabled()) {
                {
                    setName("focusRequester")
                    getProperties().set("focusRequester", focusRequester)
                }
            } else {
                noOpInspector
            },
        ),
    )
}
