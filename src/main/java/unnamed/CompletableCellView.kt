/*
 * Builds a card holder whose view the selector picks from the bind data, and completes the given
 * subject when the holder is released, so subscribers learn of the release.
 */
package unnamed

import io.reactivex.subjects.CompletableSubject

/**
 * A view host that completes its subject when it is released.
 */
open class CompletableCellView(factory: BindDataViewHostSelector,
                               bindData: UnifiedCardBindData,
                               viewMeasurer: ViewMeasurer,
                               private val completableSubject: CompletableSubject
) : BoundItemHolder<ItemCardBase<in UnifiedCardBindData>, UnifiedCardBindData>(
    factory.select(bindData),
    bindData,
    viewMeasurer) {

    override fun release() {
        super.release()
        // Runs after the parent release, so observers see completion only once teardown is done.
        completableSubject.onComplete()
    }
}
