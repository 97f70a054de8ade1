/*
 * Default provider that sends both the regular and the fullscreen broadcast entry points to the
 * same fullscreen activity, and names one dynamic module.
 */
package unnamed

import android.app.Activity

import com.twitter.aeromod.broadcast.fullscreen.BroadcastFullscreenActivity

interface BroadcastActivityProvider {

    fun activityClass(): Class<out Activity> {
        return BroadcastFullscreenActivity::class.java
    }

    fun dynamicModuleNames(): List<String> {
        return listOf("webrtcnative")
    }

    fun fullscreenActivityClass(): Class<out Activity> {
        return BroadcastFullscreenActivity::class.java
    }
}
