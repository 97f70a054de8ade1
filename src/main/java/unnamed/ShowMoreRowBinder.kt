/*
 * Binds show-more cursor items to grouped row views and applies style 2 to every row it creates.
 * Its nested factory accepts only items whose cursor display type is 7.
 */
package unnamed

import android.view.ViewGroup
import com.twitter.timeline.itembinder.di.ShowMoreCursorObjectGraph.ShowMoreCursorItemOptions
import com.twitter.ui.view.GroupedRowView
import javax.inject.Provider

class ShowMoreRowBinder(builder: ShowMoreCursorItemOptions) : ViewHolderBinder2<ShowMoreItem>(ShowMoreItem::class.java, builder, ViewHolderBinder2.createHolder(ListItemKind.show_more_row)) {
    override fun createViewHolder(parent: ViewGroup): HeldViewHolder {
        val viewHolder = super.createViewHolder(parent)
        (viewHolder.getHeldView() as GroupedRowView).setStyle(2)
        return viewHolder
    }

    class ShowMoreRowMatcher(lazyItemBinder: Provider<ShowMoreRowBinder>) : BaseItemBinder2.BaseFactory<ShowMoreItem>(ShowMoreItem::class.java, lazyItemBinder) {
        override fun matches(item: ShowMoreItem): Boolean {
            // Both the base type match and display type 7 must hold.
            return super.matches(item) && item.cursor.displayType == 7
        }
    }
}
