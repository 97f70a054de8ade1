/*
 * Holds the query tokens from a highlighting JSON object and wraps them, possibly null, into a
 * DmHighlighting model.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.DmHighlighting
import unnamed.NotificationUserModelBase

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonDMHighlightingResponse : NotificationUserModelBase<DmHighlighting>() {

    @JsonField
    var queryTokens: List<String>? = null

    public override fun toModel(): DmHighlighting {
        return DmHighlighting(queryTokens)
    }
}
