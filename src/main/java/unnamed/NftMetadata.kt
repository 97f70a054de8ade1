package unnamed

/**
 * The metadata of one NFT, an item of a user's NFT gallery or of a collection, which the profile's
 * OpenSea link opens. No caller reads a field of it yet.
 */
class NftMetadata
