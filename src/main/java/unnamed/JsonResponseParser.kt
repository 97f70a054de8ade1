/*
 * Parses a search response body by scanning tokens to the first object and handing it to
 * DmSearchResponseParser; error bodies are parsed as an EntityList.
 */
package unnamed

import java.io.IOException

class JsonResponseParser : EmptyMarker6<DmSearchResponse2, EntityList>() {

    @Throws(IOException::class)
    override fun parseBody(jsonParser: JsonParser): DmSearchResponse2? {
        var token: JsonToken? = jsonParser.getCurrentToken()
        // Returns null when the array ends or the tokens run out before any object starts.
        while (token != null && token != JsonToken.END_ARRAY) {
            if (token == JsonToken.START_OBJECT) {
                return DmSearchResponseParser().parse(jsonParser)
            }
            token = jsonParser.nextToken()
        }
        return null
    }

    override fun parseError(jsonParser: JsonParser, statusCode: Int): EntityList {
        return JsonParser2.parseObject(jsonParser, EntityList::class.java)
    }
}
