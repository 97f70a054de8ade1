/*
 * Implements Controller with fixed counts from DetailsActionValues, and logs the share event on
 * start and the more event on stop, both tagged with the pair's id.
 */
package unnamed

class DetailsActionItem(
    detailsIntentIds: IdCreatorPair
) : Controller {
    override fun getCount(): Int = DetailsActionValues.COUNT
    override fun getPendingCount(): Int = DetailsActionValues.PENDING_COUNT
    private val intentId: Long = detailsIntentIds.id
    override fun start(): Unit = EventLogger.log(SpheresEventNames.DetailShare, intentId)
    override fun stop(): Unit = EventLogger.log(SpheresEventNames.DetailMore, intentId)
}
