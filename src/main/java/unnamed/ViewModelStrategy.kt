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
        @JvmField
        val Default: ViewModelStrategy = MemoizedStrategy

        @JvmField
        val Memoized: ViewModelStrategy = MemoizedStrategy

        @JvmField
        val Standard: ViewModelStrategy = MemoizedStrategy

        @JvmField
        val ViewBinderScopeInstance: ViewModelStrategy = MemoizedStrategy

        /** The strategy a view's string tag names: "auto" (with named) or "default"/"memoized". */
        @JvmStatic
        fun create(value: String, named: String?): ViewModelStrategy = when (value.lowercase()) {
            "auto", "autoinstantiable" -> AutoStrategy(named)
            "default", "memoized" -> MemoizedStrategy
            else -> throw IllegalArgumentException("Unknown view model strategy: $value")
        }
    }
}
