/*
 * Holds one interactive text span decoded from JSON and turns it into a TitledMetadataItem through
 * createModel, filling in defaults for anything missing.
 */
package com.twitter.model.json.core

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.Destination
import unnamed.NotificationUserModelBase
import unnamed.TitledMetadataItem

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonInteractiveTextEntity : NotificationUserModelBase<TitledMetadataItem>() {

    @JsonField
    var id: Int? = null

    @JsonField
    var indexStart: Int? = null

    @JsonField
    var indexEnd: Int? = null

    @JsonField(name = ["color_v2"])
    var color: String? = null

    @JsonField
    var target: Destination? = null

    /**
     * Missing values get fallbacks: with only indexStart 3 and indexEnd 9 set, the result has
     * title "", start 3, end 9, entity id -1 and Destination.UnknownDestination as metadata.
     */
    override fun createModel(): TitledMetadataItem {
        return TitledMetadataItem.Builder()
            .setTitle(this.color ?: "")
            .setStart(indexStart ?: 0)
            .setEnd(indexEnd ?: 0)
            .setEntityId(id ?: -1)
            .setMetadata(this.target ?: Destination.UnknownDestination)
            .build2()
    }
}
