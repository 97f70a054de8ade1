/*
 * Checks whether card data holds every value needed to host a newsletter issue card, passing the
 * object graph builder and view inflater to AbstractCardHost.
 */
package unnamed

import com.twitter.card.newsletter.di.card.NewsletterIssueCardObjectGraph

class NewsletterIssueCardHandler(cardObjectGraphBuilder: NewsletterIssueCardObjectGraph.Builder, cardViewFactory: CardViewInflater) : AbstractCardHost(cardObjectGraphBuilder, cardViewFactory) {
  override fun hasAllRequiredValues(displayMode: Behaviour, cardData: CardData): Boolean {
    // All five keys must parse to non-blank values. The && chain stops at the first null or blank
    // one, and displayMode does not affect the result.
    return !ValueParser.parseValue("newsletter_profile_url", cardData).isNullOrBlank() && !ValueParser.parseValue("issue_url", cardData).isNullOrBlank() && !ValueParser.parseValue("issue_title", cardData).isNullOrBlank() && !ValueParser.parseValue("revue_account_id", cardData).isNullOrBlank() && !ValueParser.parseValue("card_url", cardData).isNullOrBlank()
  }
}
