package unnamed

/**
 * Reads the `"conversation_id"` key as a [String].
 */
class ConversationIdKeys : JsonPathParser<String>(String::class.java, "conversation_id")
