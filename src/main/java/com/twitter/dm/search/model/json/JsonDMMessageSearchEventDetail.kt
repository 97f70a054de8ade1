package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase

/**
 * Object for serialization and deserialization of DM Message data from JSON
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonDMMessageSearchEventDetail : NotificationUserModelBase<Any>() {
    /**
     * Nullable, so an absent or JSON-null message_id stays distinct from zero.
     */
    @JsonField
    var messageId: Long? = null

    @JsonField
    var dm: JsonMessageSearchDm? = null
}
