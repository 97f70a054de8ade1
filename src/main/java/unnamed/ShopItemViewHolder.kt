/*
 * Holds the views of one shop product card in a RecyclerView. Each child view is looked up by id
 * once, when the holder is constructed, so binding code can set the image, texts, price flow and
 * card without searching again. heldView exposes the holder's itemView to HeldViewHolder users.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.twitter.media.ui.fresco.FrescoMediaImageView

class ShopItemViewHolder(view: View) : RecyclerView.ViewHolder(view), HeldViewHolder {

    override val heldView: View
        get() = itemView

    /**
     * These properties are non-null, so an id that is missing from the layout makes construction
     * throw.
     */
    val imageView: FrescoMediaImageView = view.findViewById(ShopItemViewIds.shop_item_image_view)
    val headerText: TextView = view.findViewById(ShopItemViewIds.shop_item_header)
    val summaryText: TextView = view.findViewById(ShopItemViewIds.shop_item_summary)
    val priceText: TextView = view.findViewById(ShopItemViewIds.shop_item_price_text)
    val originalPriceText: TextView = view.findViewById(ShopItemViewIds.shop_item_original_price_text)
    val layout: ConstraintLayout = view.findViewById(ShopItemViewIds.shop_item_layout)
    val priceFlow: Flow = view.findViewById(ShopItemViewIds.price_flow)
    val cardView: MaterialCardView = view.findViewById(ShopItemViewIds.product_card_view)
}
