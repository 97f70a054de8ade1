/*
 * Shows a product's name, price and URL in three text views from R.layout.product_item, filled
 * through separate setters.
 */
package unnamed

import android.view.LayoutInflater

import com.twitter.ui.components.text.legacy.TypefacesTextView

class ProductViewHolder(
  layoutInflater: LayoutInflater
) : TapViewHolder(layoutInflater, R.layout.product_item) {

  private val productNameView: TypefacesTextView = heldView.findViewById(R.id.product_name)
  private val formattedPriceView: TypefacesTextView = heldView.findViewById(R.id.formatted_price)
  private val vanityUrlView: TypefacesTextView = heldView.findViewById(R.id.vanity_url)

  /**
   * Clears all three fields so text from an earlier product does not linger; any value set before
   * this call is wiped.
   */
  override fun onBind() {
    productNameView.text = null
    formattedPriceView.text = null
    vanityUrlView.text = null
  }

  fun setPrice(price: String) {
    formattedPriceView.text = price
  }

  fun setName(name: String) {
    productNameView.text = name
  }

  fun setUrl(url: String) {
    vanityUrlView.text = url
  }
}
