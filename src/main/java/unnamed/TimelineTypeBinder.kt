/*
 * Accepts only timeline items whose data type is one of seven listed values.
 */
package unnamed

object TimelineTypeBinder : ItemBinder {

    private val supportedTypes = listOf(8, 10, 11, 18, 21, 22, 23)

    override fun canBind(item: Any): Boolean {
        return if (item is TimelineItem) {
            item.data.type in supportedTypes
        } else {
            false
        }
    }
}
