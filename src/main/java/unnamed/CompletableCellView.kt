package unnamed

/**
 * A view host that completes its subject when it is released.
 */
open class CompletableCellView(factory: BindDataViewHostSelector,
                               bindData: UnifiedCardBindData,
                               viewMeasurer: ViewMeasurer,
                               private val completableSubject: BehaviorSubject2
) : BoundItemHolder<ItemCardBase<in UnifiedCardBindData>, UnifiedCardBindData>(
    factory.select(bindData),
    bindData,
    viewMeasurer) {

    /**
     * The base release runs first, so anything waiting on completion sees a holder that is already
     * released.
     */
    override fun release() {
        super.release()
        completableSubject.onComplete()
    }
}
