/*
 * Wraps a parsed GraphQL card and turns it into a composer card attachment.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.twitter.model.json.card.JsonGraphQlCard
import unnamed.ComposerAttachment
import unnamed.NotificationUserModelBase

@JsonObject
class JsonDMCardAttachment : NotificationUserModelBase<ComposerAttachment.CardAttachment>() {

    @JsonField
    lateinit var card: JsonGraphQlCard

    public override fun toModel(): ComposerAttachment.CardAttachment? {
        // isInitialized avoids the exception that reading an unset lateinit property throws. A
        // response without a card field gives null, and so does a card whose cardData is null.
        if (!::card.isInitialized) return null
        val cardData = card.cardData
        return if (cardData == null) null else ComposerAttachment.CardAttachment(cardData)
    }
}
