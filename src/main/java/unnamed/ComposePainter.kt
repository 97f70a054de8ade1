/*
 * Draws a node tree through the Compose Painter API, building that tree in a child composition.
 * Content stores the name and size on the shared PainterState, then creates or reuses a
 * Composition whose PainterApplier edits the state's root node, so the composable content emits
 * nodes into that tree. onDraw passes the canvas, the alpha and a color filter to PainterState. A
 * visibility flag in snapshot state links tree changes to redraws: PainterState's invalidate
 * callback sets it, and each draw clears it.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

internal class ComposePainter : Painter() {
    private var composition: Composition? = null
    private var colorFilter: ColorFilter? = null
    private val size: MutableState<Size> = mutableStateOf(Size.Zero)
    /**
     * Whenever the node tree reports a change, the flag becomes true, which onDraw observes.
     */
    private val painterState: PainterState = PainterState().apply {
        setOnInvalidate {
            setVisibleState(true)
        }
    }
    private val visibleState = mutableStateOf(true)
    private var alpha: Float = 1.0f

    private fun updateComposition(parent: CompositionContext, content: @Composable (Float, Float) -> Unit): Composition {
        // A disposed composition is never reused, so after disposal the next call builds a fresh
        // one on the state's root node, with the caller's context as parent.
        val targetComposition = composition?.takeUnless { it.isDisposed } ?: run {
            Composition(PainterApplier(painterState.getNode()), parent)
        }

        composition = targetComposition
        // The content is replaced on every call and gets the width and height that Content stored
        // in painterState just before.
        targetComposition.setContent {
            content(painterState.width, painterState.height)
        }

        return targetComposition
    }

    private fun isVisible(): Boolean = visibleState.value

    private fun setVisibleState(visible: Boolean) {
        visibleState.value = visible
    }

    @Composable
    fun Content(name: String, width: Float, height: Float, content: @Composable (Float, Float) -> Unit) {
        painterState.setName(name)
        painterState.setWidth(width)
        painterState.setHeight(height)
        val compositionParent = rememberCompositionContext()
        val targetComposition = updateComposition(compositionParent, content)

        // Keyed on the composition, so that composition is disposed when Content leaves the
        // caller's composition or when a different composition is returned.
        DisposableEffect(targetComposition) {
            onDispose {
                targetComposition.dispose()
            }
        }
    }

    fun getSize(): Size {
        return size.value
    }

    fun setColorFilter(value: ColorFilter?) {
        painterState.setColorFilter(value)
    }

    fun setSize(l: Size) {
        size.value = l
    }

    /**
     * Returning true tells Painter that this class applies alpha itself, so the value is only
     * stored for onDraw.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() = getSize()

    override fun DrawScope.onDraw() {
        // A filter from applyColorFilter takes precedence, and when it is null the state's default
        // filter is used.
        painterState.draw(this, alpha, colorFilter ?: painterState.getDefaultColorFilter())
        // Reading the flag here lets an invalidation trigger a redraw
        if (isVisible()) {
            setVisibleState(false)
        }
    }
}
