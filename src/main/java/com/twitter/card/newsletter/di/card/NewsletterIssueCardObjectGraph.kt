/*
 * Declares the newsletter issue card's object graph on top of LegacyCardObjectGraph; its module
 * supplies the card's tweet by reading it from the CardContext.
 */
package com.twitter.card.newsletter.di.card

import com.twitter.card.di.card.LegacyCardObjectGraph
import unnamed.CardContext
import unnamed.GraphAnnotation
import unnamed.Tweet2

@GraphAnnotation
interface NewsletterIssueCardObjectGraph : LegacyCardObjectGraph {

    @GraphAnnotation.Builder
    interface Builder : LegacyCardObjectGraph.Builder

    interface NewsletterIssueCardModule {
        fun tweet(cardContext: CardContext): Tweet2 = CardContext.getTweet(cardContext)
    }
}
