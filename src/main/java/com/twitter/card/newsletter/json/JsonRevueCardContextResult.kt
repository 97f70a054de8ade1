/*
 * Holds the parsed JSON for a card context result and turns it into a RevueCardContextResult: the
 * mapper fills the fields, then toModel flattens the nested terms of service into two URL fields.
 */
package com.twitter.card.newsletter.json

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.twitter.newsletters.json.JsonTermsOfService
import unnamed.NotificationUserModelBase
import unnamed.RevueCardContextResult
import unnamed.SubscriptionState
import unnamed.SubscriptionStateTypeConverter

@JsonObject
class JsonRevueCardContextResult : NotificationUserModelBase<RevueCardContextResult>() {

    @JsonField(
        name = ["user_subscription_status"],
        typeConverter = SubscriptionStateTypeConverter::class
    )
    var userSubscriptionStatus: SubscriptionState? = null

    @JsonField(name = ["user_masked_email"])
    var userMaskedEmail: String? = null

    @JsonField(name = ["terms_of_service"])
    lateinit var termsOfService: JsonTermsOfService

    /**
     * termsOfService is lateinit, so calling this before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun toModel(): RevueCardContextResult {
        return RevueCardContextResult(
            userSubscriptionStatus = userSubscriptionStatus,
            userMaskedEmail = userMaskedEmail,
            termsOfServiceUrl = termsOfService.termsOfServiceUrl,
            privacyPolicyUrl = termsOfService.privacyPolicyUrl
        )
    }
}
