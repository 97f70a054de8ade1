/*
 * Appends a BoxAlignNode to a modifier chain. withAlignment uses the given alignment with
 * matchParentSize off, and withDefaults uses the default alignment with it on. Each node carries
 * debug inspector info named after its mode.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.debugInspectorInfo

/**
 * Singleton implementation of the supported box alignment modifiers.
 */
object BoxAlignModifier : TextLayoutModifier {

    override fun Modifier.withAlignment(alignment: BoxAlignment): Modifier =
        this then BoxAlignNode(
            alignment = alignment,
            matchParentSize = false,
            inspectorInfo = debugInspectorInfo {
                name = "align"
                value = alignment
            }
        )

    /**
     * This is the only path that sets matchParentSize to true.
     */
    override fun Modifier.withDefaults(): Modifier =
        this then BoxAlignNode(
            alignment = BoxAlignment.Default,
            matchParentSize = true,
            inspectorInfo = debugInspectorInfo { name = "matchParentSize" }
        )
}
