/*
 * Declares a data source that turns a JsonAttributionRequestInput into a Result8 over
 * AttributionRequestResponse and BasicTippableEntityListHolder, plus a factory for building one.
 */
package unnamed

import com.twitter.model.json.tracking.JsonAttributionRequestInput
import com.twitter.util.user.UserIdentifier

interface AttributionRequestSource : TipJarSettings {
    val attributionRequestFactory: DataSource<JsonAttributionRequestInput, Result8<AttributionRequestResponse, BasicTippableEntityListHolder>>

    interface Factory {
        // Unless overridden, each call returns a new TopicsFetcher built from the given user and
        // configurator.
        fun create(
            userIdentifier: UserIdentifier,
            attributionRequestConfigurator: AttributionRequestConfigurator
        ): DataSource<JsonAttributionRequestInput, Result8<AttributionRequestResponse, BasicTippableEntityListHolder>> =
            TopicsFetcher(userIdentifier, attributionRequestConfigurator)
    }

    companion object
}
