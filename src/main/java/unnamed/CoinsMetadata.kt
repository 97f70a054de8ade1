package unnamed

/**
 * The metadata of a coin item, which includes the value of the coin.
 *
 * @param coinValue the value of the coin associated with this metadata.
 */
data class CoinsMetadata(private val coinValue : Int) : Metadata
