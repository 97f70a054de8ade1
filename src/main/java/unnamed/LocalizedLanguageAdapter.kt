/*
 * Binds language items to checkbox rows and reports taps as a stream. Each bound row shows the
 * language's display and localized names and the item's selection state. A click pushes that item
 * into a subject that selectionEvents exposes.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject

class LocalizedLanguageAdapter : BaseItemBinder2<LanguageItem, SelectableItemViewHolder>(LanguageItem::class.java) {

    /**
     * A PublishSubject delivers only taps made after a subscriber attaches; earlier taps reach no
     * one.
     */
    private val selectionSubject: PublishSubject<LanguageItem> = PublishSubject.create()

    override fun bindViewHolder(viewHolder: SelectableItemViewHolder, item: LanguageItem, releaseCompletable: CompletableAction) {
        viewHolder.checkBox.text = viewHolder.heldView.context
            .getString(R.string.languages_item, item.language.displayName, item.language.localizedName)
        viewHolder.checkBox.isChecked = item.isSelected
        // The listener is replaced on every bind, so a recycled row reports the item it was most
        // recently bound to.
        viewHolder.checkBox.setOnClickListener { selectionSubject.onNext(item) }
    }

    override fun createViewHolder(parent: ViewGroup): SelectableItemViewHolder {
        // Passing false keeps the inflated row detached; the parent only supplies layout
        // parameters.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.subtask_check_list_item, parent, false)
        return SelectableItemViewHolder(itemView)
    }

    fun selectionEvents(): io.reactivex.Observable<LanguageItem> {
        return selectionSubject
    }
}
