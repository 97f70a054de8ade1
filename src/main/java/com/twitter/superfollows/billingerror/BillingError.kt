/*
 * Serializable sealed set of billing failures, each with a default value, so it can be built with
 * no arguments.
 */
package com.twitter.superfollows.billingerror

import kotlinx.serialization.Serializable

@Serializable
sealed class BillingError {
    /**
     * The flag defaults to true when not given.
     */
    @Serializable
    data class PaymentMethodFailure(val isOriginatingPlatformGoogle: Boolean = true) : BillingError()

    @Serializable
    data class NoAccessToCreatorContent(val creatorName: String? = null) : BillingError()
}
