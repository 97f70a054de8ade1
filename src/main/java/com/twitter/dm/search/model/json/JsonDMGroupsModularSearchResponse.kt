/*
 * Holds one DM group search hit, made of the group conversation and the highlighting data, and
 * converts it into the DmGroupModularSearchResponse model.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.ConversationInfo
import unnamed.DmGroupModularSearchResponse
import unnamed.DmHighlighting
import unnamed.NotificationUserModelBase
import unnamed.ResponseJsonParser

/**
 * Contains Modular search results for DM Groups (aka GroupConversationInfo)
 */
@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonDMGroupsModularSearchResponse : NotificationUserModelBase<DmGroupModularSearchResponse>() {
    // Info of Group DM conversation
    @JsonField(typeConverter = ResponseJsonParser::class)
    var dmConvoSearch: ConversationInfo.GroupConversationInfo? = null
    // Fields to perform highlighting
    @JsonField
    var highlighting: DmHighlighting? = null
    /**
     * Both fields are passed on as they are, so either may be null when the JSON lacked it.
     */
    public override fun toModel(): DmGroupModularSearchResponse {
        return DmGroupModularSearchResponse(dmConvoSearch, highlighting)
    }
}
