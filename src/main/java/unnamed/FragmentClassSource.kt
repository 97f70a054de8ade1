/*
 * Interface whose fragmentClass defaults to TimelineViewModel's class unless an implementer
 * overrides it.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentClassSource {
    val fragmentClass: Class<out Fragment>
        get() = TimelineViewModel::class.java
}
