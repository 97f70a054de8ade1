/*
 * Sealed set of profile update outcomes: one success holding a media URL and two errors holding a
 * message.
 */
package unnamed

sealed class ProfileUpdateResult {
    data class AvatarUpdateSuccessResult(
        val mediaUrl: String
    ) : ProfileUpdateResult()

    data class NFTContractAddressError(
        val msg: String
    ) : ProfileUpdateResult()

    data class NFTOwnershipError(
        val msg: String
    ) : ProfileUpdateResult()
}
