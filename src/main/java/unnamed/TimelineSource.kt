/*
 * Declares eight timeline observers. All of them return a ValueHolder7 of Color2 and take the
 * allowSilentNotifSnackbars flag plus optional TimelineMediaArgs. The last Int differs by method:
 * impressionPollyfillTag, requestIdentifier or lastHeaderIndex.
 */
package unnamed

interface TimelineSource {
    fun observeTimeline(
        allowSilentNotifSnackbars: Boolean,
        args: TimelineMediaArgs?,
        impressionPollyfillTag: Int
    ): ValueHolder7<Color2>

    fun observeSearch(
        allowSilentNotifSnackbars: Boolean,
        args: TimelineMediaArgs?,
        impressionPollyfillTag: Int
    ): ValueHolder7<Color2>

    fun observeProfile(
        allowSilentNotifSnackbars: Boolean,
        args: TimelineMediaArgs?,
        impressionPollyfillTag: Int
    ): ValueHolder7<Color2>

    /**
     * Notifications and lists are the only observers that take both a refresh flag and an optional
     * ItemsStreamProvider.
     */
    fun observeNotifications(
        allowSilentNotifSnackbars: Boolean,
        refresh: Boolean,
        itemsStream: ItemsStreamProvider?,
        args: TimelineMediaArgs?,
        impressionPollyfillTag: Int
    ): ValueHolder7<Color2>

    fun observeListsTimeline(
        allowSilentNotifSnackbars: Boolean,
        refresh: Boolean,
        itemsStream: ItemsStreamProvider?,
        args: TimelineMediaArgs?,
        impressionPollyfillTag: Int
    ): ValueHolder7<Color2>

    /**
     * Bookmarks and following add a refresh flag but no items stream, and take requestIdentifier
     * last.
     */
    fun observeBookmarks(
        allowSilentNotifSnackbars: Boolean,
        refresh: Boolean,
        args: TimelineMediaArgs?,
        requestIdentifier: Int
    ): ValueHolder7<Color2>

    fun observeMedia(
        allowSilentNotifSnackbars: Boolean,
        args: TimelineMediaArgs?,
        lastHeaderIndex: Int
    ): ValueHolder7<Color2>

    fun observeFollowing(
        allowSilentNotifSnackbars: Boolean,
        refresh: Boolean,
        args: TimelineMediaArgs?,
        requestIdentifier: Int
    ): ValueHolder7<Color2>
}
