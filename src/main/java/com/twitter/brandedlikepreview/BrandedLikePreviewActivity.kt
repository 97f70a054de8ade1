/*
 * Closes itself on creation when the branded like preview feature is disabled.
 */
package com.twitter.brandedlikepreview

import android.os.Bundle
import unnamed.ActivityBase
import unnamed.BrandedLikeFeatures

class BrandedLikePreviewActivity : ActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked after base setup, which always runs first.
        if (!BrandedLikeFeatures.isBrandedLikePreviewEnabled()) finish()
    }
}
