package com.twitter.nft.subsystem.model

/**
 * The smart contract of an NFT, by its token standard; an avatar update names the contract's
 * address under the standard's own argument.
 */
sealed class NFTSmartContract(val address: String) {
    class ERC721(address: String) : NFTSmartContract(address)
    class ERC1155(address: String) : NFTSmartContract(address)
}
