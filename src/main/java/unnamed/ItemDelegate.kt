/*
 * Binds carousel view data to CarouselViewHolder, and the base binder is keyed on the
 * CarouselViewData class.
 */
package unnamed

import android.view.ViewGroup

class ItemDelegate constructor(
    private val controller: DmSearchAdapterSpec<ExternalAppItems>,
    private val releaseCompletable: CompletableAction
) : BaseItemBinder2<ExternalAppItems.CarouselViewData, CarouselViewHolder>(
    ExternalAppItems
    .CarouselViewData::class.java
) {

    /**
     * This parameter shadows the constructor's releaseCompletable; binding only populates the
     * holder.
     */
    override fun bind(
        viewHolder: CarouselViewHolder,
        item: ExternalAppItems.CarouselViewData,
        releaseCompletable: CompletableAction
    ) {
        viewHolder.populate(item)
    }

    /**
     * Each new holder gets the controller and the constructor's completable.
     */
    override fun createViewHolder(parent: ViewGroup): CarouselViewHolder =
        CarouselViewHolder(parent, controller, releaseCompletable)

}
