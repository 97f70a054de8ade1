/*
 * NFTGalleryActivity is an empty subclass of ActivityBase and adds no behaviour of its own.
 */
package com.twitter.nft.gallery.activities

import unnamed.ActivityBase

class NFTGalleryActivity : ActivityBase() {}
