package unnamed

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.twitter.ui.components.button.compose.HorizonComposeButton

/**
 * A view holder for a list with a header view and a call-to-action button.
 */
class HeaderCtaViewHolder(layoutInflater: LayoutInflater) :
    InflatedViewHolder(layoutInflater, HolderResources.root, HolderResources.content) {

    private val recyclerDelegate = ScrollingRecyclerList(
        heldView.context,
        heldView.findViewById<RecyclerView>(HolderIds.list)
    )
    /**
     * Inflated without a parent, the header stays detached until init adds it to the list.
     */
    private val headerView = layoutInflater.inflate(HolderLayouts.header, null)
    private val ctaButton = heldView.findViewById<HorizonComposeButton>(HolderIds.ctaButton)

    init {
        recyclerDelegate.attachView(headerView)
    }

    /**
     * Sets the adapter of the list.
     */
    fun setAdapter(adapter: ItemAdapter<ListItem>) {
        recyclerDelegate.setAdapter(adapter)
    }

    fun setCtaLabel(label: String) {
        ctaButton.text = label
    }

    /**
     * Binds the data of [header] to the header view.
     */
    fun bindHeader(header: HeaderModel, textProcessor: TextViewBinder) {
        // A new binder wraps the header view on each call. The title goes through showItem and the
        // subtitle through updateItem.
        val headerBinder = TweetQuoteViewHolder(headerView)
        headerBinder.showItem(textProcessor, header.title())
        headerBinder.updateItem(textProcessor, header.subtitle())
    }

    val ctaButtonClicks: io.reactivex.Observable<View>
        get() = ViewClicks.clicks(ctaButton)

    fun setCtaEnabled(isEnabled: Boolean) {
        ctaButton.isEnabled = isEnabled
    }
}
