/*
 * Decides whether a newsletter publication card can be shown, handing its object graph builder and
 * view factory to AbstractCardHost.
 */
package unnamed

import com.twitter.card.newsletter.di.card.NewsletterPublicationCardObjectGraph

/**
 * Factory for newsletter publication cards
 */
class NewsletterCardFactory
constructor(
    cardObjectGraphBuilder: NewsletterPublicationCardObjectGraph.Builder,
    cardViewFactory: CardViewFactory
) : AbstractCardHost(cardObjectGraphBuilder, cardViewFactory) {
    override fun canDisplay(displayMode: Behaviour, cardData: CardData): Boolean {
        // displayMode is ignored; one null or blank field, such as an empty revue_account_id,
        // rejects the card.
        return !ValueParser.parseValue("newsletter_profile_url", cardData).isNullOrBlank() &&
            !ValueParser.parseValue("newsletter_title", cardData).isNullOrBlank() &&
            !ValueParser.parseValue("revue_account_id", cardData).isNullOrBlank() &&
            !ValueParser.parseValue("card_url", cardData).isNullOrBlank()
    }
}
