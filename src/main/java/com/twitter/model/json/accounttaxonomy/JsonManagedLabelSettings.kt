/*
 * Holds the label_type and owner_screen_name strings read from JSON, and createBuilder turns them
 * into a ManagedLabelSettings builder. Both default to empty strings, so absent keys give an empty
 * owner name and no label type.
 */
package com.twitter.model.json.accounttaxonomy

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.AbstractBuilderProvider
import unnamed.LabelType
import unnamed.ManagedLabelSettings
import unnamed.ObjectUtils

@JsonObject
class JsonManagedLabelSettings : AbstractBuilderProvider<ManagedLabelSettings>() {

    @JsonField(name = ["label_type"])
    var labelType: String = ""

    @JsonField(name = ["owner_screen_name"])
    var ownerScreenName: String = ""

    override fun createBuilder(): ManagedLabelSettings.Builder {
        return ManagedLabelSettings.Builder()
            .setLabelType(
                if (labelType.isNotEmpty())
                    ObjectUtils.enumFromName(LabelType::class.java.enumConstants, labelType)
                else null
            )
            .setOwnerScreenName(ownerScreenName)
    }
}
