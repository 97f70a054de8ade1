/*
 * Configures JsonPathParser for JsonDmMessageSearchConversation with the fixed string "legacy";
 * all parsing is inherited.
 */
package unnamed

import com.twitter.dm.search.model.json.JsonDmMessageSearchConversation

class DmMessageSearchConversationFactory : JsonPathParser<JsonDmMessageSearchConversation>(
    JsonDmMessageSearchConversation::class.java,
    "legacy"
)
