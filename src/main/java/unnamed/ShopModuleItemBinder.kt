/*
 * Binds product card data into shop item views. createViewHolder inflates the item layout.
 * bindItem fills in the title, category, image and prices, logs the item and wires a click that
 * dispatches a ProductClickedData. It then sizes the card by how many items the provider holds and
 * decides whether the two price texts wrap.
 */
package unnamed

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.helper.widget.Flow

internal class ShopModuleItemBinder(
    private val layoutInflater: LayoutInflater,
    private val shopModuleItemProvider: ShopModuleItemProvider,
    private val dispatcher: ShopModuleActions,
    private val resources: Resources,
    private val shopModuleEventLogger: TimelineCallbacks
) : BaseItemBinder2<ProductCardData, ShopItemViewHolder>(ProductCardData::class.java) {

    /**
     * Converts a dimension resource to whole pixels for the current display.
     */
    private fun getDimensionSize(dimenID: Int): Int {
        return resources.getDimensionPixelSize(dimenID)
    }

    /**
     * Both price texts are measured without constraints. If price plus spacing plus original price
     * exceeds the text max width (for example 120 + 8 + 90 = 218 > 200), the Flow chains the
     * original price onto a new line. Otherwise the two stay on one line.
     */
    private fun updateTextWrap(viewHolder: ShopItemViewHolder) {
        if (viewHolder.getOriginalPriceText().visibility != View.GONE) {
            viewHolder.getPriceText().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            viewHolder.getOriginalPriceText().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

            if (viewHolder.getPriceText().measuredWidth +
                getDimensionSize(CoreDimens.priceSpacing) +
                viewHolder.getOriginalPriceText().measuredWidth > getDimensionSize(ShopModuleDimens.textMaxWidth)) {
                viewHolder.getPriceFlow().setWrapMode(Flow.WRAP_CHAIN)
            } else {
                viewHolder.getPriceFlow().setWrapMode(Flow.WRAP_NONE)
            }
        } else {
            // With the original price hidden, only one price is shown, so no wrapping is needed.
            viewHolder.getPriceFlow().setWrapMode(Flow.WRAP_NONE)
        }
    }

    private fun updatePriceWidths(viewHolder: ShopItemViewHolder) {
        // With more than one item, the card and its texts get bounded widths and the texts size to
        // their content within those bounds. A single item's card fills the parent's width.
        if (shopModuleItemProvider.getItemCount() > 1) {
            viewHolder.getLayout().maxWidth = getDimensionSize(ShopModuleDimens.itemMaxWidth)
            viewHolder.getLayout().minWidth = getDimensionSize(ShopModuleDimens.itemMinWidth)
            viewHolder.getHeaderText().layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            viewHolder.getHeaderText().maxWidth = getDimensionSize(ShopModuleDimens.textMaxWidth)
            viewHolder.getHeaderText().minWidth = getDimensionSize(ShopModuleDimens.textMinWidth)
            viewHolder.getSummaryText().layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            viewHolder.getSummaryText().maxWidth = getDimensionSize(ShopModuleDimens.textMaxWidth)
            viewHolder.getSummaryText().minWidth = getDimensionSize(ShopModuleDimens.textMinWidth)
        } else {
            viewHolder.getCardView().layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * The URL comes from thisWith and the index and key from item; bindItem passes the same item
     * for both.
     */
    private fun onItemClick(thisWith: ProductCardData, item: ProductCardData, view: View) {
        dispatcher.onClick(ProductClickedData(
            thisWith.getProductURL(),
            item.getIndex(),
            item.getProductKey()
        ))
    }

    override fun bindItem(viewHolder: ShopItemViewHolder, item: ProductCardData, releaseCompletable: ReleaseCompletable) {
        super.bindItem(viewHolder, item, releaseCompletable)
        viewHolder.getHeaderText().text = item.getTitle()
        viewHolder.getSummaryText().text = item.getCategory()
        viewHolder.getImageView().load(ImageRequest.Builder(item.getImageURL().url))
        // Without a sale price, only the regular price shows and the original-price view is hidden
        // and cleared. With one, the sale price is the main text and the regular price shows as
        // the original.
        if (item.getSalePrice().isNullOrEmpty()) {
            viewHolder.getPriceText().text = item.getPrice()
            viewHolder.getOriginalPriceText().visibility = View.GONE
            viewHolder.getOriginalPriceText().text = ""
        } else {
            viewHolder.getPriceText().text = item.getSalePrice()
            viewHolder.getOriginalPriceText().text = item.getPrice()
            viewHolder.getOriginalPriceText().visibility = View.VISIBLE
        }
        // This runs on every bind, so a rebound item is reported again.
        shopModuleEventLogger.onItemAdded(item.getIndex(), item.getProductKey())
        viewHolder.getHeldView().setOnClickListener(View.OnClickListener { view: View ->
            this.onItemClick(
                item,
                item,
                view
            )
        })
        // Sizing runs after the texts are set, because updateTextWrap measures the new price
        // strings and relies on the width rules already applied.
        updatePriceWidths(viewHolder)
        updateTextWrap(viewHolder)
    }

    override fun createViewHolder(parent: ViewGroup): ShopItemViewHolder {
        return ShopItemViewHolder(
            layoutInflater.inflate(
                ShopModuleLayouts.shopModuleItem,
                parent,
                false
            )
        )
    }
}
