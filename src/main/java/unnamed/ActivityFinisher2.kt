package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * Implements [ActivityFinishable] by finishing the given activity.
 */
class ActivityFinisher2(private val activity: FragmentActivity) : ActivityFinishable {
    /**
     * Finishes the whole host activity, not just a fragment.
     */
    override fun finish() {
        activity.finish()
    }
}
