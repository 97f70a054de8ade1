/*
 * Forwards each activity result, after ActivityBase has handled it, to the
 * AvatarPickerResultHandler from its view object graph, passing on the request code and the intent
 * but not the result code.
 */
package com.twitter.aeromod.onboarding.core.media

import android.content.Intent
import com.twitter.aeromod.onboarding.core.media.di.view.SelectAvatarSubtaskViewObjectGraph
import unnamed.ActivityBase

class SelectAvatarSubtaskActivity : ActivityBase() {
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The cast throws if the view object graph is not a SelectAvatarSubtaskViewObjectGraph.
        super.onActivityResult(requestCode, resultCode, data)
        (getViewObjectGraph() as SelectAvatarSubtaskViewObjectGraph)
            .getActivityResultHandler()
            .onActivityResult(requestCode, data)
    }
}
