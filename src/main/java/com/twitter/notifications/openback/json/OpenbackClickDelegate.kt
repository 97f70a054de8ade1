package com.twitter.notifications.openback.json

import unnamed.EnumConverter
import unnamed.InteractionType

/**
 * Converts InteractionType values, with CLICK for names that match none.
 */
internal class OpenbackClickDelegate :
    EnumConverter<InteractionType>(InteractionType.values(), InteractionType.CLICK)
