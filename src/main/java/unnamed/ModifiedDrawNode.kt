/*
 * Draws a node through its draw modifier and, when the modifier is a CachingDrawModifier, first
 * passes it drawScope via handleEvent. A needsRedraw flag controls that step: W1 and A1 set it,
 * and D1 clears it by handing the callback to the owner's snapshotObserver together with
 * invalidateBlock, which can set the flag again. For each draw, the owner's shared scope takes
 * this node's density, layout direction, canvas and offset, and it is put back afterward.
 */
package unnamed

class ModifiedDrawNode(
    wrapped: fml,
    drawModifier: ContextAwareElement
) : uwd<ContextAwareElement>(wrapped, drawModifier) {

    /**
     * Null when the modifier is not a CachingDrawModifier, so no callback work runs.
     */
    private var cachedDrawModifier = findDrawModifier()
    /**
     * Density is captured once when this object is built; layout direction and size are read again
     * on every access.
     */
    private val drawScope: CacheParams = object : CacheParams {
        override val density: UnitConverter = g1().M()
        override val layoutDirection: jll
            get() = g1().layoutDirection

        override fun size(): Long {
            return this@ModifiedDrawNode.w0().toOffset()
        }
    }

    /**
     * Starts true, so the first D1 runs the callback.
     */
    private var needsRedraw: Boolean = true

    // Hands the draw scope to the cached draw modifier and clears the redraw flag.
    private val drawCallback: () -> Unit = {
        val drawModifier = cachedDrawModifier
        drawModifier?.handleEvent(drawScope)
        needsRedraw = false
    }

    override fun Q1(): ContextAwareElement {
        return super.Q1()
    }

    /**
     * The new modifier may differ in type, so the cached cast is redone and a redraw is forced.
     */
    override fun W1(value: ContextAwareElement) {
        super.W1(value)
        cachedDrawModifier = findDrawModifier()
        needsRedraw = true
    }

    override fun A1(width: Int, height: Int) {
        super.A1(width, height)
        needsRedraw = true
    }

    override fun D1(canvas: Canvas2) {
        val offset = w0().toOffset()
        // The callback runs only when a caching modifier exists and the flag is set.
        if (cachedDrawModifier != null && needsRedraw) {
            g1()
                .requireOwner()
                .snapshotObserver
                .e(this, invalidateBlock, drawCallback)
        }

        val owner = g1().V()
        val wrapper = o1()
        // The prior wrapper is kept so the owner is left as it was found.
        val priorWrapper = NodeDrawScope.currentWrapper(owner)
        NodeDrawScope.setCurrentWrapper(owner, wrapper)

        val scope = NodeDrawScope.canvasScope(owner)
        val drawDensity = wrapper.i1()
        val drawLayoutDirection = wrapper.i1().layoutDirection

        // All four scope values are saved before being overwritten so they can be restored after
        // drawing.
        val priorParams = scope.y()
        val priorDensity = priorParams.a()
        val priorLayoutDirection = priorParams.b()
        val priorCanvase = priorParams.c()
        val priorSize = priorParams.d()

        val configScope = scope.y()
        configScope.j(drawDensity)
        configScope.k(drawLayoutDirection)
        configScope.i(canvas)
        configScope.l(offset)

        // Save and restore keep canvas changes made while drawing from reaching later draws.
        with(canvas) {
            save()
            Q1().draw(owner)
            restore()
        }

        val resetScope = scope.y()
        resetScope.j(priorDensity)
        resetScope.k(priorLayoutDirection)
        resetScope.i(priorCanvase)
        resetScope.l(priorSize)

        NodeDrawScope.setCurrentWrapper(owner, priorWrapper)
    }

    override val isValid: Boolean
        get() = d()

    private fun findDrawModifier(): CachingDrawModifier? {
        return Q1() as? CachingDrawModifier
    }

    companion object {
        /**
         * Only a node whose isValid is true gets its flag set and t1 called.
         */
        private val invalidateBlock: (ModifiedDrawNode) -> Unit = { modifiedDrawNode ->
            if (modifiedDrawNode.isValid) {
                modifiedDrawNode.needsRedraw = true
                modifiedDrawNode.t1()
            }
        }
    }
}
