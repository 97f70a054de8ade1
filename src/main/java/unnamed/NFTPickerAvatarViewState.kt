/*
 * View state with image URL, token and smart contract, each null by default.
 */
package unnamed

import com.twitter.nft.subsystem.model.NFTSmartContract

data class NFTPickerAvatarViewState(
    val imageUrl: String? = null,
    val token: String? = null,
    val smartContract: NFTSmartContract? = null
) : ViewState2 {
}
