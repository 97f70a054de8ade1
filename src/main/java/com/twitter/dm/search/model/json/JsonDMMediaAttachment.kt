/*
 * Wraps parsed API media and turns it into a composer media attachment.
 */
package com.twitter.dm.search.model.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.twitter.model.json.core.JsonApiMedia
import unnamed.ComposerAttachment
import unnamed.NotificationUserModelBase

/**
 * Json Model for DM Media Attachment.
 */
@JsonObject
class JsonDMMediaAttachment : NotificationUserModelBase<ComposerAttachment.MediaAttachment>() {
    @JsonField
    lateinit var media: JsonApiMedia

    /**
     * media is read without an initialization check, so toModel requires that a media field was
     * parsed, because the mapper leaves it unset when the JSON has no media key.
     */
    public override fun toModel(): ComposerAttachment.MediaAttachment {
        return ComposerAttachment.MediaAttachment(media.toMedia())
    }
}
