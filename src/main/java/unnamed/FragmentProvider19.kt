/*
 * Default getFragmentClass returns CommunitiesTimelineBase unless an implementer overrides it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider19 {
    fun getFragmentClass(): Class<out Fragment> {
        return CommunitiesTimelineBase::class.java
    }
}
