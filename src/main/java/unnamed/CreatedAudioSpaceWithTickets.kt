package unnamed

/**
 * Value class holding a created audio space together with its tickets.
 */
data class CreatedAudioSpaceWithTickets(
    val audioSpace: AudioSpace3,
    val tickets: ItemHolder
)
