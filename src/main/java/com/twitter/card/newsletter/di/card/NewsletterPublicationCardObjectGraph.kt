/*
 * Declares the publication card's object graph on LegacyCardObjectGraph, with a builder type and a
 * module whose only provision resolves the tweet through CardContext.getTweet, as the issue card's
 * graph does.
 */
package com.twitter.card.newsletter.di.card

import com.twitter.card.di.card.LegacyCardObjectGraph
import unnamed.CardContext
import unnamed.GraphAnnotation
import unnamed.Tweet2

@GraphAnnotation
interface NewsletterPublicationCardObjectGraph : LegacyCardObjectGraph {

    @GraphAnnotation.Builder
    interface Builder : LegacyCardObjectGraph.Builder

    interface NewsletterPublicationCardModule {
        /**
         * Returns the tweet tied to the given [CardContext].
         */
        fun tweet(cardContext: CardContext): Tweet2 = CardContext.getTweet(cardContext)
    }
}
