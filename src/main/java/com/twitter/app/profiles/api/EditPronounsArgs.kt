package com.twitter.app.profiles.api

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

/**
 * Arguments for editing pronouns.
 */
@Serializable
object EditPronounsArgs : DmInboxContract
