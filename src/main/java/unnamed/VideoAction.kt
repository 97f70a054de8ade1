/*
 * Closed set of video actions: four payload-free commands, two frame-index actions, and asset
 * selection with an optional URI.
 */
package unnamed

import android.net.Uri

sealed interface VideoAction : EmptyMarker7 {
    object Start : VideoAction
    object Stop : VideoAction
    object Pause : VideoAction
    object Resume : VideoAction
    data class UpdateFrame(val frame: Int) : VideoAction
    data class SetFrame(val frame: Int) : VideoAction
    data class AssetSelected(val path: Uri?) : VideoAction
}
