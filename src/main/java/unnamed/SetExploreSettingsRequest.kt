/*
 * Builds a POST request to the set-explore-settings endpoint from an ExploreSettings value. It
 * also adds country and language from the constructor's locale, but only when each is non-empty.
 */
package unnamed

import java.util.Locale

/**
 * Sets the explore settings.
 */
class SetExploreSettingsRequest(private val locale: Locale) : RequestBuilder<ExploreSettings, ConstantFunction>(ConstantFunction::class.java) {

    override fun configureRequest(builder: GraphQlEndpointConfig2.Builder<*>, exploreSettings: ExploreSettings) {
        val country = locale.country
        val language = LocaleUtils.languageCode(locale)
        // A locale with no region, such as Locale("en"), adds no country parameter; the language
        // check below works the same way on LocaleUtils' code.
        if (!(country == null || country.length == 0)) {
            builder.addParam("country", country)
        }
        if (language.length > 0) {
            builder.addParam("lang", language)
        }
        // The path, the three settings fields and the POST method are set after the optional
        // locale parameters and are always sent.
        builder.setPath("/2/guide/set_explore_settings.json")
            .addParam("places", exploreSettings.places)
            .addParam("use_current_location", exploreSettings.useCurrentLocation)
            .addParam("use_personalized_trends", exploreSettings.usePersonalizedTrends)
            .setMethod(HttpMethod.CallBuilder.POST)
    }

    /** The answer carries nothing that is read: a 2xx one is the settings' acceptance. */
    override fun createResponseParser(): GraphQlEndpointConfig<ConstantFunction, EntityList> =
        AbstractResponseParser.forClass(ConstantFunction::class.java)
}
