package com.twitter.creator.impl.status

import kotlinx.serialization.Serializable

/**
 * Which state of a creator's application the status screen shows: none yet, submitted, the
 * profile step, payout onboarding, incomplete payout setup, or declined.
 */
@Serializable
enum class StatusScreenType {
    Empty,
    Submitted,
    Profile,
    PayoutOnboard,
    PayoutIncomplete,
    Declined
}
