/*
 * Builds a GET request for the explore settings, sending the locale's language code as lang, and
 * parses the JSON reply into ExploreSettings. The parser overwrites only the settings whose keys
 * appear in the reply.
 */
package unnamed

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.util.Locale

/**
 * Reads the explore settings, the ones that [SetExploreSettingsRequest] sets: a GET beside its POST, answered
 * under the keys of its parameters (the path and keys are inferred; no file holds this request).
 */
class GetExploreSettingsRequest(private val locale: Locale) : RequestBuilder<ConstantFunction, ExploreSettings>(ExploreSettings::class.java) {

    override fun configureRequest(httpRequestBuilder: GraphQlEndpointConfig2.Builder<*>, args: ConstantFunction) {
        httpRequestBuilder.setMethod(HttpMethod.CallBuilder.GET)
            .setPath("/2/guide/get_explore_settings.json")
            .addParam("lang", LocaleUtils.languageCode(locale))
    }

    override fun createResponseParser(): GraphQlEndpointConfig<ExploreSettings, EntityList> =
        object : AbstractResponseParser<ExploreSettings, EntityList>() {
            override fun parseSuccess(parser: JsonParser): ExploreSettings {
                // Starting from the initial state's settings means a reply that omits a key keeps
                // that setting's initial value instead of failing.
                var settings = ExploreSettingsViewState.initialState().settings
                // The loop runs while the next token is a field name, so it ends at the object's
                // closing brace; each value token is reached by advancing once more.
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    parser.nextToken()
                    // Unknown keys skip their whole value, nested objects and arrays included, so
                    // the next nextToken lands on the following field name; a non-string places
                    // value becomes an empty string.
                    settings = when (name) {
                        "places" -> settings.copy(places = parser.valueAsString.orEmpty())
                        "use_current_location" -> settings.copy(useCurrentLocation = parser.valueAsBoolean)
                        "use_personalized_trends" -> settings.copy(usePersonalizedTrends = parser.valueAsBoolean)
                        else -> settings.also { parser.skipChildren() }
                    }
                }
                return settings
            }
        }
}
