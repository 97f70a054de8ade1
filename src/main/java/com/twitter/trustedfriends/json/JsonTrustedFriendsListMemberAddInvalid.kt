package com.twitter.trustedfriends.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.FailureReason
import unnamed.ListAddErrors
import unnamed.NotificationUserModelBase
import unnamed.TrustedFriendsAddResult

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonTrustedFriendsListMemberAddInvalid : NotificationUserModelBase<TrustedFriendsAddResult.Invalid>() {

    /**
     * A missing reason key keeps FailureReason.unknown(), so build() has a value even when the
     * response omits it.
     */
    @JsonField(typeConverter = ListAddErrors::class)
    var reason: FailureReason = FailureReason.unknown()

    override fun build(): TrustedFriendsAddResult.Invalid {
        return TrustedFriendsAddResult.Invalid(reason.reason)
    }
}
