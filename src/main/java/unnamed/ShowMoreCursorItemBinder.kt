package unnamed

import com.twitter.timeline.itembinder.di.ShowMoreCursorObjectGraph
import javax.inject.Provider

class ShowMoreCursorItemBinder(builder: ShowMoreCursorObjectGraph.Builder) : ViewHolderBinder2<ShowMoreItem>(
    ShowMoreItem::class.java,
    builder,
    ViewHolderBinder2.FACTORY.forKind(ListItemKind.SHOW_MORE)
) {
    /**
     * Matches show-more cursor items of cursor type 10 that belong to a tweet, while the feature is enabled.
     */
    class ShowMoreCursorViewTypeMatcher(lazyItemBinder: Provider<ShowMoreCursorItemBinder>) :
        BaseFactory<ShowMoreItem>(ShowMoreItem::class.java, lazyItemBinder) {

        override fun matches(item: ShowMoreItem): Boolean {
            // Checks short-circuit, so the config flag is read only after every item check passes.
            return super.matches(item) && item.cursor.type == 10 &&
                    isTweet(item.getTweet()) && ShowMoreCursorConfig.isEnabled()
        }
    }
}
