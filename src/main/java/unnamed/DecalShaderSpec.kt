/*
 * Reports a tile size read from sd20.Companion.b() on every access, and DECAL tiling.
 */
package unnamed

import android.graphics.Shader

internal object DecalShaderSpec {
    val tileSize: Int
        get() = sd20.Companion.b()

    val tileMode: Shader.TileMode
        get() = Shader.TileMode.DECAL
}
