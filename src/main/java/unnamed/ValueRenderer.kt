package unnamed

interface ValueRenderer<T> {
    /**
     * Render the given value.
     *
     * @param o                Value to render
     * @param defaultRenderer  If contained value also has a render, this closure provides a default one to be used
     * @param singleLine       Suggest to render sequences of values in one line
     */
    fun render(o: T, defaultRenderer: ValueRenderer<Any> = default(), singleLine: Boolean = false): String

    companion object {
        fun default() = defaultRenderer

        /**
         * Lets a RenderableValue render itself and passes the caller's renderer on for nested
         * values. Anything else falls back to toString().
         */
        private val defaultRenderer: ValueRenderer<Any> = object : ValueRenderer<Any> {
            override fun render(o: Any, defaultRenderer: ValueRenderer<Any>, singleLine: Boolean): String {
                return if (o is RenderableValue) {
                    o.render(defaultRenderer, singleLine)
                } else {
                    o.toString()
                }
            }
        }

        /**
         * Adds the runtime simple class name to the default rendering. For example, 5 renders as
         * "5 (Integer)".
         */
        private val simpleTypeRenderer: ValueRenderer<Any> = object : ValueRenderer<Any> {
            override fun render(o: Any, defaultRenderer: ValueRenderer<Any>, singleLine: Boolean): String {
                return "${default().render(o, defaultRenderer, singleLine)} (${o.javaClass.simpleName})"
            }
        }
    }
}
