/*
 * Declares the abstract parent context that compositions run under. A subclass supplies an id, an
 * effect applier and whether state is retained, and handles the register, unregister and
 * setContent calls for each composition. The attach, detach, state-table and applied hooks do
 * nothing unless overridden.
 */
package unnamed

abstract class CompositionContext {
    internal abstract val compositionId: Int

    internal abstract val applier: EffectContext

    abstract val isRetainingState: Boolean

    abstract fun registerComposition(composition: Composition)

    abstract fun unregisterComposition(composition: Composition)

    internal abstract fun setContent(composition: Composition, content: Function2<Composer, Int, Unit>)

    internal open fun composerAttach(composer: Composer) {}

    internal open fun composerDetach() {}

    internal open fun recordStateTable(table: Set<CompositionData>) {}

    internal open fun forgetStateTable() {}

    internal open fun onComposerApplied(composer: Composer) {}

    /**
     * Unless overridden, the local scope comes from SerializerCache.getCache().
     */
    open val compositionLocalScope: StoreMap<DefaultedStore<Any>, Single2<Any>>
        get() = SerializerCache.getCache()
}
