/*
 * Serializable arguments carrying one BillingError, typed as a DmInboxContract.
 */
package com.twitter.superfollows.billingerror

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

@Serializable
data class BillingErrorContentViewArgs(val billingError: BillingError) : DmInboxContract
