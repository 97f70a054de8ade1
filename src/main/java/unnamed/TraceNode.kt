package unnamed

interface TraceNode: Task {

    fun getChildren(): List<TraceNode>

    fun getParent(): TraceNode?

    fun getDepth(): Int

    fun getName(): String

    companion object {
        /**
         * Picks the span to attach to: either the given span or the root span of the given trace.
         * Exactly one of the two parents must be provided.
         */
        fun resolveParentSpan(parentTrace: Trace?, parentSpan: Span?): BaseSpan {
            require(parentTrace != null || parentSpan != null) { "A parent was not provided" }
            require(parentTrace == null || parentSpan == null) { "Duplicate parents provided" }
            // With a trace given, its root span is used; the checks above ensure exactly one
            // parent is non-null.
            val span = parentTrace?.rootSpan ?: parentSpan
            // This also rejects a null root span, since null is never a BaseSpan.
            require(span is BaseSpan) { "Parent provided is not valid" }
            return span
        }
    }
}
