/*
 * Builds the same OnSizeChangedModifier either way. isEnabled() only decides whether it carries
 * inspector data (the name onSizeChanged with the callback as a property) or NoInspectorInfo.
 */
package unnamed

/**
 * Chains an [OnSizeChangedModifier] that reports size changes to [onSizeChanged].
 */
fun Modifier2.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier2 =
    then(
        if (isEnabled()) {
            OnSizeChangedModifier(
                onSizeChanged,
                inspectorInfo = {
                    name = "onSizeChanged"
                    properties["onSizeChanged"] = onSizeChanged
                }
            )
        } else {
            OnSizeChangedModifier(
                onSizeChanged,
                NoInspectorInfo
            )
        }
    )
