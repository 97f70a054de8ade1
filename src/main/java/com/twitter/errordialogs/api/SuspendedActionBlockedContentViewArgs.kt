/*
 * Carries the optional name put into the suspended dialog's message.
 */
package com.twitter.errordialogs.api

import kotlinx.serialization.Serializable

import unnamed.DmInboxContract

@Serializable
data class SuspendedActionBlockedContentViewArgs(val userName: String?) : DmInboxContract
