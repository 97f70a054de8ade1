/*
 * Handles activity results by finding the SelectBannerSubtaskViewHost inside the view graph's
 * ViewHostContainer. Only for request code 3 does it give that host the URI from the result
 * intent.
 */
package com.twitter.aeromod.onboarding.core.media

import android.content.Intent
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.onboarding.ocf.media.SelectBannerSubtaskViewHost
import unnamed.ActivityBase
import unnamed.ViewHostContainer

class SelectBannerSubtaskActivity : ActivityBase() {
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both casts throw if the view component is not a ViewHostContainer or its host is not a
        // SelectBannerSubtaskViewHost, even for request codes that are then ignored.
        val host = (getViewObjectGraph<ViewObjectGraph>().getViewComponent() as ViewHostContainer).getViewHost() as SelectBannerSubtaskViewHost

        when (requestCode) {
            // A null intent or an intent with no data URI leaves the host untouched. The result
            // code is never checked, so a URI reaches onImagePicked whatever the result code is.
            3 ->
                if (data != null) {
                    data.data?.let { uri ->
                        host.onImagePicked(uri)
                    }
                }
        }
    }
}
