package unnamed

/**
 * Scales the content by [scaleX] and [scaleY]; the modifier is returned unchanged when both are 1.
 */
fun Modifier2.scale(scaleX: Float, scaleY: Float) =
    if (scaleX == 1.0f && scaleY == 1.0f) {
        this
    } else {
        // A scale of 1 on one axis still adds a layer for the other axis.
        graphicsLayer(
            scaleX = scaleX,
            scaleY = scaleY
        )
    }
