/*
 * When started, opens the DM settings screen as a modal over the host activity, using the modal
 * enter and exit animations, and finishes the host activity when stopped.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.twitter.aeromod.settings.dm.DMSettingsActivity

class DmSettingsLauncher(private val activity: Activity) : Resumable {
    override fun onStart() {
        val options = TransitionOptions.create(activity, ModalAnimations.enter, ModalAnimations.exit)
        // page render type 1 opens the settings as a modal
        val dmSettingsIntent = Intent(activity, DMSettingsActivity::class.java)
            .putExtra("page_render_type", 1)
        activity.startActivity(dmSettingsIntent, options.toBundle())
    }

    override fun onStop() {
        activity.finish()
    }
}
