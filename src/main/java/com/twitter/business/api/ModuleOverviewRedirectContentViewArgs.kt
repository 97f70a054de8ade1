package com.twitter.business.api

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

/**
 * The arguments of the screen that a link to the profile modules' overview opens; it takes no
 * parameters.
 */
@Serializable
object ModuleOverviewRedirectContentViewArgs : DmInboxContract
