/*
 * Parses a JSON object holding "slice_info" and "items" into a Slice, reading each array item with
 * the caller-supplied mapping. parse goes through the object field by field. It passes slice_info
 * to parseSliceInfo, which gathers the previous_cursor and next_cursor strings, and passes items
 * to parseArray. Other fields are skipped. A JSON null in place of the object yields null, a
 * missing field fails at END_OBJECT, and running out of tokens throws the EOF error.
 */
package unnamed

import com.twitter.model.json.common.InvalidJsonFormatException

/**
 * A [ModelJsonParser] for [Slice]s of models, each item being read with [mapping].
 */
class SliceParser<T> constructor(val mapping: (JsonParser) -> T) : ModelJsonParser<Slice<out T>?>() {

    /**
     * Rejects anything but START_ARRAY at g(). It then calls T() on each pass and hands the parser
     * to mapper for every token other than END_ARRAY, so [] gives an empty list. A null from T()
     * ends the loop and throws.
     */
    @Throws(IOException::class)
    private fun <T> JsonParser.parseArray(mapper: (JsonParser) -> T): List<T> {
        if (this.g() != JsonToken.START_ARRAY) {
            throw InvalidJsonFormatException("Invalid json token encountered: Expected ARRAY found ${this.g()}")
        }
        val mappedTypeList = mutableListOf<T>()
        while (this.T() != null) {
            when (this.g()) {
                JsonToken.END_ARRAY -> return mappedTypeList
                else -> mappedTypeList.add(mapper(this))
            }
        }
        throw InvalidJsonFormatException("Invalid json unexpected EOF")
    }

    /**
     * A JSON null returns null without calling valueParser; every other token goes to valueParser,
     * which may still reject it.
     */
    @Throws(IOException::class)
    private fun <T> JsonParser.parseNullableValue(valueParser: (JsonParser) -> T): T? {
        return when (this.b()) {
            JsonToken.VALUE_NULL -> null
            else -> valueParser(this)
        }
    }

    /**
     * Accepts an object or a JSON null, which returns null. Absent cursors stay null, so {} yields
     * a SliceInfo with both cursors null.
     */
    @Throws(IOException::class)
    private fun JsonParser.parseSliceInfo(): SliceInfo? {
        when (this.b()) {
            JsonToken.START_OBJECT -> Unit
            JsonToken.VALUE_NULL -> return null
            else -> throw InvalidJsonFormatException("Invalid json token encountered: ${this.g()}")
        }

        var previousCursor: String? = null
        var nextCursor: String? = null

        while (this.T() != null) {
            when (this.b()) {
                JsonToken.FIELD_NAME -> Unit
                JsonToken.END_OBJECT -> return SliceInfo(
                    previousCursor = previousCursor,
                    nextCursor = nextCursor
                )
                else -> throw InvalidJsonFormatException("Invalid json token encountered: ${this.g()}")
            }

            // Each cursor is read through parseNullableValue and parseString, so a JSON null
            // stores null and a number throws. A repeated field keeps its last value.
            when (this.f()) {
                "previous_cursor" -> {
                    this.T()
                    previousCursor = parseNullableValue { parseString(it) }
                }
                "next_cursor" -> {
                    this.T()
                    nextCursor = parseNullableValue { parseString(it) }
                }
                // skip any other fields we might have not included in Data model
                else -> {
                    val token = this.T()
                    if (token.h()) {
                        this.U()
                    } else {
                        token.d()
                    }
                }
            }
        }
        throw InvalidJsonFormatException("Invalid json unexpected EOF")
    }

    /**
     * Only VALUE_STRING is accepted; numbers and booleans are rejected rather than converted to
     * text.
     */
    @Throws(InvalidJsonFormatException::class)
    private fun parseString(jsonParser: JsonParser): String {
        if (jsonParser.b() != JsonToken.VALUE_STRING) {
            throw InvalidJsonFormatException("Invalid json token encountered: Expected STRING found ${jsonParser.getCurrentToken()}")
        }

        return jsonParser.text
    }

    /**
     * Follows the same field loop as parseSliceInfo, but on the outer object.
     */
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Slice<out T>? {
        when (jsonParser.b()) {
            JsonToken.START_OBJECT -> Unit
            JsonToken.VALUE_NULL -> return null
            else -> throw InvalidJsonFormatException("Invalid json token encountered: ${jsonParser.getCurrentToken()}")
        }
        var sliceInfo: SliceInfo? = null
        var items: List<T>? = null
        while (jsonParser.nextToken() != null) {
            when (jsonParser.b()) {
                JsonToken.FIELD_NAME -> Unit
                // Both fields must have been set by now, and a slice_info that was JSON null also
                // fails here. Example: {"items": []} throws, while {"slice_info": {}, "items": []}
                // gives empty items and two null cursors.
                JsonToken.END_OBJECT -> return Slice(
                    sliceInfo = sliceInfo ?: throw InvalidJsonFormatException(
                        "Invalid json token encountered: expected FIELD with names \"slice_info\", \"items\" and found none."
                    ),
                    items = items ?: throw InvalidJsonFormatException(
                        "Invalid json token encountered: expected FIELD with names \"slice_info\", \"items\" and found none."
                    )
                )
                else -> throw InvalidJsonFormatException("Invalid json token encountered: ${jsonParser.getCurrentToken()}")
            }

            when (jsonParser.getCurrentName()) {
                "slice_info" -> {
                    jsonParser.nextToken()
                    sliceInfo = jsonParser.parseSliceInfo()
                }
                "items" -> {
                    jsonParser.nextToken()
                    // Items are mapped with the class's mapping; parseArray's own T only shadows
                    // the class parameter.
                    items = jsonParser.parseArray(mapping)
                }
                // skip any other fields we might have not included in Data model
                else -> {
                    val token = jsonParser.nextToken()
                    if (token.h()) {
                        jsonParser.skipChildren()
                    } else {
                        token.d()
                    }
                }
            }
        }
        throw InvalidJsonFormatException("Invalid json unexpected EOF")
    }

    /**
     * Builds the mapping from objectClass through JsonParser2.parseObject and turns a null result
     * into an error, so items from this path are never null.
     */
    @Suppress("unused")
    constructor(objectClass: Class<T>) : this({ jsonParser: JsonParser ->
        JsonParser2.parseObject(jsonParser, objectClass)
            ?: throw InvalidJsonFormatException(
                "Expected ModelParser to produce instance of ${objectClass.name}, but received none."
            )
    })
}
