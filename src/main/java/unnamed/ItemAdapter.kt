package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.CompletableSubject

/**
 * The list adapter of the app's item lists: it shows the items that its provider holds (each new
 * collection handed to the provider redraws the list, through the provider's diff where it gives
 * one) with the binders of its directory (each item's view type picks its binder, which makes and
 * binds the holders). Each bind gets a completable that completes when the holder is bound again,
 * recycled, or the adapter's release completable completes.
 */
open class ItemAdapter<T> @JvmOverloads constructor(
    private val itemProvider: StateProvider4<T>? = null,
    private val binderDirectory: DmSearchAdapterSpec<T>? = null,
    releaseCompletable: CompletableAction? = null
) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

    private var shownItems: ItemList4<T> = ItemList4.empty()
    private var headerCount = 0

    init {
        val source = itemProvider as? BaseItemListAdapter<T>
        if (source != null) {
            shownItems = source.items
            var target: ItemAdapter<T>? = this
            source.addItemsObserver(Runnable { target?.onItemsChanged(source) })
            releaseCompletable?.onCompleteRun { target = null }
        }
        releaseCompletable?.onCompleteRun { shownItems = ItemList4.empty() }
    }

    private fun onItemsChanged(source: BaseItemListAdapter<T>) {
        val oldItems = shownItems
        val newItems = source.items
        shownItems = newItems
        val diff: DiffUtil.Callback? = source.createDiffCallback(oldItems, newItems)
        if (diff == null) notifyDataSetChanged() else DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this)
    }

    /** The rows above the items that the wrapping list shows; the items' positions don't count them. */
    fun setHeaderCount(count: Int) {
        headerCount = count
    }

    fun getHeaderCount(): Int = headerCount

    fun getItem(position: Int): T = shownItems.get(position)

    override fun getItemCount(): Int = shownItems.size

    override fun getItemViewType(position: Int): Int = directory().getViewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        @Suppress("UNCHECKED_CAST")
        val binder = directory().getItemBinder(viewType) as BaseItemBinder2<T, Any?>
        return ViewHolder(binder, binder.createViewHolder(parent))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.release()
        val item = getItem(position)
        val bound = CompletableSubject.create()
        @Suppress("UNCHECKED_CAST")
        (holder.binder as BaseItemBinder2<T, Any?>).bindViewHolder(holder.binderHolder, item, CompletableAction.fromCompletable(bound))
        holder.bind(item, bound)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.release()
    }

    private fun directory(): DmSearchAdapterSpec<T> =
        binderDirectory ?: throw IllegalStateException("${javaClass.name} has no binder directory")

    /** A row: the holder that its binder made, and the item bound to it until it is released. */
    class ViewHolder(
        internal val binder: BaseItemBinder2<*, *>,
        val binderHolder: Any?
    ) : RecyclerView.ViewHolder(viewOf(binderHolder)), HeldViewHolder {
        private var boundItem: Any? = null
        private var bound: CompletableSubject? = null

        override fun getHeldView(): View = itemView

        internal fun bind(item: Any?, bound: CompletableSubject) {
            boundItem = item
            this.bound = bound
        }

        internal fun release() {
            val item = boundItem ?: return
            @Suppress("UNCHECKED_CAST")
            (binder as BaseItemBinder2<Any?, Any?>).unbind(binderHolder, item)
            bound?.onComplete()
            boundItem = null
            bound = null
        }
    }

    /** Offsets of each row by the holder that its binder made. */
    abstract class Decoration : RecyclerView.ItemDecoration() {
        abstract fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, viewHolder: HeldViewHolder)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val holder = parent.getChildViewHolder(view) as? ViewHolder ?: return
            val binderHolder = holder.binderHolder
            applyItemOffsets(outRect, view, parent, binderHolder as? HeldViewHolder ?: holder)
        }
    }

    companion object {
        private fun viewOf(holder: Any?): View = when (holder) {
            is RecyclerView.ViewHolder -> holder.itemView
            is HeldViewHolder -> holder.heldView
            is View -> holder
            else -> throw IllegalArgumentException("no view in the holder $holder")
        }
    }
}
