/*
 * Decodes ComposerAttachment values from JSON by choosing a concrete subtype parser from a
 * registry keyed by a type name. The registry maps each of three names to a function that hands
 * the parser to JsonModelParser with the matching subclass. The finished registry is passed to the
 * JsonTypeAdapter base class, which receives no other configuration here.
 */
package unnamed

class DMSearchAttachmentAdapter : JsonTypeAdapter<ComposerAttachment>(parserRegistry) {
    companion object {
        private val parserRegistry = JsonParsersMap.Builder<ComposerAttachment>()
            .put("DMCardAttachment") { parser -> parseCardAttachment(parser) }
            .put("DMMediaAttachment") { parser -> parseMediaAttachment(parser) }
            .put("DMTweetAttachment") { parser -> parseTweetAttachment(parser) }
            .build()

        private fun parseCardAttachment(parser: JsonInputParser): ComposerAttachment =
            JsonModelParser.parseObject(parser, ComposerAttachment.CardAttachment::class.java)

        private fun parseMediaAttachment(parser: JsonInputParser): ComposerAttachment =
            JsonModelParser.parseObject(parser, ComposerAttachment.MediaAttachment::class.java)

        private fun parseTweetAttachment(parser: JsonInputParser): ComposerAttachment =
            JsonModelParser.parseObject(parser, ComposerAttachment.TweetAttachment::class.java)
    }
}
