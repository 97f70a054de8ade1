package unnamed

/**
 * A space as a creator's dashboard lists it: its id and its metadata (title, tickets, state,
 * times), which may be absent.
 */
data class AudioSpace3(
    val audioSpaceId: String,
    val metadata: AudioSpaceMetadata?
)
