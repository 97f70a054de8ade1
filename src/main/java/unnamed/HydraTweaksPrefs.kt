/*
 * Reads one boolean, guest video call-in, from a private preferences file reached through the
 * application context, returning false when the key is unset.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the SharedPreferences for the hydra tweaks.
 */
object HydraTweaksPrefs {

    private fun getPrefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences("hydra_tweaks", Context.MODE_PRIVATE)

    fun isGuestVideoCallInEnabled(context: Context): Boolean = getPrefs(context).getBoolean(
        "pref_enable_guest_video_call_in",
        false
    )
}
