package unnamed

/** A value that renders itself as text, handing its parts to the given renderer. */
interface RenderableValue {
    fun render(renderer: ValueRenderer<Any>, singleLine: Boolean): String
}
