package com.twitter.notifications.openback.json

import unnamed.EnumStringConverter
import unnamed.InteractionType

/**
 * Converts InteractionType values, with CLICK given ahead of the full all() list.
 */
internal class OpenbackClickDelegate :
    EnumStringConverter<InteractionType>(InteractionType.CLICK, InteractionType.all())
