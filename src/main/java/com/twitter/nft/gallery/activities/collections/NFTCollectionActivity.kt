/*
 * Declares the NFT collection screen's activity, adding nothing to ActivityBase.
 */
package com.twitter.nft.gallery.activities.collections

import unnamed.ActivityBase

class NFTCollectionActivity : ActivityBase()
