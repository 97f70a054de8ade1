/*
 * Builds a GET request for explore locations with autocomplete and parses its response.
 * configureRequest sets the path and the lang parameter, and adds prefix only when it has text. On
 * success the nested parser reads a JSON array of JsonExploreLocation, converts each entry to a
 * model object and wraps them in a ListHolder2. On error it parses an EntityList instead.
 */
package unnamed

import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonParser
import com.twitter.model.json.explore.JsonExploreLocation

class ExploreLocationsRequest : RequestBuilder<ExploreLocationsRequest.ExploreLocationsArgs, ListHolder2>(ListHolder2::class.java) {

    override fun createResponseParser(): GraphQlEndpointConfig<ListHolder2, EntityList> {
        return ExploreLocationsResponseParser()
    }

    override fun configureRequest(httpRequestBuilder: GraphQlEndpointConfig2.Builder<*>, args: ExploreLocationsArgs) {
        httpRequestBuilder.setMethod(HttpMethod.CallBuilder.GET)
                .setPath("/2/guide/explore_locations_with_auto_complete.json")
                .addParameter("lang", args.lang)
                

        // A null, empty or whitespace-only prefix is left out entirely rather than sent as an
        // empty parameter.
        if (!args.prefix.isNullOrBlank()) {
            httpRequestBuilder.addParameter("prefix", args.prefix)
        }
    }

    class ExploreLocationsResponseParser : AbstractResponseParser<ListHolder2, EntityList>() {
        override fun parseSuccess(jsonReaderWrapper: JsonParser): ListHolder2 {
            val locations = LoganSquare.mapperFor(JsonExploreLocation::class.java).parseList(jsonReaderWrapper)
            val data = mutableListOf<ConnectionConfig>()
            for (location in locations) {
                data.add(location.toModelObject())
            }
            return ListHolder2.Builder().setItems(data).build()
        }

        override fun parseError(parser: JsonParser, statusCode: Int): EntityList =
                JsonParser2.parseObject(parser, EntityList::class.java)
    }

    data class ExploreLocationsArgs(val lang: String, val prefix: String?)
}
