/*
 * Builds a follow-state converter that decorates an item factory with the recommended user ids,
 * the page's timeline tag and key, and an optional suggestion context.
 */
package com.twitter.aeromod.onboarding.legacy.userrecommendationurp.di

import com.twitter.aeromod.onboarding.legacy.userrecommendationurt.OCFUserRecommendationsContentViewProvider
import unnamed.Converter
import unnamed.Countable
import unnamed.FollowItem
import unnamed.FollowStateConverter
import unnamed.LazyValue
import unnamed.SuggestionContext
import unnamed.UrpPageArguments

interface FollowProviders {
    fun createFollowsDataSource(
        factory: Converter<Countable, FollowItem.Config>,
        arguments: UrpPageArguments,
        followSupplier: LazyValue<Set<Long>>
    ): Converter<Countable, FollowItem.Config> {
        val requestParams = arguments.getRequestParams()
        // The suggestion context is built from the "id" and "context" request values when present
        val suggestionContext = if (requestParams == null) {
            null
        } else {
            // The "id" value is cast to a non-null String, so a missing or non-string id throws; a
            // missing "context" becomes null.
            SuggestionContext(
                requestParams.values["id"] as String,
                requestParams.values["context"] as String?
            )
        }
        return FollowStateConverter(
            factory,
            followSupplier,
            arguments.getTimelineTag(),
            arguments.getTimelineKey(),
            suggestionContext
        )
    }

    fun createFollowSupplier(provider: OCFUserRecommendationsContentViewProvider): LazyValue<Set<Long>> {
        // Wraps the provider call in a LazyValue instead of calling it at this point.
        return LazyValue { provider.getRecommendedUserIds() }
    }
}
