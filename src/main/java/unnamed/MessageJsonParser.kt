/*
 * Parses a DMSearchMessageInfo by delegating to LegacyStorage.instance's parse.
 */
package unnamed

import java.io.IOException

internal class MessageJsonParser : JsonParser<DMSearchMessageInfo>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): DMSearchMessageInfo =
        LegacyStorage.instance.parse(jsonParser)
}
