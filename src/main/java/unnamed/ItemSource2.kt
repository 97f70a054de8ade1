package unnamed

import io.reactivex.a

/**
 * Items may be null both when submitted and when observed.
 */
interface ItemSource2 {
    fun observeItems(): a<NotificationInfo?>
    fun submitItem(item: NotificationInfo?)
}
