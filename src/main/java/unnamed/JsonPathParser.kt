/*
 * Walks a JSON token stream down a fixed list of object keys and hands the parser, positioned on
 * the value at the end of that path, to a mapping function. The secondary constructors build that
 * mapping from a TypeConverter or a model class and throw when it yields null. parse starts the
 * recursive parseAtPath at key index zero, and each level consumes its whole enclosing object,
 * skipping unrelated fields.
 */
package unnamed

import com.bluelinelabs.logansquare.typeconverters.TypeConverter
import com.twitter.model.json.common.InvalidJsonFormatException

/**
 * Parses all json content along a path.
 * The mapping function is used to determine the output based on the provided [JsonParser] located at the end of the path.
 */
open class JsonPathParser<T>(
    private val path: List<String>,
    private val mapping: (parser: JsonParser) -> T
) : ParsingTypeConverter<T>() {
    /**
     * The parser must already sit on the first token, because parseAtPath reads currentToken
     * before advancing.
     */
    final override fun parse(jsonParser: JsonParser): T? = parseAtPath(jsonParser, 0)

    /**
     * The lambda turns a null from the converter into InvalidJsonFormatException, so a non-null
     * value at the path either maps to an instance or fails loudly.
     */
    constructor(typeConverter: TypeConverter<T>, parsingPath: List<String>) : this(
        parsingPath,
        { jsonReader: JsonParser ->
            typeConverter.parse(jsonReader)
                ?: throw InvalidJsonFormatException(
                    "Expected TypeConverter <" +
                        "${typeConverter::class.java.name}" +
                        "> to produce instance, but received none."
                )
        }
    )

    constructor(typeConverter: TypeConverter<T>, vararg path: String) : this(
        typeConverter,
        path.toList()
    )

    constructor(objectClass: Class<T>, parsingPath: List<String>) : this(
        parsingPath,
        { jsonReader: JsonParser ->
            JsonParser2.parseObject(jsonReader, objectClass)
                ?: throw InvalidJsonFormatException(
                    "Expected ModelParser to produce instance" +
                        " of ${objectClass.name}, but received none."
                )
        }
    )

    constructor(objectClass: Class<T>, parsingPath: List<String>, isGraphQl: Boolean) : this(
        parsingPath,
        { jsonReader: JsonParser ->
            JsonParser2.parseObject(jsonReader, objectClass, isGraphQl)
                ?: throw InvalidJsonFormatException(
                    "Expected ModelParser to produce instance" +
                        " of ${objectClass.name}, but received none."
                )
        }
    )

    constructor(objectClass: Class<T>, vararg path: String) : this(
        objectClass,
        path.toList()
    )

    /**
     * Example with path [a, b] on {"a":{"b":5},"c":[1]}: level 0 matches a and recurses, level 1
     * matches b and maps the token 5 at level 2, then level 0 skips the array under c and returns
     * the mapped value at the closing END_OBJECT.
     */
    private fun parseAtPath(jsonParser: JsonParser, keyIndex: Int): T? {
        if (keyIndex < path.size) { // We are still traveling along the path
            when (jsonParser.currentToken()) {
                JsonToken.START_OBJECT -> {
                    // Seek our target key
                    var returnValue: T? = null
                    while (jsonParser.nextToken() != null) {
                        when (jsonParser.currentToken()) {
                            // Returns null when the key never appeared; if the key repeats, the
                            // last match wins because returnValue is overwritten.
                            JsonToken.END_OBJECT -> return returnValue
                            JsonToken.FIELD_NAME -> {
                                // Continue down the path
                                if (jsonParser.currentName() == path[keyIndex]) {
                                    // Moves from the field name onto its value so the next level
                                    // starts on the value's first token.
                                    jsonParser.nextToken()
                                    returnValue = parseAtPath(jsonParser, keyIndex + 1)
                                } else {
                                    // Skip this key since we arent interested
                                    val token = jsonParser.nextToken()
                                    // Nested objects and arrays are skipped whole, while scalars
                                    // need no extra step because the loop's next nextToken moves
                                    // past them.
                                    if (token.isStructStart()) {
                                        jsonParser.skipChildren()
                                    } else if (!token.isScalarValue()) {
                                        throw InvalidJsonFormatException(
                                            "Invalid json token encountered: ${jsonParser.currentToken()} at " +
                                                "[${path.takeLast(keyIndex).joinToString()}]. " +
                                                "Expected OBJECT, ARRAY, or VALUE."
                                        )
                                    }
                                }
                            }
                            else -> throw InvalidJsonFormatException(
                                "Invalid json token encountered: ${jsonParser.currentToken()} at " +
                                    "[${path.takeLast(keyIndex).joinToString()}]. " +
                                    "Expected FIELD_NAME or END_OBJECT."
                            )
                        }
                    }
                    // Reached when the stream ends before the object closes.
                    throw InvalidJsonFormatException("Invalid json unexpected EOF")
                }
                // A null anywhere along the path yields null rather than an error.
                JsonToken.VALUE_NULL -> return null
                else -> throw InvalidJsonFormatException(
                    "Invalid json token encountered: ${jsonParser.currentToken()} at " +
                        "[${path.takeLast(keyIndex).joinToString()}]. " +
                        "Expected START_OBJECT or VALUE_NULL."
                )
            }
        } else { // We have reached the desired value key
            // A JSON null at the target skips mapping, so the mapping function never receives
            // VALUE_NULL.
            if (jsonParser.currentToken() == JsonToken.VALUE_NULL) {
                return null
            }
            return mapping(jsonParser)
        }
    }
}
