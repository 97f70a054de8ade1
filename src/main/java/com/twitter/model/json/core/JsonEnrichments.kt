/*
 * Wraps one optional nested object, the interactive text enrichments, for JSON reading and
 * writing; null means the key was absent.
 */
package com.twitter.model.json.core

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonEnrichments : NotificationUserModelBase<Any>() {
    @JsonField
    var interactiveTextEnrichments: JsonInteractiveTextEnrichments? = null
}
