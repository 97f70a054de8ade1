package unnamed

/**
 * 绑定了特定上下文的状态规约函数
 */
data class ContextualReducer<T>(
    val processorContext: ProcessorContext<T>,
    val reducer: (T) -> T
)
