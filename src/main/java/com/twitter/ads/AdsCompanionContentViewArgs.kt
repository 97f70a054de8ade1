package com.twitter.ads

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

/**
 * The ads companion screen's arguments: the address of the page that it shows.
 */
@Serializable
data class AdsCompanionContentViewArgs(val url: String) : DmInboxContract
