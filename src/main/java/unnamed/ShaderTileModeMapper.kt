/*
 * Maps a TileMode to the Android Shader.TileMode, falling back to CLAMP for decal below API 31 and
 * for any mode that matches none of the four.
 */
package unnamed

import android.graphics.Shader
import android.os.Build

fun TileMode.toTileMode(): Shader.TileMode {
    return when {
        isSame(TileMode.Companion.clamp) -> Shader.TileMode.CLAMP
        isSame(TileMode.Companion.repeated) -> Shader.TileMode.REPEAT
        isSame(TileMode.Companion.mirror) -> Shader.TileMode.MIRROR
        isSame(TileMode.Companion.decal) -> {
            // The decal helper is called only on API 31 and above, so older devices never reach
            // it.
            if (Build.VERSION.SDK_INT >= 31) {
                DecalTileModeHelper.getDecalTileMode()
            } else {
                // Below API 31 decal is not available, so clamp is used instead
                Shader.TileMode.CLAMP
            }
        }

        else -> Shader.TileMode.CLAMP
    }
}
