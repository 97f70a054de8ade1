package unnamed

/** An NFT collection as the collections gallery lists it: the model of `Web3NFTCollection`. */
typealias NftCollection = Web3NFTCollection
