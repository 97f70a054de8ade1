/*
 * Names the three cases the spammer dialog knows; as a sealed class, it lets that dialog's when
 * cover every case.
 */
package com.twitter.errordialogs.api

import kotlinx.serialization.Serializable

import unnamed.DmInboxContract

@Serializable
sealed class SpammerActionBlockedContentViewArgs : DmInboxContract {
    @Serializable object Follow : SpammerActionBlockedContentViewArgs()
    @Serializable object Tweet : SpammerActionBlockedContentViewArgs()
    @Serializable object Automated : SpammerActionBlockedContentViewArgs()
}
