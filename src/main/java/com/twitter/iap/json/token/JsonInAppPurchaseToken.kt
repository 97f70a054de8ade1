package com.twitter.iap.json.token

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.InAppPurchaseToken
import unnamed.NotificationUserModelBase

@JsonObject(fieldNamingPolicy = JsonObject.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
class JsonInAppPurchaseToken : NotificationUserModelBase<InAppPurchaseToken>() {

    @JsonField
    var obfuscatedId: String? = ""

    override fun toModel(): InAppPurchaseToken? {
        // A missing or null id becomes an empty string, so this never returns null despite the
        // nullable return type.
        return InAppPurchaseToken(obfuscatedId ?: "")
    }
}
