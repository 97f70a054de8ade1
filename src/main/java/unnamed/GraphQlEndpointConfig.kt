package unnamed

import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.InputStream
import java.nio.charset.Charset

/**
 * The response side of a GraphQL endpoint. parseResponse reads a successful response's body: the
 * result is the object found under the body's "data" object by following the path of keys, read
 * as resultType by [JsonParser2]: a JSON model through its LoganSquare mapper, another model through
 * the type converter registered for it. A spec without a result type reads nothing, and a
 * status other than 200 leaves result and error as they are. Subclasses may parse in their own way
 * and set result and error themselves. It is the GraphQL kind of [EndpointResultSpec].
 */
open class GraphQlEndpointConfig<R, E> @JvmOverloads constructor(
    private val resultType: Class<R>? = null,
    private val path: List<String> = emptyList()
) : EndpointResultSpec<R, E>() {
    override fun parseResponse(
        statusCode: Int,
        inputStream: InputStream,
        contentLength: Int,
        contentType: String?,
        encoding: String?
    ) {
        if (statusCode != 200 || resultType == null) {
            return
        }
        val charset = encoding?.let { runCatching { Charset.forName(it) }.getOrNull() } ?: Charsets.UTF_8
        val body = inputStream.reader(charset).readText()
        LoganSquare.JSON_FACTORY.createParser(body).use { parser ->
            parser.nextToken()
            if (descend(parser, listOf(DATA) + path)) {
                result = JsonParser2.parseObject(parser, resultType)
            }
        }
    }

    /** Moves the parser onto the value under the given keys; false when one is missing. */
    private fun descend(parser: JsonParser, keys: List<String>): Boolean {
        for (key in keys) {
            if (parser.currentToken() != JsonToken.START_OBJECT) {
                return false
            }
            var found = false
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                parser.nextToken()
                if (name == key) {
                    found = true
                    break
                }
                parser.skipChildren()
            }
            if (!found) {
                return false
            }
        }
        return true
    }

    companion object {
        private const val DATA = "data"

        @JvmStatic
        fun <R, E> createEmpty(): GraphQlEndpointConfig<R, E> = GraphQlEndpointConfig()

        @JvmStatic
        fun <R, E> create(): GraphQlEndpointConfig<R, E> = createEmpty()
    }
}
