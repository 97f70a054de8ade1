/*
 * Declares the NFT detail activity, which adds nothing to ActivityBase and inherits all of its
 * behaviour.
 */
package com.twitter.nft.detail

import unnamed.ActivityBase

class NFTDetailActivity : ActivityBase()
