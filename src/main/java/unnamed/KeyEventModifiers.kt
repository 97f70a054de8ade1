package unnamed

/**
 * Adds a [KeyInputModifier] that passes key events to [onKeyEvent].
 */
fun Modifier2.onKeyEvent(onKeyEvent: (KeyEventWrapper) -> Boolean): Modifier2 =
    nthen(if (isEnabled) {
        { info: InspectionInfo ->
            info.name = "onKeyEvent"
            info.properties["onKeyEvent"] = onKeyEvent
        }
    } else {
        // When inspection is off, the shared no-op inspector avoids building a lambda on every
        // call.
        noOpInspector
    },  KeyInputModifier(
            onKeyEvent = onKeyEvent,
            onPreKeyEvent = null
        )
    )

/**
 * Adds a [KeyInputModifier] that passes key events to [onPreviewKeyEvent] as its preview handler.
 */
fun Modifier2.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEventWrapper) -> Boolean): Modifier2 =
    nthen(if (isEnabled) {
        { info: InspectionInfo ->
            info.name = "onPreviewKeyEvent"
            info.properties["onPreviewKeyEvent"] = onPreviewKeyEvent
        }
    } else {
        // Mirrors onKeyEvent, except that the handler goes to onPreKeyEvent and onKeyEvent stays
        // null.
        noOpInspector
    },  KeyInputModifier(
            onKeyEvent = null,
            onPreKeyEvent = onPreviewKeyEvent
        )
    )
