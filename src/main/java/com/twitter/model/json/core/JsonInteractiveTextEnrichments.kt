/*
 * Model for an object holding an "interactive_texts" array; LoganSquare maps the property to that
 * snake_case key, and the property starts out empty.
 */
package com.twitter.model.json.core

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.NotificationUserModelBase
import unnamed.TitledMetadataItem

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonInteractiveTextEnrichments : NotificationUserModelBase<Any>() {

    @JsonField
    var interactiveTexts: List<TitledMetadataItem> = emptyList()
}
