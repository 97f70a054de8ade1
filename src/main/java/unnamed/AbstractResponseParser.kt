package unnamed

import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonParser
import java.io.IOException
import java.io.InputStream
import java.io.UncheckedIOException

/**
 * Reads an answer's JSON body: a 2xx answer into the result (parseSuccess), any other into the
 * error (parseError, with the status code). Each is handed a parser on the body's first token.
 * Subclasses name the success step in several ways; each default reads the next name, and the
 * last reads nothing. The factories make the parsers that the requests ask for: one that reads
 * nothing, and one that reads the body as a class through JsonParser2.
 */
abstract class AbstractResponseParser<R, E> : GraphQlEndpointConfig<R, E>() {

    override fun parseResponse(
        statusCode: Int,
        inputStream: InputStream,
        contentLength: Int,
        contentType: String?,
        encoding: String?
    ) {
        try {
            LoganSquare.JSON_FACTORY.createParser(inputStream).use { parser ->
                if (parser.nextToken() == null) {
                    return
                }
                if (statusCode in 200..299) {
                    result = parseSuccess(parser)
                } else {
                    error = parseError(parser, statusCode)
                }
            }
        } catch (e: IOException) {
            throw UncheckedIOException(e)
        }
    }

    @Throws(IOException::class)
    protected open fun parseSuccess(parser: JsonParser): R? = parseResult(parser)

    @Throws(IOException::class)
    protected open fun parseResult(parser: JsonParser): R? = parseResponse(parser)

    @Throws(IOException::class)
    protected open fun parseResponse(parser: JsonParser): R? = null

    @Throws(IOException::class)
    protected open fun parseError(parser: JsonParser, statusCode: Int): E? = null

    companion object {
        /** A parser that reads nothing: for requests whose answer carries no result. */
        @JvmStatic
        fun <R, E> create(): AbstractResponseParser<R, E> = object : AbstractResponseParser<R, E>() {}

        @JvmStatic
        fun <R, E> createEmpty(): AbstractResponseParser<R, E> = create()

        @JvmStatic
        fun <R, E> empty(): AbstractResponseParser<R, E> = create()

        @JvmStatic
        fun <R, E> forEmptyResponse(): AbstractResponseParser<R, E> = create()

        /** A parser that reads a 2xx body as the given class. */
        @JvmStatic
        fun <R, E> forClass(type: Class<R>): AbstractResponseParser<R, E> = object : AbstractResponseParser<R, E>() {
            override fun parseSuccess(parser: JsonParser): R? = JsonParser2.parseObject(parser, type)
        }
    }
}
