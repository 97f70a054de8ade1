/*
 * Result of an NFT request: either a slice of metadata with optional slice info, or an
 * unverified-wallet outcome whose message stays private.
 */
package unnamed

sealed class NftResult {
    data class NFTsSlice(val items: List<NftMetadata>, val sliceInfo: SliceInfo?) : NftResult()
    data class NFTUnverifiedWallet(private val message: String) : NftResult()
}
