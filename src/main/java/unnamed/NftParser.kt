/*
 * Parses NFT JSON payloads into NftCollectionState according to the type name. The default map
 * sends NFTCollectionsSlice to Slice and NFTUnverifiedWallet to UnverifiedWallet through
 * JsonMapper2, and the second constructor lets the caller supply its own map instead.
 */
package unnamed

/**
 * A parser for NFT JSON payloads. The only types currently supported are NFTCollectionsSlice and
 * NFTUnverifiedWallet.
 */
class NftParser : BaseParser<NftCollectionState> {

    constructor() : super(defaultParsers)
    constructor(parsersMap: JsonParsersMap<NftCollectionState>) : super(parsersMap)

    companion object {
        private val defaultParsers: JsonParsersMap<NftCollectionState> = JsonParsersMap.Builder<NftCollectionState>()
            .put("NFTCollectionsSlice") { parser -> parseNftCollectionsSlice(parser) }
            .put("NFTUnverifiedWallet") { parser -> parseNftUnverifiedWallet(parser) }
            .build()

        private fun parseNftCollectionsSlice(parser: JsonParser?): NftCollectionState {
            // A null parser throws NullPointerException at the !! before any mapping takes place.
            return JsonMapper2.parseFromJson(parser!!, NftCollectionState.Slice::class.java)
        }

        private fun parseNftUnverifiedWallet(parser: JsonParser?): NftCollectionState {
            return JsonMapper2.parseFromJson(parser!!, NftCollectionState.UnverifiedWallet::class.java)
        }
    }
}
