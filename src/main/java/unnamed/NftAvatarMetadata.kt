package unnamed

/**
 * The metadata of a user's NFT avatar, the GraphQL result that [ViewerNftMetadataRequest] reads and
 * the NFT detail sheet carries. No caller reads a field of it yet.
 */
class NftAvatarMetadata
