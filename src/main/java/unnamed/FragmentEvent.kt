package unnamed

import androidx.fragment.app.Fragment

/**
 * A lifecycle event of one fragment, as the fragment lifecycle listener dispatches it.
 */
abstract class FragmentEvent {
    abstract val fragment: Fragment
}
