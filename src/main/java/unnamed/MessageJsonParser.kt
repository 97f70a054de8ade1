package unnamed

import java.io.IOException

/**
 * Delegates to LegacyStorage.instance; any IOException propagates to the caller.
 */
internal class MessageJsonParser : JsonParser<DMSearchMessageInfo>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonReader2): DMSearchMessageInfo =
        LegacyStorage.instance.parse(jsonParser)
}
