package unnamed

/**
 * Maps a [NotificationInfo] to a [Single] of its item view model.
 */
interface ItemClassResolver : Function<NotificationInfo, Single<out ItemViewModel?>> {

    /**
     * Returns the [ItemViewModel] class for the given item.
     */
    fun resolveItemClass(item: NotificationInfo?): Class<out ItemViewModel?>?
}
