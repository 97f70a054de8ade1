/*
 * Binds show-more cursor items, and each bind pushes true into a shared BehaviorSubject so its
 * subscribers can see that such a cursor was shown. The nested factory restricts this binder to
 * items with cursor type 9 that also pass the TweetTypeChecker and TweetDeamplification checks.
 */
package unnamed

import com.twitter.timeline.itembinder.di.ShowMoreCursorObjectGraph
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Provider

class LowQualityCursorItemBinder constructor(
    builder: ShowMoreCursorObjectGraph.ShowMoreCursorItemOptions,
    private val lowQualityCursorSeenSubject: BehaviorSubject<Boolean>
) : ItemBinder2<ShowMoreItem>(
    ShowMoreItem::class.java,
    builder,
    ItemBinder2.createViewProvider(ListItemKind.SHOW_MORE_CURSOR)
) {

    override fun bind(
        viewHolder: HeldViewHolder,
        item: ShowMoreItem,
        releaseCompletable: CompletableAction
    ) {
        // The base binding runs first, so the signal goes out only after the row has been
        // populated.
        super.bind(viewHolder, item, releaseCompletable)
        lowQualityCursorSeenSubject.onNext(true)
    }

    class LowQualityCursorItemBinderFactory(
        lazyItemBinder: Provider<LowQualityCursorItemBinder>
    ) : BaseItemBinder2.BaseFactory<ShowMoreItem>(ShowMoreItem::class.java, lazyItemBinder) {
        override fun matches(item: ShowMoreItem): Boolean {
            return (super.matches(item)
                    && item.cursor.cursorType == 9
                    && TweetTypeChecker.isEligible(item.metadata) && TweetDeamplification.isEnabled())
        }
    }
}
