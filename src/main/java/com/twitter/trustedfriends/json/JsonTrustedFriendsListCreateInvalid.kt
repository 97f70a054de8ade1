/*
 * JSON model for a failed list creation; build wraps the reason's own reason value in
 * CreateListResult.Invalid.
 */
package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.CreateListResult
import unnamed.ErrorReason
import unnamed.MaxListsExceededInfo
import unnamed.NotificationUserModelBase

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonTrustedFriendsListCreateInvalid : NotificationUserModelBase<CreateListResult.Invalid>() {

    /**
     * Starts as ErrorReason.unknown(), so build still has a reason when the response has no reason
     * key.
     */
    @JsonField(typeConverter = MaxListsExceededInfo::class)
    var reason: ErrorReason = ErrorReason.unknown()

    override fun build(): CreateListResult.Invalid {
        return CreateListResult.Invalid(reason.reason)
    }
}
