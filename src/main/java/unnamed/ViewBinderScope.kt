package unnamed

/**
 * The names that view graphs give the scopes of [ComponentIds]: Instance (or
 * ViewBinderScopeInstance) keeps one view model for each view binder instance, Default lets the
 * graph choose.
 */
object ViewBinderScope {
    @JvmField
    val ViewBinderScopeInstance: ComponentIds = ComponentIds.ViewBinderScopeInstance

    @JvmField
    val Instance: ComponentIds = ComponentIds.ViewBinderScopeInstance

    @JvmField
    val Default: ComponentIds = ComponentIds.AutoStrategy()
}
