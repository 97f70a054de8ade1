/*
 * Opens playable content by building a fragment from the args and showing it through the
 * activity's support fragment manager.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.twitter.revenue.api.PlayableContentArgs

class PlayableContentLauncher : PlayableContentOpener {
    override fun open(fragmentActivity: FragmentActivity, playableContentArgs: PlayableContentArgs) {
        val fragment = PlayableContentFragment.Builder(playableContentArgs).build()
        ((fragment as InitialStateSetter)).show(fragmentActivity.supportFragmentManager)
    }
}
