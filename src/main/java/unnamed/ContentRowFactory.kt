/*
 * Declares composable factories that build row content and header content from an items stream and
 * two display flags, each returned as a StateHolder of ContentValue; the factory is also a
 * TimelineSource.
 */
package unnamed

import androidx.compose.runtime.Composable

public interface ContentRowFactory : TimelineSource {

    @Composable
    public fun createRowContent(
        showActionButton: Boolean,
        showPromotedIndicator: Boolean,
        itemsStream: ItemsStreamProvider
    ): StateHolder<ContentValue>

    @Composable
    public fun createHeaderContent(
        showActionButton: Boolean,
        showPromotedIndicator: Boolean,
        itemsStream: ItemsStreamProvider
    ): StateHolder<ContentValue>
}
