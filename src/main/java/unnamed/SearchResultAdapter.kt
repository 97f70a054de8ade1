/*
 * Shows searchable items as rows with a title, and publishes each clicked item to a
 * PublishSubject. Each bind sets the title and replaces the row's click listener. Because the
 * listener captures the item from the current bind, a recycled holder emits the item it now shows.
 * Subscribers only receive clicks made after they subscribe.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.subjects.PublishSubject

class SearchResultAdapter(private val resultClickSubject: PublishSubject<SearchableItem>) :
    BaseListAdapter<SearchableItem, SearchResultAdapter.ResultViewHolder>(SearchableItem::class.java) {
    private fun onResultClicked(searchableItem: SearchableItem, view: View?) {
        resultClickSubject.onNext(searchableItem)
    }

    override fun bindViewHolder(
        viewHolder: ResultViewHolder,
        item: SearchableItem,
        releaseCompletable: CompletableAction
    ) {
        viewHolder.titleView.text = item.title
        viewHolder.resultItemView.setOnClickListener { view: View? ->
            onResultClicked(
                item,
                view
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): ResultViewHolder {
        return ResultViewHolder(parent)
    }

    /**
     * The row is inflated without attaching it to the parent, because the list attaches it later.
     */
    class ResultViewHolder(parent: ViewGroup) : BaseViewHolder2(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.search_result_item, parent, false)
    ) {
        val resultItemView: ConstraintLayout
        val titleView: TextView

        init {
            resultItemView = heldView.findViewById(R.id.result_item)
            titleView = heldView.findViewById(R.id.result_title)
        }
    }
}
