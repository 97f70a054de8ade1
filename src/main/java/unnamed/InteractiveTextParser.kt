/*
 * JSON adapter for nullable Destination values; unless another parser map is passed, only the
 * "website_target" type is registered, and it is parsed as a WebsiteDestination.
 */
package unnamed

class InteractiveTextParser(parsersMap: JsonParsersMap<Destination?> = DEFAULT_PARSERS) :
    JsonTypeAdapter<Destination?>(parsersMap) {
    companion object {
        private val DEFAULT_PARSERS = JsonParsersMap.Builder<Destination?>()
            .addParser("website_target", "WebsiteTarget") { input ->
                JsonParser2.parseObject(
                    input,
                    Destination.WebsiteDestination::class.java
                )
            }
            .build()
    }
}
