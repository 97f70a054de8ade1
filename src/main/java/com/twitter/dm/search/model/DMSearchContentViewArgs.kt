package com.twitter.dm.search.model

import kotlinx.serialization.Serializable
import unnamed.DmInboxContract

/**
 * The DM search screen's arguments. Has no fields, so the class type alone selects the screen.
 */
@Serializable
class DMSearchContentViewArgs : DmInboxContract
