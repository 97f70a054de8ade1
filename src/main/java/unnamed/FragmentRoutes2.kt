/*
 * Supplies default route classes; implementers get TimelineSpec, TopicsManagementURPActivity and
 * EmptyDialogFragment unless they override the getters.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.twitter.aeromod.topics.management.urp.TopicsManagementURPActivity

interface FragmentRoutes2 {
    fun getFragmentClass(): Class<out Fragment> = TimelineSpec::class.java
    fun getActivityClass(): Class<out Activity> = TopicsManagementURPActivity::class.java
    fun getSecondFragmentClass(): Class<out Fragment> = EmptyDialogFragment::class.java
}
