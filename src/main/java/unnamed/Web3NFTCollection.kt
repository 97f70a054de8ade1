/*
 * Holds an NFT collection's ids, owner count and an optional owner list, with hand-written
 * equality, hashing and toString over all four fields.
 */
package unnamed

import com.twitter.nft.subsystem.model.VerifyWalletResponse

data class Web3NFTCollection(
    private val id: String,
    private val restId: String,
    val ownersCount: Int,
    val nftOwnersSlice: UserListHolder?
) : VerifyWalletResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Web3NFTCollection) return false

        return id == other.id &&
            restId == other.restId &&
            ownersCount == other.ownersCount &&
            nftOwnersSlice == other.nftOwnersSlice
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + restId.hashCode()
        result = 31 * result + ownersCount
        // A null owner list hashes as 0, which matches equals treating two null lists as equal.
        result = 31 * result + (nftOwnersSlice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Web3NFTCollection(id=$id, restId=$restId, ownersCount=$ownersCount, nftOwnersSlice=$nftOwnersSlice)"
    }
}
