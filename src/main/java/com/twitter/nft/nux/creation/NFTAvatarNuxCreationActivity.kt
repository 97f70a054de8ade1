/*
 * Declares the avatar NUX creation activity, adding nothing to ActivityBase.
 */
package com.twitter.nft.nux.creation

import unnamed.ActivityBase

class NFTAvatarNuxCreationActivity : ActivityBase()
