package unnamed

/** The MVI processor context, under the name that [ContextualReducer] gives it. */
typealias ProcessorContext<T> = MviProcessorContext<T>
