/*
 * Holds one DM message search hit, made of the message info and its highlighting data, and
 * converts it into a DmSearchResponse.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.DMSearchMessageInfo
import unnamed.DmHighlighting
import unnamed.DmSearchResponse
import unnamed.MessageJsonParser
import unnamed.NotificationUserModelBase

/**
 * Root object for DM message search response.
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonDMMessagesModularSearchResponse : NotificationUserModelBase<DmSearchResponse>() {
    // DM Message search response
    @JsonField(typeConverter = MessageJsonParser::class)
    var dmEvent: DMSearchMessageInfo? = null
    // Fields to perform highlighting
    @JsonField
    var highlighting: DmHighlighting? = null
    /**
     * The model receives both values unchanged, so a result without dm_event or highlighting
     * passes null on.
     */
    public override fun toModel(): DmSearchResponse {
        return DmSearchResponse(dmEvent, highlighting)
    }
}
