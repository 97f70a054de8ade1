package unnamed

interface RendererProvider : Feature {
    val renderer: Navigator<*>

    interface Defaults {
        // Defaults to Renderer.createDefault; implementers can override it.
        fun createDefault(): Renderer<*> = Renderer.createDefault()
    }
}
