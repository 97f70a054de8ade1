/*
 * An activity for the NFT avatar picker that adds no members to ActivityBase.
 */
package com.twitter.nft.avatarpicker

import unnamed.ActivityBase

class NFTPickerAvatarActivity : ActivityBase()
