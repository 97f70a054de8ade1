package unnamed

/**
 * How long a screen part's view model lives, and under which key it is kept: one per view binder
 * instance, one per name, or as the graph decides.
 */
sealed class ComponentIds {

    /** One view model for each instance of the view binder. */
    object ViewBinderScopeInstance : ComponentIds()

    /** One view model for each name, shared by the binders that use that name. */
    data class Named(val name: String) : ComponentIds()

    /** The graph chooses the scope. */
    class AutoStrategy : ComponentIds() {
        override fun equals(other: Any?): Boolean = other is AutoStrategy

        override fun hashCode(): Int = AutoStrategy::class.hashCode()
    }

    companion object {
        @JvmField
        val VIEW_BINDER_SCOPE_INSTANCE: ComponentIds = ViewBinderScopeInstance
    }
}
