package unnamed

import android.graphics.Shader

/**
 * Paints with a shader that subclasses build for a given size. The shader is rebuilt only when
 * none exists or the size changes.
 */
internal abstract class ShaderBrush : GradientBrush() {
    private var cachedShader: Shader? = null
    private var cachedSize: PackedSize = PackedSize.Unspecified
    final override fun draw(size: PackedSize, p: PaintWrapper, alpha: Float) {
        var shader = cachedShader
        // A draw at the same size reuses the cached shader.
        if (shader == null || !PackedSize.equalsImpl0(cachedSize, size)) {
            shader = createShader(size)
            cachedShader = shader
            cachedSize = size
        }
        val currentColor = p.color
        // Color, shader and alpha are each written to the paint only when they differ from the
        // wanted value.
        if (!Color2.equalsImpl0(currentColor, Color2.Unspecified)) {
            p.color = Color2.Unspecified
        }
        if (p.shader != shader) {
            p.shader = shader
        }
        if (p.alpha != alpha) {
            p.alpha = alpha
        }
    }

    abstract fun createShader(size: PackedSize): Shader
}
