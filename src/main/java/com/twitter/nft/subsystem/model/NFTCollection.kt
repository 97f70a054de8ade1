package com.twitter.nft.subsystem.model

import unnamed.Web3NFTCollection

/** An NFT collection (its ids, owner count and owners): the model of `unnamed/Web3NFTCollection.kt`. */
typealias NFTCollection = Web3NFTCollection
