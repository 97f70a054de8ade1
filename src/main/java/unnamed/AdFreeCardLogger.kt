/*
 * Logs click and impression analytics events for a card, naming each with the element plus an
 * "_ad_free" suffix and attaching an item that carries the card's ad-free flag. The page and
 * section come from the optional association, and the component comes from the last item passed to
 * setCurrentItem; each falls back to an empty string when missing.
 */
package unnamed

import android.content.Context

class AdFreeCardLogger(
  private val context: Context,
  private val scribeAssociation: ScribeAssociation?
) {

  private var currentItem: ParcelableSuggestionSource? = null

  /**
   * Builds the item from the card and passes the same flag into both fields of the article
   * details.
   */
  private fun buildAdFreeCard(cardInstanceData: CardData, isAdFree: Boolean): ScribeItem {
    val scribeItem = ScribeItemFactory.fromCard(context, cardInstanceData, null)
    scribeItem.articleDetails = ArticleScribeDetails(isAdFree, isAdFree)
    return scribeItem
  }

  fun logClick(element: String, cardInstanceData: CardData, isAdFreeArticle: Boolean) {
    val eventName = EventName.create(
      scribeAssociation?.page() ?: "",
      scribeAssociation?.section() ?: "",
      currentItem?.scribeComponent() ?: "",
      "${element}_ad_free",
      "click"
    )
    Analytics.log(
      ClientEventLog(eventName)
        .setAssociation(scribeAssociation)
        .addItem(buildAdFreeCard(cardInstanceData, isAdFreeArticle))
    )
  }

  fun logImpression(element: String, cardInstanceData: CardData, isAdFreeArticle: Boolean) {
    val eventName = EventName.create(
      scribeAssociation?.page() ?: "",
      scribeAssociation?.section() ?: "",
      currentItem?.scribeComponent() ?: "",
      "${element}_ad_free",
      "impression"
    )
    Analytics.log(
      ClientEventLog(eventName)
        .setAssociation(scribeAssociation)
        .addItem(buildAdFreeCard(cardInstanceData, isAdFreeArticle))
    )
  }

  fun setCurrentItem(item: ParcelableSuggestionSource?) {
    currentItem = item
  }

  companion object
}
