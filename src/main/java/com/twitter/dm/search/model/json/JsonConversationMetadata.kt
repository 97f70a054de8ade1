/*
 * Holds the conversation fields read from and written to JSON, with property names mapped to
 * lower-case underscore keys such as conversation_id. Avatar and name may stay null, while
 * conversationId and conversationType are lateinit and stay unset until their field is parsed.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.ConversationType
import unnamed.NotificationUserModelBase
import unnamed.SafeEnumAdapter
import unnamed.SizedImageKey

/**
 * Json model for Conversation Metadata.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonConversationMetadata: NotificationUserModelBase<Any>() {

    @JsonField
    var avatar: SizedImageKey? = null

    @JsonField
    lateinit var conversationId: String

    @JsonField(typeConverter = SafeEnumAdapter::class)
    lateinit var conversationType: ConversationType

    @JsonField
    var name: String? = null
}
