package unnamed

/**
 * How a view finds its view model: memoized (one store per view model provider, shared by every
 * view that names it) or auto (a store of its own for each view id and optional name).
 */
sealed class ViewModelStrategy {

    object MemoizedStrategy : ViewModelStrategy()

    class AutoStrategy @JvmOverloads constructor(val named: String? = null) : ViewModelStrategy() {
        val viewModelAutoNamed: String?
            get() = named
    }

    companion object {
        val Default: ViewModelStrategy get() = MemoizedStrategy

        val Memoized: ViewModelStrategy get() = MemoizedStrategy

        val Standard: ViewModelStrategy get() = MemoizedStrategy

        val ViewBinderScopeInstance: ViewModelStrategy get() = MemoizedStrategy

        /** The strategy a view's string tag names: "auto" (with named) or "default"/"memoized". */
        @JvmStatic
        fun create(value: String, named: String?): ViewModelStrategy = when (value.lowercase()) {
            "auto", "autoinstantiable" -> AutoStrategy(named)
            "default", "memoized" -> MemoizedStrategy
            else -> throw IllegalArgumentException("Unknown view model strategy: $value")
        }
    }
}
