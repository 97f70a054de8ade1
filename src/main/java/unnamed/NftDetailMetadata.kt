/*
 * Pairs NFT avatar metadata with a Twitter user that may be missing.
 */
package unnamed

data class NftDetailMetadata(val nftAvatarMetadata: NftAvatarMetadata, val twitterUser: TwitterUser?)
